/*
 * Tears down keyboard-visibility tracking once the attached view leaves its window: it unregisters
 * itself and removes the layout listener from the keyboard view's tree observer.
 */
package com.melrelio.android.extensions

import android.view.View

internal class DetachListener(
    private val attachedView: View,
    private val keyboardView: View,
    private val listener: KeyboardVisibilityListener
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        keyboardView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
