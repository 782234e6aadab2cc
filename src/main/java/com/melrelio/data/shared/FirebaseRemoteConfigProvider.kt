/*
 * Implements RemoteConfig over Firebase Remote Config, with subclasses declaring values as
 * FRCDelegate-backed properties. Each delegate records its default, keyed by property name, in the
 * shared defaults map. Construction launches a coroutine that applies settings, pushes the
 * collected defaults, then calls fetchAll. Reads go to frc through a typed read function and are
 * logged.
 */
package com.melrelio.data.shared

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melrelio.domain.Either
import com.melrelio.domain.Logger
import com.melrelio.domain.shared.ErrorMapper
import com.melrelio.domain.shared.RemoteConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

internal abstract class FirebaseRemoteConfigProvider(
    config: FirebaseRemoteConfig,
    settings: FirebaseRemoteConfigSettings,
    errorMapper: ErrorMapper,
    crashlytics: FirebaseCrashlytics,
    private val remoteLogger: Logger,
) : RemoteConfig {

    private val frc: FirebaseRemoteConfig

    /**
     * Filled by provideDelegate as subclass delegated properties initialize, which runs after this
     * base init; entries added after the coroutine has applied defaults are applied again.
     */
    private val defaults = mutableMapOf<String, Any?>()

    // Guarded by defaults.
    private var defaultsApplied = false

    init {
        // Apply settings, then register the delegate defaults, then fetch; failures go to Crashlytics.
        GlobalScope.launch {
            val settingsResult = config
                .setConfigSettingsAsync(settings)
                .toEither(errorMapper)
            when (settingsResult) {
                is Either.Error -> settingsResult
                is Either.Value -> synchronized(defaults) {
                    defaultsApplied = true
                    config.setDefaultsAsync(defaults.toMap())
                }.toEither(errorMapper)
            }
                .also {
                    when (it) {
                        is Either.Error -> it.error.cause?.let { error -> crashlytics.recordException(error); }
                        is Either.Value -> fetchAll()
                    }
                }
        }
        // The coroutine uses config directly, so it does not depend on this assignment;
        // provideDelegate reads frc only from subclass initializers, which run after this.
        this.frc = config
    }

    /**
     * Read functions passed as getMethod, for example FRCDelegate(0L, LongRead()).
     */
    inner class LongRead : (String) -> Long {
        override fun invoke(key: String): Long = frc.getLong(key)
    }

    inner class DoubleRead : (String) -> Double {
        override fun invoke(key: String): Double = frc.getDouble(key)
    }

    inner class BooleanRead : (String) -> Boolean {
        override fun invoke(key: String): Boolean = frc.getBoolean(key)
    }

    inner class FRCDelegate<T : Any>(private val defaultValue: T, private val getMethod: (String) -> T) {
        operator fun provideDelegate(
            thisRef: FirebaseRemoteConfigProvider,
            property: KProperty<*>,
        ): FRCDelegate<T> {
            synchronized(thisRef.defaults) {
                // The Firebase key is the property name, so renaming a property changes which
                // remote value it reads.
                thisRef.defaults[property.name] = defaultValue
                if (thisRef.defaultsApplied) thisRef.frc.setDefaultsAsync(thisRef.defaults.toMap())
            }
            return this
        }

        operator fun getValue(thisRef: FirebaseRemoteConfigProvider, property: KProperty<*>) =
            getMethod(property.name).also { remoteLogger.d("Remote config ${property.name}: $it") }
    }
}
