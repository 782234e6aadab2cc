/*
 * Sets up Smartlook screen recording from the application properties, then links or resets the
 * user identity.
 */
package com.melrelio.data.tools.reporter

import com.melrelio.domain.ApplicationProperties
import com.melrelio.tools.reporter.ScreenRecorder
import com.cyvazo.sdk.smartlook.Smartlook

class SmartLookScreenRecorder constructor(
    private val applicationProperties: ApplicationProperties
) : ScreenRecorder {
    override fun setup() {
        // With no key configured, setup returns early and Smartlook is never set up.
        val smartLookKey = applicationProperties.smartLookKey ?: return

        val options = Smartlook.SetupOptionsBuilder(smartLookKey)
            .setFps(10)
            .setExperimental(true)
            .build()
        Smartlook.setup(options)
    }

    override fun setUserId(userId: String?) {
        if (userId != null) {
            Smartlook.setUserIdentifier(userId)
        } else {
            // A null user id resets the session instead of setting an identifier.
            Smartlook.resetSession(true)
        }
    }
}
