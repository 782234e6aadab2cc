/*
 * Makes a value animator animate a float from 0 to 1.
 */
package com.melrelio.android.extensions

import android.animation.ValueAnimator

internal object ZeroToOneValues : (ValueAnimator) -> Unit {
  override fun invoke(animator: ValueAnimator) {
    animator.setFloatValues(0F, 1F)
  }
}
