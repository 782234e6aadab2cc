/*
 * Links an animator's end to a suspended coroutine, which resumes when the animation finishes
 * normally and is cancelled if the animation was cancelled.
 */
package com.melrelio.android.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AnimatorEndListener(
  private val cont: CancellableContinuation<Unit>
) : AnimatorListenerAdapter() {

  /**
   * Only onAnimationCancel clears this flag, and Android calls it before onAnimationEnd.
   */
  private var endedSuccessfully: Boolean = true

  override fun onAnimationCancel(animation: Animator) {
    endedSuccessfully = false
  }

  override fun onAnimationEnd(animation: Animator) {
    animation.removeListener(this)
    if (cont.isActive) {
      when (endedSuccessfully) {
        true -> cont.resume(Unit)
        false -> cont.cancel()
      }
    }
  }
}
