/*
 * Easing curves for the lock: the radius curve eases in, and the angle curve eases out.
 */
package com.melrelio.android.screen.game.widget.goal.animations.targeting

import android.view.animation.PathInterpolator

val LOCK_RADIUS_INTERPOLATOR = PathInterpolator(.5f, 0f, 1f, 1f)
val LOCK_ANGLE_INTERPOLATOR = PathInterpolator(0f, 0f, .5f, 1f)
