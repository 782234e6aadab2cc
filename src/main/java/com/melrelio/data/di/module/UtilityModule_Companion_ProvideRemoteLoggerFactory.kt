/*
 * Dagger Factory that supplies a Logger: BugFenderLogger when remote logging is enabled, the local
 * Logger otherwise. get() resolves all three providers, then hands the values to
 * provideRemoteLogger for the choice.
 */
package com.melrelio.data.di.module

import com.melrelio.data.ApplicationProperties
import com.melrelio.data.shared.BugFenderLogger
import com.melrelio.domain.Logger
import dagger.internal.Factory
import javax.inject.Provider

class UtilityModule_Companion_ProvideRemoteLoggerFactory(
    @JvmField val applicationPropertiesProvider: Provider<ApplicationProperties>,
    @JvmField val localLoggerProvider: Provider<Logger>,
    @JvmField val bugFenderLoggerProvider: Provider<BugFenderLogger>
) : Factory<Logger> {

    /**
     * Unlike the screen-recorder factory, both loggers are fetched from their providers before the
     * choice, so the one not returned is still obtained.
     */
    override fun get(): Logger =
        provideRemoteLogger(
            applicationPropertiesProvider.get(),
            localLoggerProvider.get(),
            bugFenderLoggerProvider.get()
        )
}

/**
 * This plain top-level selection on remoteLoggingEnabled has no side effects and returns one of
 * the two loggers it was given as is.
 */
internal fun provideRemoteLogger(
    applicationProperties: ApplicationProperties,
    localLogger: Logger,
    bugFenderLogger: BugFenderLogger
): Logger =
    if (applicationProperties.remoteLoggingEnabled) {
        bugFenderLogger
    } else {
        localLogger
    }
