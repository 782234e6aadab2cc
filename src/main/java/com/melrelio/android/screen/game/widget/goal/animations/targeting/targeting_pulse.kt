/*
 * The pulse curve stays near zero, then rises sharply at the end.
 */
package com.melrelio.android.screen.game.widget.goal.animations.targeting

import android.view.animation.PathInterpolator

val PULSE_TIME_INTERPOLATOR = PathInterpolator(0f, 0f, 1f, 0f)
