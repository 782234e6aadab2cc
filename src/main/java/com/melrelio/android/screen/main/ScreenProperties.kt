/*
 * Describes how an activity's window should look, including the draw-under flags for the status
 * and navigation bars, their light or dark styling, orientation, system UI flags and bottom
 * navigation state, and applies a stream of these values to an activity.
 * applyScreenPropertiesObserving collects the flow in the activity's lifecycleScope. On each value
 * it writes the flags and orientation, then requests new insets only when a draw-under flag
 * changes, so an insets listener on the root view can pad it again.
 */
package com.melrelio.android.screen.main

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melrelio.android.extensions.addDecorSystemUiVisibilityFlag
import com.melrelio.android.extensions.clearDecorSystemUiVisibilityFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * With no arguments this gives portrait orientation, the layout-stable, hide-navigation and
 * fullscreen layout flags, and a bottom navigation that is visible and not dark.
 */
data class ScreenProperties(
    val drawUnderStatusBar: Boolean = false,
    val drawUnderNavigationBar: Boolean = false,
    val darkStatusBar: Boolean = false,
    val darkNavigationBar: Boolean = false,
    val requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
    val systemUiVisibility: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
    val bottomNavigationProperties: BottomNavigationProperties = BottomNavigationProperties(true, false),
    val isDarkContent: Boolean = false,
) {
    /**
     * Flat form of the primary constructor: the two bottom-navigation flags are wrapped into
     * BottomNavigationProperties. bottomNavigationVisible has no default, so ScreenProperties()
     * is the primary constructor.
     */
    constructor(
        drawUnderStatusBar: Boolean = false,
        drawUnderNavigationBar: Boolean = false,
        darkStatusBar: Boolean = false,
        darkNavigationBar: Boolean = false,
        requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        systemUiVisibility: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
        bottomNavigationVisible: Boolean,
        bottomNavigationDark: Boolean = false,
        isDarkContent: Boolean = false,
    ) : this(
        drawUnderStatusBar = drawUnderStatusBar,
        drawUnderNavigationBar = drawUnderNavigationBar,
        darkStatusBar = darkStatusBar,
        darkNavigationBar = darkNavigationBar,
        requestedOrientation = requestedOrientation,
        systemUiVisibility = systemUiVisibility,
        bottomNavigationProperties = BottomNavigationProperties(
            bottomNavigationVisible,
            bottomNavigationDark
        ),
        isDarkContent = isDarkContent
    )

    /**
     * The bottom navigation's dark flag is kept; only its visibility is set to false.
     */
    fun withHiddenBottomNavigation(): ScreenProperties {
        return copy(bottomNavigationProperties = BottomNavigationProperties(false, bottomNavigationProperties.bottomNavigationDark))
    }
}

/**
 * The flow is collected until lifecycleScope is cancelled, and each emission is applied in full,
 * even when it equals the previous one.
 */
fun AppCompatActivity.applyScreenPropertiesObserving(
    binding: ViewBinding,
    screenPropertiesFlow: Flow<ScreenProperties>,
) {
    // This lives in the collecting coroutine, and emissions are handled one at a time, so it
    // always holds the value applied just before.
    var prevProperties: ScreenProperties? = null
    screenPropertiesFlow
        .onEach { properties ->
            binding.root.systemUiVisibility = properties.systemUiVisibility
            requestedOrientation = properties.requestedOrientation
            // A dark status bar clears the light-status-bar flag, and any other value sets it.
            if (properties.darkStatusBar) {
                clearDecorSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                addDecorSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
            // The light-navigation-bar flag exists only from API 26, so older devices keep their
            // default navigation bar styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (properties.darkNavigationBar) {
                    clearDecorSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                } else {
                    addDecorSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                }
            }
            // Re-dispatch insets only when either draw-under flag changes
            val prev = prevProperties
            // Each flag is compared on its own, since the listener pads each edge separately.
            val sameDrawUnder = prev != null &&
                prev.drawUnderStatusBar == properties.drawUnderStatusBar &&
                prev.drawUnderNavigationBar == properties.drawUnderNavigationBar
            // The first emission always gets here because prev is null. After that, going from
            // drawUnderStatusBar false to true requests insets, but changing only darkStatusBar
            // does not.
            if (!sameDrawUnder) {
                ViewCompat.requestApplyInsets(binding.root)
            }
            prevProperties = properties
        }
        .launchIn(lifecycleScope)
}
