/*
 * Names the two reasons a game can fail: too few players, or every player missed.
 */
package com.melrelio.domain.model

enum class GameFailedReason {
    InsufficientNumberOfPlayers,
    EveryoneMissed,
}
