/*
 * Gives the two reasons a game can fail.
 */
package com.melrelio.domain.model.game

enum class GameFailedReason {
    InsufficientNumberOfPlayers, EveryoneMissed
}
