/*
 * Turns the app's analytics calls into Firebase Analytics events, each built as a Bundle of named
 * parameters and logged at once. The one stateful path is the zero-coordinates event. It reads a
 * boolean from the SharedPreferences of the injected coordinates store and logs only while that
 * flag is false. When remote logging is enabled and Bugfender is initialized, it also passes the
 * value to Bugfender. Finally it sets the flag.
 */
package com.melrelio.data

import android.os.Bundle

import androidx.core.os.bundleOf

import com.bugfender.sdk.Bugfender
import com.bugfender.sdk.a.a.h.f
import com.google.firebase.analytics.FirebaseAnalytics
import com.melrelio.data.store.CoordinatesSent
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.analytics.Analytics
import com.melrelio.tools.UserPropertiesListener

class AnalyticsFirebase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val applicationProperties: ApplicationProperties,
    private val coordinatesSent: CoordinatesSent
) : Analytics, UserPropertiesListener {

    override fun logScreenView(screenName: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun logTargetSent(radius: Double, autoSent: Boolean) {
        val params = bundleOf(
            "target_radius" to radius,
            "auto_sent" to autoSent,
        )
        firebaseAnalytics.logEvent("target_sent", params)
    }

    // Sent only once; the flag is persisted in the coordinates store
    override suspend fun logGameZeroCoordinates(x: Double, y: Double) {
        // The default of false means a fresh or cleared store logs on the first call.
        when (coordinatesSent.sp.getBoolean(coordinatesSent.coordinatesSentKey, false)) {
            true -> {}
            false -> {
                val params = bundleOf(
                    "x" to x,
                    "y" to y,
                )
                firebaseAnalytics.logEvent("screen_coordinates", params)
                if (applicationProperties.remoteLoggingEnabled) {
                    // For example, x = 0.25 and y = 0.5 give "0.25-0.5".
                    val value = "$x-$y"
                    if (Bugfender.isBugfenderInitialized()) {
                        Bugfender.loggerManager.a(f("screen_coordinates", value))
                    }
                }
                // The flag is written only after the logging, and apply() saves it asynchronously;
                // every later call then matches the true branch and does nothing.
                coordinatesSent.sp.edit().putBoolean(coordinatesSent.coordinatesSentKey, true).apply()
            }
        }
    }

    /**
     * A null eventId gives a null Bundle, so the event is logged with no parameters at all.
     */
    override fun logHowToPlayClicked(eventId: Long?) {
        val params = when {
            eventId != null -> bundleOf("event_id" to eventId)
            else -> null
        }
        firebaseAnalytics.logEvent("how_to_play_clicked", params)
    }

    /**
     * Passing null clears the user ID in Firebase.
     */
    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun logOpenLiveEvent(liveEventId: Long) {
        val params = bundleOf("event_id" to liveEventId)
        firebaseAnalytics.logEvent("live_event_open", params)
    }

    override fun logJoinGame(gameId: Long, liveCoinValue: Int) {
        val params = bundleOf(
            "game_id" to gameId,
            "live_coin_value" to liveCoinValue,
        )
        firebaseAnalytics.logEvent("game_join", params)
    }

}
