/*
 * Resumes a suspended coroutine once the MotionLayout completes the expected constraint set. It
 * removes itself from the layout before resuming, so no later completion reaches the continuation.
 */
package com.melrelio.android.extensions

import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class TransitionCompleteListener(
    @IdRes private val constraintSetEndId: Int,
    private val layout: MultiListenerMotionLayout,
    private val continuation: CancellableContinuation<Unit>,
) : TransitionAdapter() {

    override fun onTransitionCompleted(motionLayout: MotionLayout, completedId: Int) {
        // Completions of any other set are ignored, and the listener stays attached.
        if (completedId == constraintSetEndId) {
            layout.removeTransitionListener(this)
            continuation.resume(Unit)
        }
    }
}
