package com.melrelio.data.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.melrelio.domain.ApplicationProperties
import com.lyft.kronos.DefaultParam
import com.lyft.kronos.KronosClock
import com.lyft.kronos.SyncListener
import com.lyft.kronos.internal.AndroidSystemClock
import com.lyft.kronos.internal.KronosClockImpl
import com.lyft.kronos.internal.SharedPreferenceSyncResponseCache
import com.lyft.kronos.internal.ntp.DatagramFactoryImpl
import com.lyft.kronos.internal.ntp.DnsResolverImpl
import com.lyft.kronos.internal.ntp.SntpClient
import com.lyft.kronos.internal.ntp.SntpResponseCacheImpl
import com.lyft.kronos.internal.ntp.SntpServiceImpl
import javax.inject.Provider

/**
 * The Kronos clock is assembled by hand so the NTP servers come from the application properties.
 * Every timing value uses the library default.
 */
class TimeModule_ProvideKronosClockFactory(
    @JvmField val appProvider: Provider<Application>,
    @JvmField val syncListenerProvider: Provider<SyncListener>,
    @JvmField val propertiesProvider: Provider<ApplicationProperties>
) : Provider<KronosClockImpl> {

    override fun `get`(): KronosClockImpl {
        val context: Context = appProvider.get()
        val syncListener: SyncListener = syncListenerProvider.get()
        val properties: ApplicationProperties = propertiesProvider.get()

        val ntpTimeServers: List<String> = properties.ntpTimeServers
        val timeoutMs: Long = DefaultParam.TIMEOUT_MS
        val minWaitTimeBetweenSyncMs: Long = DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS
        val cacheExpirationMs: Long = DefaultParam.CACHE_EXPIRATION_MS
        val maxNtpResponseTimeMs: Long = DefaultParam.MAX_NTP_RESPONSE_TIME_MS

        val localClock = AndroidSystemClock()

        // Sync responses are cached in this private preferences file. If the name changes, the
        // stored offset is no longer found.
        val kronosSharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
        val responseCache: SharedPreferenceSyncResponseCache =
            SharedPreferenceSyncResponseCache(kronosSharedPreferences)

        return localClock.let {
            // This never throws for AndroidSystemClock. It rejects a KronosClock as the local time
            // base.
            if ((it as Any) is KronosClock) {
                throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
            }

            val dnsResolver = DnsResolverImpl()
            val datagramFactory = DatagramFactoryImpl()

            // The same local clock feeds the client, the cache and the service, so all their
            // timestamps share one base.
            val sntpClient = SntpClient(it, dnsResolver, datagramFactory)
            val cacheImpl = SntpResponseCacheImpl(responseCache, it)
            val androidSyncService = SntpServiceImpl(
                sntpClient,
                it,
                cacheImpl,
                syncListener,
                ntpTimeServers,
                timeoutMs,
                minWaitTimeBetweenSyncMs,
                cacheExpirationMs,
                maxNtpResponseTimeMs
            )

            KronosClockImpl(androidSyncService, it)
        }
    }
}
