/*
 * Hosts at most one view component at a time. Attaching replaces the current component, and
 * detaching removes its root view and destroys it when it is a UiComponent.
 */
package com.melrelio.android.feature.game.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.ViewComponent

class MutableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {

    private var childComponent: ViewComponent<*, *>? = null

    fun attachComponent(uiComponent: ViewComponent<*, *>) {
        if (childComponent != null) detachCurrentView()
        // A root view that already has another parent is skipped, so the layout stays empty after
        // the detach above.
        if (uiComponent.binding.root.parent == null) {
            childComponent = uiComponent
            addView(childComponent!!.binding.root)
        }
    }

    fun detachCurrentView() {
        childComponent?.run {
            removeView(binding.root)
            (this as? UiComponent<*>)?.apply {
                destroy()
            }
        }
        childComponent = null
    }
}
