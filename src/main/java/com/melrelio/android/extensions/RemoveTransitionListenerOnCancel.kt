/*
 * Cancellation handler that unregisters a transition listener from the layout, ignoring whatever
 * cause it is given.
 */
package com.melrelio.android.extensions

internal class RemoveTransitionListenerOnCancel(
    private val layout: MultiListenerMotionLayout,
    private val listener: TransitionCompleteListener,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        layout.removeTransitionListener(listener)
    }
}
