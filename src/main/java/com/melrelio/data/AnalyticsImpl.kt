/*
 * Sends analytics events to Firebase Analytics and, when the Bugfender feature flag is on, a
 * device string to Bugfender. Coordinate reporting is gated by a boolean in shared preferences, so
 * after the first successful report every later call returns early. Screen views and the user id
 * go straight to Firebase.
 */
package com.melrelio.data

import android.os.Bundle
import com.bugfender.sdk.Bugfender
import com.google.firebase.analytics.FirebaseAnalytics
import com.melrelio.data.store.CoordinatesSent
import com.melrelio.domain.Analytics
import com.melrelio.domain.shared.FeatureFlag
import com.melrelio.domain.shared.FeatureFlagProvider

internal class AnalyticsImpl(
    val firebaseAnalytics: FirebaseAnalytics,
    val featureFlagProvider: FeatureFlagProvider,
    val coordinatesSent: CoordinatesSent
) : Analytics {

    override suspend fun logGameZeroCoordinates(x: Double, y: Double) {
        // Coordinates are only reported once per installation
        if (coordinatesSent.sp.getBoolean(coordinatesSent.coordinatesSentKey, false)) return
        val bundle = Bundle().apply {
            putDouble("x", x)
            putDouble("y", y)
        }
        // Each axis is a separate double parameter in the event bundle.
        firebaseAnalytics.logEvent("screen_coordinates", bundle)

        if (featureFlagProvider.isFeatureEnabled(FeatureFlag.BUGFENDER)) {
            // Both values are joined with a dash; for example, x 12.5 and y 30.0 give "12.5-30.0".
            Bugfender.setDeviceString("screen_coordinates", "$x-$y")
        }
        // The flag is set only after both reports, so if either call throws, the next call tries
        // again. apply() saves the change asynchronously.
        coordinatesSent.sp.edit().putBoolean(coordinatesSent.coordinatesSentKey, true).apply()
    }

    override fun logScreenView(screenName: String) {
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    override fun setUserId(uid: String?) {
        // Passing null clears the user id in Firebase Analytics.
        firebaseAnalytics.setUserId(uid)
    }
}
