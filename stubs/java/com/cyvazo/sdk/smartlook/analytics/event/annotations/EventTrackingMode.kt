// Stand-in for the session-recording SDK's event-tracking mode (its library can't be had): the
// modes are bit flags, stored together as one byte.
package com.cyvazo.sdk.smartlook.analytics.event.annotations

enum class EventTrackingMode(val code: Byte) {
    FULL_TRACKING(1);

    companion object {
        /** The modes whose flag is set in [code]. */
        @JvmStatic
        fun fromString(code: Byte): List<EventTrackingMode> = values().filter { it.code.toInt() and code.toInt() != 0 }
    }
}
