/*
 * Routes crash-reporting calls to Firebase Crashlytics. setUserId also sends the ID to Bugfender,
 * but only while the BUGFENDER feature flag is enabled.
 */
package com.melrelio.data.shared

import com.bugfender.sdk.Bugfender
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrelio.domain.CrashReporter
import com.melrelio.domain.shared.FeatureFlag

class CrashReporterImpl(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val featureFlagProvider: AppFeatureFlagProvider,
) : CrashReporter {

    override fun reportNonFatal(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    override fun setCustomKey(key: String, value: Any) {
        // Crashlytics receives every value as a string, so any type is accepted and stored as its
        // toString() form.
        val stringValue = value.toString()
        firebaseCrashlytics.setCustomKey(key, stringValue)
    }

    override fun setUserId(userId: String?) {
        // A null user ID becomes an empty string for Crashlytics, while Bugfender receives the raw
        // value, null included.
        firebaseCrashlytics.setUserId(userId ?: "")
        if (featureFlagProvider.isFeatureEnabled(FeatureFlag.BUGFENDER)) {
            Bugfender.setDeviceString("user_id", userId)
        }
    }

    override fun log(message: String) {
        firebaseCrashlytics.log(message)
    }
}
