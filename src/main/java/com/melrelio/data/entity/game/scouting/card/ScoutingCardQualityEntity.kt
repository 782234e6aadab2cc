/*
 * Lists card quality tiers, each mapped to the lowercase JSON string read and written for it.
 */
package com.melrelio.data.entity.game.scouting.card

import com.squareup.moshi.Json

enum class ScoutingCardQualityEntity {
  @Json(name = "common") COMMON,
  @Json(name = "bronze") BRONZE,
  @Json(name = "silver") SILVER,
  @Json(name = "gold") GOLD,
  @Json(name = "diamond") DIAMOND,
  @Json(name = "special") SPECIAL,
}
