package com.melrelio.data.di.module

import android.app.Application
import android.content.Context
import com.melrelio.domain.ApplicationProperties
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.DefaultParam
import com.lyft.kronos.KronosClock
import com.lyft.kronos.SyncListener
import javax.inject.Provider

/**
 * The Kronos clock is assembled by hand so the NTP servers come from the application properties.
 * Every timing value uses the library default.
 */
class TimeModule_ProvideKronosClockFactory(
    @JvmField val appProvider: Provider<Application>,
    @JvmField val syncListenerProvider: Provider<SyncListener>,
    @JvmField val propertiesProvider: Provider<ApplicationProperties>
) : Provider<KronosClock> {

    override fun `get`(): KronosClock {
        val context: Context = appProvider.get()
        val syncListener: SyncListener = syncListenerProvider.get()
        val properties: ApplicationProperties = propertiesProvider.get()

        val ntpTimeServers: List<String> = properties.ntpTimeServers
        val timeoutMs: Long = DefaultParam.TIMEOUT_MS
        val minWaitTimeBetweenSyncMs: Long = DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS
        val cacheExpirationMs: Long = DefaultParam.CACHE_EXPIRATION_MS
        val maxNtpResponseTimeMs: Long = DefaultParam.MAX_NTP_RESPONSE_TIME_MS

        // The library builds the clock from the same parts: the device clock as the local time
        // base, the SNTP client and service, and the sync responses cached in its private
        // preferences file.
        return AndroidClockFactory.createKronosClock(
            context,
            syncListener,
            ntpTimeServers,
            timeoutMs,
            minWaitTimeBetweenSyncMs,
            cacheExpirationMs,
            maxNtpResponseTimeMs
        )
    }
}
