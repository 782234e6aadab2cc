// Stand-in for the session-recording SDK's service provider under the name IdentityTracker imports
// (its library can't be had): the SDK's one JSON codec.
package app.manager

import app.core.SdkStorage

object ServiceProvider {
    fun jsonParser() = SdkStorage.jsonCodec()
}
