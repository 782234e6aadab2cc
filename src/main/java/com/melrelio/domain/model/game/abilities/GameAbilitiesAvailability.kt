/*
 * Four modes for how game abilities are made available.
 */
package com.melrelio.domain.model.game.abilities

enum class GameAbilitiesAvailability { USER_SELECTED, INVISIBLE, COMPACT, FULL }
