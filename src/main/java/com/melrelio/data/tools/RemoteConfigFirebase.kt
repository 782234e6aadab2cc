/*
 * Exposes app settings read from Firebase Remote Config as delegated properties, each with a
 * default and an optional mapping into a domain value. The init block starts the inherited setup
 * only after every delegate is declared. Two fetch methods run on GlobalScope: an error that
 * carries a cause is sent to Crashlytics, and a success logs every fetched key and value.
 */
package com.melrelio.data.tools

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melrelio.data.entity.remoteConfig.GameAbilitiesEffectsConfigEntity
import com.melrelio.data.entity.remoteConfig.GamePulseDurationConfigEntity
import com.melrelio.data.extensions.execute
import com.melrelio.data.extensions.fetch
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.config.GameAbilitiesEffectsConfig
import com.melrelio.domain.model.game.config.GamePulseDurationConfig
import com.melrelio.domain.shared.ErrorMapper
import com.melrelio.domain.values.DesignValue
import com.melrelio.tools.logger.Logger
import com.squareup.moshi.Moshi
import java.time.Duration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoteConfigFirebase(
    private val config: FirebaseRemoteConfig,
    settings: FirebaseRemoteConfigSettings,
    private val errorMapper: ErrorMapper,
    private val crashlytics: FirebaseCrashlytics,
    moshi: Moshi
) : FirebaseRemoteConfigProvider(config, settings, errorMapper, crashlytics, moshi) {
    /**
     * The raw value counts seconds, so the default 20 becomes a 20-second Duration.
     */
    override val chatTimeLimit by long(20) { Duration.ofSeconds(it) }

    override val adsEnabled by boolean(false)

    override val showGameViewersAndPlayers by boolean(false)

    override val streamBuffer by double(1.5)

    /**
     * The default 10000.0 is wrapped in DesignValue rather than exposed as a plain double.
     */
    override val eliminationVerifyEpsilon by double(10000.0) { DesignValue(it) }

    override val gamePulseSizeMultiplier by double(1.5)

    /**
     * The JSON default is read as the entity and then copied field by field into the domain
     * config, giving min 0.45 and max 0.6 unless overridden.
     */
    override val gamePulseDuration by json<GamePulseDurationConfigEntity, GamePulseDurationConfig>(
        "{\"min\":0.45,\"max\":0.6}"
    ) {
        GamePulseDurationConfig(it.min, it.max)
    }

    override val gameAbilitiesEffects by json<GameAbilitiesEffectsConfigEntity, GameAbilitiesEffectsConfig>(
        "{" +
                "\"prePumpPulseSizeMultiplier\":0.65," +
                "\"prePumpPulseDurationMultiplier\":0.65," +
                "\"nitratePulseDurationMultiplier\":1.7" +
                "}"
    ) {
        GameAbilitiesEffectsConfig(
            it.prePumpPulseSizeMultiplier,
            it.prePumpPulseDurationMultiplier,
            it.nitratePulseDurationMultiplier
        )
    }

    /**
     * The remote key differs from the property name and counts minutes, so the default 15 becomes
     * a 15-minute Duration.
     */
    override val durationToHideScoutingBeforeLive by long(15, key = "minutesToHideScoutingBeforeLive") {
        Duration.ofMinutes(it)
    }

    override val streamRenderingTimeout by long(3, key = "streamRenderingTimeout") {
        Duration.ofSeconds(it)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below every delegate.
     */
    init {
        // Every delegate above has registered its default by now.
        setup.start()
    }

    private fun logValues() {
        config.all.forEach { (key, value) ->
            Logger.instance.v("Fetched: ${key} -> ${value.asString()}", "Remote Config")
        }
    }

    override fun fetchImmediately() {
        GlobalScope.launch {
            // Passes a zero duration, unlike fetchAll, and an error with no cause is dropped
            // without any record.
            when (val res = config.fetch(errorMapper, Duration.ZERO)) {
                is Either.Error -> res.error.cause?.let(crashlytics::recordException)
                is Either.Value -> {
                    Logger.instance.d("Cache invalidated. Remote config fetch has been successful", null)
                    logValues()
                }
            }
        }
    }

    override fun fetchAll() {
        GlobalScope.launch {
            // execute turns the fetchAndActivate task into an Either, so both outcomes are handled
            // in one when.
            when (val res = config.fetchAndActivate().execute(errorMapper)) {
                is Either.Error -> res.error.cause?.let(crashlytics::recordException)
                is Either.Value -> {
                    Logger.instance.d("Remote config fetch has been successful", null)
                    logValues()
                }
            }
        }
    }
}
