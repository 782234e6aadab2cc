/*
 * TOP_LEADERS is the inclusive rank range 1 to 3, so it holds three values.
 */
package com.melrelio.android.screen.home.leaderboard

val TOP_LEADERS = 1..3
