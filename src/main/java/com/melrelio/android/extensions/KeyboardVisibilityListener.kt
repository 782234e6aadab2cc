/*
 * Infers whether the soft keyboard is shown on each layout pass by measuring how much of the root
 * view the visible window frame leaves uncovered.
 */
package com.melrelio.android.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

internal class KeyboardVisibilityListener(
    private val view: View,
    private val onChanged: (Boolean, Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Null before the first pass, so the first layout always reports.
     */
    private var wasVisible: Boolean? = null

    override fun onGlobalLayout() {
        val height = view.rootView.height
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = height - rect.bottom
        // For example, height 2000 and rect.bottom 1200 give 800, which is above 300, so visible.
        val visible = keyboardHeight.toDouble() > (height * 0.15)
        if (wasVisible != visible) onChanged(visible, keyboardHeight)
        wasVisible = visible
    }
}
