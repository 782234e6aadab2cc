package com.melrelio.android.screen.main

import android.os.Build
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.melrelio.android.extensions.addDecorSystemUiVisibilityFlag
import com.melrelio.android.extensions.clearDecorSystemUiVisibilityFlag

/**
 * Works with API 26+
 * @param dark, `false` is default navigation bar that has dark texts on a light background
 */
internal fun NavigationBarStyle(activity: AppCompatActivity): (dark: Boolean) -> Unit {
    return { dark: Boolean ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A dark bar needs light icons, so the light flag is cleared.
            if (dark) {
                activity.clearDecorSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else {
                activity.addDecorSystemUiVisibilityFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            }
        }
    }
}
