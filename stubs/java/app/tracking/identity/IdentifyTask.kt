// Stand-in for the session-recording SDK's identify task (its library can't be had). The task
// would send the user's identity to the recording backend, which is not part of this build.
package app.tracking.identity

import app.sdk.core.base.util.Logger
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect

internal object IdentifyTask : Runnable {
    @JvmStatic
    fun getInstance(): Runnable = this

    override fun run() = Logger.debug(LogAspect.PRIVATE, "Identification", "identify not sent: no recording backend")
}
