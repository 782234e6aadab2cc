/*
 * Returns a function that installs a window-insets listener on the binding's root and pads it from
 * the latest screen properties each time insets arrive. The listener reads the conflated channel's
 * current value, which throws if nothing has been sent yet, so a value must exist before insets
 * are dispatched.
 */
package com.melrelio.android.screen.main

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

import dev.chrisbanes.insetter.ViewState

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

internal fun InsetsListenerSetup(
    binding: ViewBinding,
    screenPropertiesFlow: ConflatedBroadcastChannel<ScreenProperties>,
): (initialState: ViewState) -> Unit {
    return { initialState: ViewState ->
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            screenPropertiesFlow.value.let {
                // A bar that is not drawn under gets the saved initial padding plus its inset,
                // e.g. 16 + 24 = 40; a bar that is drawn under gets padding 0.
                val top = if (!it.drawUnderStatusBar) initialState.paddings.top + insets.systemWindowInsetTop else 0
                val bottom = if (!it.drawUnderNavigationBar) initialState.paddings.bottom + insets.systemWindowInsetBottom else 0
                view.updatePadding(
                    top = top,
                    bottom = bottom,
                )
                // When both bars are drawn under, insets pass through unchanged. Otherwise, edges
                // already turned into padding are zeroed, so children only see insets for bars
                // they draw under.
                if (it.drawUnderStatusBar && it.drawUnderNavigationBar) {
                    return@setOnApplyWindowInsetsListener insets
                }
                val newInsets = Insets.of(
                    insets.systemWindowInsetLeft,
                    if (it.drawUnderStatusBar) insets.systemWindowInsetTop else 0,
                    insets.systemWindowInsetRight,
                    if (it.drawUnderNavigationBar) insets.systemWindowInsetBottom else 0,
                )
                WindowInsetsCompat.Builder().setSystemWindowInsets(newInsets).build()
            }
        }
    }
}
