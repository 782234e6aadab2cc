/*
 * The three ability kinds, each paired with a string key.
 */
package com.melrelio.domain.model.game.abilities

enum class GameAbilityType(
    val key: String
) {
    PRE_PUMP("prePump"), NITRATE("nitrate"), CAFFEINE("caffeine");

    companion object
}
