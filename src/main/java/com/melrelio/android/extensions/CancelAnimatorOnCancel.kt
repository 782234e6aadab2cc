/*
 * Cancellation handler that cancels the animator, whatever the cause.
 */
package com.melrelio.android.extensions

import android.animation.Animator

internal class CancelAnimatorOnCancel(
  private val animator: Animator
) : (Throwable?) -> Unit {
  override fun invoke(throwable: Throwable?) {
    animator.cancel()
  }
}
