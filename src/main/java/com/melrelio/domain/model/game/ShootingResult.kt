/*
 * The three outcomes a shot can have: goal, save or miss.
 */
package com.melrelio.domain.model.game

enum class ShootingResult { GOAL, SAVE, MISS }
