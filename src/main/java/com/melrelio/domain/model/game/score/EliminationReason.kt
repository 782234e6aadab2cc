/*
 * Lists elimination causes; playerStatus falls back to UNKNOWN when none is recorded.
 */
package com.melrelio.domain.model.game.score

enum class EliminationReason {
    UNKNOWN,
    INACTIVITY,
    OUT_OF_GOAL,
    CALCULATED
}
