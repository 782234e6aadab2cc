/*
 * Connects an activity to a channel of screen properties. On each emission it applies system UI
 * visibility, orientation and bar text styles, and it requests a new inset pass when a draw-under
 * flag changes. The insets listener is installed first, and the root's padding at that moment
 * becomes the base that later paddings add to.
 */
package com.melrelio.android.screen.main

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import android.view.View
import dev.chrisbanes.insetter.ViewDimensions
import dev.chrisbanes.insetter.ViewState

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun AppCompatActivity.applyScreenPropertiesObserving(
    binding: ViewBinding,
    screenPropertiesFlow: ConflatedBroadcastChannel<ScreenProperties>,
) {

    val setupStatusBar = StatusBarStyle(this@applyScreenPropertiesObserving)
    val setupNavigationBar = NavigationBarStyle(this@applyScreenPropertiesObserving)
    // Last applied properties, kept across emissions to detect draw-under changes; null until the
    // first emission.
    var prevProperties: ScreenProperties? = null

    // Padding is captured before any insets are applied, so the base is the layout's own padding,
    // not padding the listener has added.
    InsetsListenerSetup(binding, screenPropertiesFlow)(
        binding.root.paddings().toViewState(),
    )

    // Collected in the activity's lifecycleScope, so updates stop once the activity is destroyed.
    screenPropertiesFlow.asFlow()
        .onEach { screenProperties ->
            with(binding.root) {
                systemUiVisibility = screenProperties.systemUiVisibility
            }
            requestedOrientation = screenProperties.requestedOrientation
            setupStatusBar(screenProperties.darkStatusBar)
            setupNavigationBar(screenProperties.darkNavigationBar)
            // insets are re-applied on first run and whenever drawing under any system bar toggles
            val previous = prevProperties
            if (previous != null) {
                // Each flag is compared on its own, so a change on either bar is seen.
                if (previous.drawUnderNavigationBar != screenProperties.drawUnderNavigationBar ||
                    previous.drawUnderStatusBar != screenProperties.drawUnderStatusBar
                ) {
                    ViewCompat.requestApplyInsets(binding.root)
                }
            } else {
                ViewCompat.requestApplyInsets(binding.root)
            }
            prevProperties = screenProperties
        }
        .launchIn(lifecycleScope)
}

private fun View.paddings() = ViewDimensions(paddingLeft, paddingTop, paddingRight, paddingBottom)

private fun ViewDimensions.toViewState() = ViewState(paddings = this)
