/*
 * Exposes remotely configured values (chat time limit, ad and viewer flags, stream buffer,
 * elimination epsilon) through property delegates from FirebaseRemoteConfigProvider, and starts
 * fetches that refresh them. fetchAll and fetchImmediately each launch a coroutine in GlobalScope
 * and return at once, so values read right after a call may still be the old ones. Both send the
 * fetch through URLWhitelist with the shared errorMapper and branch on the returned Either: an
 * error's cause, if any, goes to Crashlytics, and success only writes a debug log.
 */
package com.melrelio.data.shared

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.util.URLWhitelist
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melrelio.domain.Either
import com.melrelio.domain.Logger
import com.melrelio.domain.shared.ErrorMapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.time.Duration

class RemoteConfigFirebase(private val config: FirebaseRemoteConfig,
                           settings: FirebaseRemoteConfigSettings,
                           private val errorMapper: ErrorMapper,
                           private val remoteLogger: Logger,
                           private val crashlytics: FirebaseCrashlytics): FirebaseRemoteConfigProvider(config, settings, errorMapper, crashlytics, remoteLogger) {
    /**
     * Read as a count of seconds by getChatDurationLimit, so 20 gives a 20-second limit.
     */
    private val  chatTimeLimit: Long by long(20L)
    override val adsEnabled: Boolean by boolean(false)
    override val showGameViewersAndPlayers: Boolean by boolean(false)
    override val streamBuffer: Double by double(1.5)
    private  val eliminationVerifyEpsilon: Double by double(10_000.0)

    fun fetchAll() {
        // The coroutine is tied to no lifecycle, and an Error whose cause is null is not reported
        // anywhere.
        GlobalScope.launch {
            when (val result = URLWhitelist.execute(config.fetchAndActivate(), errorMapper)) {
                is Either.Error -> result.error.cause?.let { crashlytics.recordException(it) }
                is Either.Value -> remoteLogger.d("Remote config fetch has been successful")
            }
        }
    }

    override fun fetchImmediately() {
        GlobalScope.launch {
            // A zero fetch interval bypasses the cached values
            when (val result = URLWhitelist.fetch(config, errorMapper, Duration.ZERO)) {
                is Either.Error -> result.error.cause?.let { crashlytics.recordException(it) }
                is Either.Value -> remoteLogger.d("Cache invalidated. Remote config fetch has been successful")
            }
        }
    }

    override fun getChatDurationLimit(): Duration {
        return Duration.ofSeconds(chatTimeLimit)
    }

    override fun getEliminationVerifyEpsilonValue(): Double {
        return eliminationVerifyEpsilon
    }
}
