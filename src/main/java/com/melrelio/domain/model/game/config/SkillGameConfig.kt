/*
 * Holds the pulse and shooting settings for the skill game.
 */
package com.melrelio.domain.model.game.config

data class SkillGameConfig(
    val pulseDurationMin: Double,
    val pulseDurationMax: Double,
    val pulseSizeMultiplier: Double,
    val canShootOutsideGoal: Boolean,
) {
    /**
     * Seconds become whole milliseconds with truncation, so 1.25 to 2.5 gives 1250..2500.
     */
    val pulseDurationMillisRange = (pulseDurationMin * 1000).toLong()..(pulseDurationMax * 1000).toLong()
}
