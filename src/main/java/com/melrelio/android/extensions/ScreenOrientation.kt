/*
 * Wraps the Configuration orientation constants for portrait and landscape as enum entries.
 */
package com.melrelio.android.extensions

import android.content.res.Configuration

enum class ScreenOrientation(val value: Int) {
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT),
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE),
}
