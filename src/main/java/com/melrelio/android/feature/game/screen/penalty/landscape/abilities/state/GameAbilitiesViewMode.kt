/*
 * Three display modes for the abilities panel, held in GameAbilitiesViewState.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state

enum class GameAbilitiesViewMode {
    INVISIBLE, COMPACT, FULL
}
