/*
 * Enumerates three join states: hidden, ready to join, and countdown.
 */
package com.melrelio.android.feature.game.screen.scouting.intro.state

enum class JoinGameState { HIDDEN, READY_TO_JOIN, COUNTDOWN }
