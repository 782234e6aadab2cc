// Stand-in for the session-recording SDK's log aspects (its library can't be had): the aspects
// that the code in this tree logs under.
package com.cyvazo.sdk.smartlook.util.annotations

enum class LogAspect(val code: Long) {
    PUBLIC(1), PRIVATE(2), SDK_METHODS(4), AUTO_INTEGRATION(8), LAYOUT(16);

    companion object {
        /** The codes of the aspects that may be logged in debug mode. */
        @JvmField
        val debugMode: List<Long> = values().map { it.code }
    }
}
