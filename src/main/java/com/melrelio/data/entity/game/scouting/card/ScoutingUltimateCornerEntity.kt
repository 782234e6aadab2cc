/*
 * Lists four corner positions; each constant matches the camelCase JSON name given in its @Json
 * annotation.
 */
package com.melrelio.data.entity.game.scouting.card

import com.squareup.moshi.Json

enum class ScoutingUltimateCornerEntity {
    @Json(name = "topLeft")
    TOP_LEFT,
    @Json(name = "topRight")
    TOP_RIGHT,
    @Json(name = "bottomLeft")
    BOTTOM_LEFT,
    @Json(name = "bottomRight")
    BOTTOM_RIGHT,
}
