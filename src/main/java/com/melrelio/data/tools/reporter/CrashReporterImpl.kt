/*
 * Routes crash-reporting calls to Firebase Crashlytics and, for the user id only, to Bugfender as
 * well.
 */
package com.melrelio.data.tools.reporter

import com.bugfender.sdk.Bugfender
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrelio.domain.ApplicationProperties
import com.melrelio.tools.reporter.CrashReporter

class CrashReporterImpl constructor(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val applicationProperties: ApplicationProperties
) : CrashReporter {
    override fun log(message: String) {
        firebaseCrashlytics.log(message)
    }

    override fun reportNonFatal(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    override fun setCustomKey(key: String, value: Any) {
        // Any value is stored as its toString text; for example, 42 becomes "42".
        firebaseCrashlytics.setCustomKey(key, value.toString())
    }

    override fun setUserId(userId: String?) {
        // A null id is sent as an empty string.
        firebaseCrashlytics.setUserId(userId ?: "")

        // Bugfender is touched only when remote logging is enabled and its SDK has already been
        // started, as the BugfenderTree constructor does.
        if (applicationProperties.remoteLoggingEnabled && Bugfender.isBugfenderInitialized()) {
            Bugfender.setDeviceKey("user_id", userId)
        }
    }
}
