/*
 * Declares an empty marker interface that has no members of its own.
 */
package com.melrelio.android.feature.game.screen.widget.goal.draw

interface DrawState
