/*
 * Pads a view's top and bottom for the system window insets, skipping each edge whose draw-under
 * flag is set in the channel's current ScreenProperties. The flags are read again on every insets
 * pass, so requesting insets after a change pads the view again.
 */
package com.melrelio.android.screen.main

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.ViewState
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

class ScreenPropertiesInsetsListener(
    private val channel: ConflatedBroadcastChannel<*>,
    private val state: ViewState,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The channel must already hold a ScreenProperties, or this throws.
        val screenProperties = (channel.value as ScreenProperties)
        var systemWindowInsetTop = 0
        var systemWindowInsetBottom = 0
        // For example, a stored top padding of 8 with a 24 px inset gives 32. With
        // drawUnderStatusBar set, the top padding becomes 0.
        if (!screenProperties.drawUnderStatusBar) {
            systemWindowInsetTop = state.paddings.top + insets.systemWindowInsetTop
        }
        if (!screenProperties.drawUnderNavigationBar) {
            systemWindowInsetBottom = state.paddings.bottom + insets.systemWindowInsetBottom
        }
        // Left and right padding stay as they are.
        view.setPadding(
            view.paddingLeft,
            systemWindowInsetTop,
            view.paddingRight,
            systemWindowInsetBottom
        )
        // Insets applied as padding are consumed; those drawn under are left for other views
        return if (!screenProperties.drawUnderStatusBar || !screenProperties.drawUnderNavigationBar)
            WindowInsetsCompat.Builder(insets).setSystemWindowInsets(
                Insets.of(
                    insets.systemWindowInsetLeft,
                    if (!screenProperties.drawUnderStatusBar) 0 else insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    if (screenProperties.drawUnderNavigationBar) insets.systemWindowInsetBottom else 0
                )
            ).build() else insets

    }
}
