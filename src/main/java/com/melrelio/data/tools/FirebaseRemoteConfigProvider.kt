/*
 * Exposes Firebase Remote Config values to subclasses as Kotlin delegated properties. Each factory
 * (string, double, long, json, boolean) builds an FRCDelegate. When a subclass declares a property
 * with it, provideDelegate records the default in a shared map; each later read fetches the
 * current value by key and runs its transform. The lazy setup job applies the settings, pushes the
 * collected defaults and then calls fetchAll, so it must start only after every delegated property
 * is declared.
 */
package com.melrelio.data.tools

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melrelio.data.extensions.execute
import com.melrelio.domain.Either
import com.melrelio.domain.shared.ErrorMapper
import com.melrelio.tools.RemoteConfig
import com.melrelio.tools.logger.Logger
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

abstract class FirebaseRemoteConfigProvider(
    config: FirebaseRemoteConfig,
    settings: FirebaseRemoteConfigSettings,
    errorMapper: ErrorMapper,
    crashlytics: FirebaseCrashlytics,
    private val moshi: Moshi
): RemoteConfig {

    /**
     * Filled by provideDelegate and copied with toMap when the setup job runs, so a default
     * registered after that point is never sent.
     */
    private val defaults: MutableMap<String, Any> = mutableMapOf()

    /**
     * Started by the subclass once its delegates have registered their defaults.
     */
    protected val setup: Job

    /**
     * This block runs before the subclass declares its delegated properties, which is why the job
     * is lazy: started eagerly, it could copy the defaults map while still empty.
     */
    init {
        // Apply the settings, then register the collected defaults; fetch only if both succeeded
        setup = GlobalScope.launch(start = CoroutineStart.LAZY) {
            // A settings failure short-circuits, so the defaults are not applied at all.
            val result = when (val settingsResult = config.setConfigSettingsAsync(settings).execute(errorMapper)) {
                is Either.Error -> settingsResult
                is Either.Value -> config.setDefaultsAsync(defaults.toMap())
                    .execute(errorMapper)
            }
            when (result) {
                is Either.Error -> result.error.cause?.let {
                    crashlytics.recordException(it)
                }
                is Either.Value -> fetchAll()
            }
        }
    }

    private val frc: FirebaseRemoteConfig = config

    /**
     * Fetches and activates the remote values; called once the defaults are in place.
     */
    abstract fun fetchAll()

    /**
     * InputType is the raw type read from Remote Config and OutputType the type after transform;
     * the key is the override if given, else the property name.
     */
    inner class FRCDelegate<InputType : Any, OutputType>(
        private val defaultValue: InputType,
        private val getMethod: (String) -> InputType,
        private val transform: (InputType) -> OutputType,
        private val propertyNameOverride: String?
    ) {
        // Each read queries Remote Config again, e.g. `val minVersion by long(3L) { it.toInt() }`
        // calls frc.getLong("minVersion") and returns an Int.
        operator fun getValue(thisRef: FirebaseRemoteConfigProvider, property: KProperty<*>): OutputType =
            transform(
                getMethod(propertyNameOverride ?: property.name)
            )

        operator fun provideDelegate(
            thisRef: FirebaseRemoteConfigProvider,
            property: KProperty<*>
        ): FRCDelegate<InputType, OutputType> {
            val propertyName = propertyNameOverride ?: property.name
            Logger.verbose("Default: $propertyName -> $defaultValue", "Remote Config")
            // Two properties with the same key share one entry; the later declaration's default
            // wins.
            thisRef.defaults[propertyName] = defaultValue
            return this
        }
    }

    protected fun <OutputType> string(
        defaultValue: String,
        propertyNameOverride: String? = null,
        transform: (String) -> OutputType
    ): FRCDelegate<String, OutputType> =
        FRCDelegate(
            defaultValue,
            { frc.getString(it) },
            transform,
            propertyNameOverride
        )

    /**
     * Identity overload for properties that need no transform.
     */
    protected fun double(
        defaultValue: Double = 0.0,
        propertyNameOverride: String? = null
    ): FRCDelegate<Double, Double> = double(defaultValue, propertyNameOverride) { it }

    protected fun <OutputType> double(
        defaultValue: Double,
        propertyNameOverride: String? = null,
        transform: (Double) -> OutputType
    ): FRCDelegate<Double, OutputType> =
        FRCDelegate(
            defaultValue,
            { frc.getDouble(it) },
            transform,
            propertyNameOverride
        )

    /**
     * Here the key parameter has the same role as propertyNameOverride elsewhere.
     */
    protected fun <OutputType> long(
        defaultValue: Long,
        key: String? = null,
        transform: (Long) -> OutputType
    ): FRCDelegate<Long, OutputType> =
        FRCDelegate(
            defaultValue,
            { frc.getLong(it) },
            transform,
            key
        )

    /**
     * The value is a JSON text, parsed into the entity E before the transform; the default must
     * parse too.
     */
    protected inline fun <reified E, OutputType> json(
        defaultValue: String,
        propertyNameOverride: String? = null,
        noinline transform: (E) -> OutputType
    ): FRCDelegate<String, OutputType> = json(E::class.java, defaultValue, propertyNameOverride, transform)

    /**
     * Needed because the inline json above calls it from the subclass's code; a fresh Moshi
     * adapter is built per read, malformed JSON makes Moshi throw, and a null parse result fails
     * requireNotNull.
     */
    @PublishedApi
    internal fun <E, OutputType> json(
        type: Class<E>,
        defaultValue: String,
        propertyNameOverride: String?,
        transform: (E) -> OutputType
    ): FRCDelegate<String, OutputType> =
        string(defaultValue, propertyNameOverride) { transform(requireNotNull(moshi.adapter(type).fromJson(it))) }

    /**
     * Identity transform, so the property returns the raw Remote Config boolean.
     */
    protected fun boolean(
        defaultValue: Boolean = false,
        propertyNameOverride: String? = null
    ): FRCDelegate<Boolean, Boolean> =
        FRCDelegate(
            defaultValue,
            { frc.getBoolean(it) },
            { it },
            propertyNameOverride
        )
}
