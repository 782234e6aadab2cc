package com.melrelio.android.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A ValueAnimator from 0 to 1, set up by block.
 */
fun simpleAnimator(block: ValueAnimator.() -> Unit): ValueAnimator =
    ValueAnimator().also(ZeroToOneValues).apply(block)

fun valueAnimator(block: (ValueAnimator) -> Unit): ValueAnimator = ValueAnimator().also(block)

fun animatorSet(block: AnimatorSet.() -> Unit): AnimatorSet = AnimatorSet().apply(block)

/**
 * This view's property animator, set up by block; it starts on the next frame.
 */
fun View.animate(block: (ViewPropertyAnimator) -> Unit): ViewPropertyAnimator = animate().also(block)

/**
 * Moves the animation on by offset milliseconds, as if it had been running that long.
 */
fun ValueAnimator.applyOffset(offset: Long) {
    currentPlayTime = offset
}

/**
 * Suspends until the animation ends; cancelling the coroutine cancels it, and a cancelled
 * animation cancels the coroutine.
 */
suspend fun Animator.awaitEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation(CancelAnimatorOnCancel(this))
    addListener(AnimatorEndListener(continuation))
}

suspend fun ViewPropertyAnimator.awaitEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation(CancelViewPropertyAnimatorOnCancel(this))
    withEndAction(ResumeOnEndAction(continuation))
}
