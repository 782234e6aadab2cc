/*
 * Cancellation handler that cancels the view property animation and ignores the given cause.
 */
package com.melrelio.android.extensions

import android.view.ViewPropertyAnimator

internal class CancelViewPropertyAnimatorOnCancel(
  private val animator: ViewPropertyAnimator
) : (Throwable?) -> Unit {
  override fun invoke(throwable: Throwable?) {
    animator.cancel()
  }
}
