/*
 * Names the four goal corners used as ScoutingCardModel's ultimateCorner value.
 */
package com.melrelio.domain.model.game.scouting.card

enum class ScoutingUltimateCorner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
