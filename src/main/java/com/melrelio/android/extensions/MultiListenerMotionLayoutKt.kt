/*
 * Coroutine helpers that wait for a MotionLayout to settle. One polls progress and the current
 * state after a delay. The other suspends until a listener sees the end set complete, and drops
 * the listener if cancelled.
 */
package com.melrelio.android.extensions

import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield

suspend fun MotionLayout.awaitAnimatingFinished(
    waitBeforeCheckMillis: Long,
    @IdRes expectedStateIdAtEnd: Int,
) {
    delay(waitBeforeCheckMillis)
    // Yields without delaying, so the loop re-checks until progress is outside (0, 1) and the
    // expected state is reached.
    while (isAnimating || currentState != expectedStateIdAtEnd) {
        yield()
    }
}

/**
 * Progress of exactly 0 or 1 counts as at rest.
 */
val MotionLayout.isAnimating get() = progress > 0f && progress < 1f

suspend fun MultiListenerMotionLayout.awaitTransitionComplete(
    @IdRes constraintSetEndId: Int,
) = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = TransitionCompleteListener(constraintSetEndId, this, continuation)
    addTransitionListener(listener)
    // Drop the listener if the waiting coroutine is cancelled.
    continuation.invokeOnCancellation(RemoveTransitionListenerOnCancel(this, listener))
}
