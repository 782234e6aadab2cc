// Stand-in for the session-recording SDK's storage holder (its library can't be had): it hands
// out the JSON codec that SdkPreferences and IdentityTracker use.
package app.core

import app.json.JsonCodec

object SdkStorage {
    private val codec = JsonCodec()

    @JvmStatic
    fun jsonCodec() = codec
}
