// Stand-in for the session-recording SDK's rendering modes (its library can't be had). A mode's
// stored name is its lower-case constant name ("native", "icon_blueprint", ...).
package com.cyvazo.sdk.smartlook.analytics.video.annotations

import java.util.Locale

enum class RenderingMode {
    NATIVE, WIREFRAME, NO_RENDERING;

    companion object {
        @JvmStatic
        fun fromString(name: String?, default: RenderingMode) = values().find { it.name.lowercase(Locale.US) == name } ?: default
    }
}

enum class RenderingModeOption {
    WIREFRAME, BLUEPRINT, ICON_BLUEPRINT;

    companion object {
        @JvmStatic
        fun fromString(name: String?, default: RenderingModeOption) = values().find { it.name.lowercase(Locale.US) == name } ?: default
    }
}
