// Stand-in for two public types of the session-recording SDK (com.cyvazo.sdk.smartlook), whose
// library can't be had: only the members that Smartlook.kt uses.
package com.cyvazo.sdk.smartlook

enum class CrashTrackingMode { DEFAULT }

/** Receives the SDK's log lines once registered through Smartlook.registerLogListener. */
interface LogListener {
    fun onLog(aspect: Long, priority: Int, tag: String, message: String)
}
