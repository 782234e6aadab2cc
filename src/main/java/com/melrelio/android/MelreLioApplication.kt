/*
 * Builds the app's object graph once at process start and wires global services from it. onCreate
 * reads the settings, builds the data component, sets the global clock, logger and crash reporter,
 * plants the log trees, and then stacks the domain and application components on the data
 * component. The authenticator handed to the data component calls back into the application
 * component, so it works only after applicationComponent is assigned. WorkManager gets its worker
 * factory from the same component, so its configuration must not be asked for before onCreate has
 * run.
 */
package com.melrelio.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.melrelio.android.di.AssistedWorkerFactory
import com.melrelio.android.di.DaggerWorkManagerFactory
import com.melrelio.android.di.component.ApplicationComponent
import com.melrelio.android.di.component.DaggerApplicationComponent
import com.melrelio.android.screen.main.MainActivity
import com.melrelio.android.service.LocalStorageCleanerWorker
import com.melrelio.android.shared.CurrentUserRefresher
import com.melrelio.data.di.DaggerDataComponent
import com.melrelio.data.tools.logger.BugfenderTree
import com.melrelio.data.tools.logger.CrashReportingTree
import com.melrelio.data.tools.logger.DaggerTree
import com.melrelio.data.tools.logger.TimberLogger
import com.melrelio.data.tools.reporter.CrashReporterImpl
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.HttpPort
import com.melrelio.domain.R5Properties
import com.melrelio.domain.RtspPort
import com.melrelio.domain.di.DaggerDomainComponent
import com.melrelio.domain.shared.SignOutCallback
import com.melrelio.tools.AuthenticatorDelegate
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import com.melrelio.tools.timeInstance
import timber.log.Timber

/**
 * Builds the data, domain and application components at start and sets up what they need. The
 * settings come from Java system properties named "melrelio.<setting>" (see [applicationProperties]).
 */
class MelreLioApplication : Application(), Configuration.Provider {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException;
     * getWorkManagerConfiguration and getApplicationComponent both read it.
     */
    lateinit var applicationComponent: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        // Read first because the data component, crash reporter, log trees, notification channels
        // and the other two components all take these settings.
        val properties = applicationProperties()
        // The authenticator and the sign-out callback reach the user repository of the domain
        // component, which is built after the data component that takes them.
        val dataComponent = DaggerDataComponent(
            this,
            getSharedPreferences("melrelio", Context.MODE_PRIVATE),
            properties,
            object : AuthenticatorDelegate {
                // applicationComponent is read at each call rather than when this object is built,
                // so the object can exist before the component is assigned below.
                override suspend fun refreshToken() = applicationComponent.userRepository.refreshToken()
                override suspend fun signOut() = applicationComponent.userRepository.signOut()
            },
        )
        // The global clock is set as soon as the data component exists, before the domain and
        // application components are built.
        timeInstance = dataComponent.time
        Logger.instance = TimberLogger()
        CrashReporter.instance = CrashReporterImpl(dataComponent.provideCrashlyticsProvider.get(), properties)
        // Each enabled flag plants one more tree, and Timber sends every log to all planted trees.
        if (properties.shouldLog) Timber.plant(DaggerTree())
        if (properties.crashReporterLogging) Timber.plant(CrashReportingTree())
        // remoteLoggingEnabled is true only when the key setting is non-empty, so the default
        // empty key plants no remote tree.
        if (properties.remoteLoggingEnabled) Timber.plant(BugfenderTree(this, properties.bugFenderKey))

        // The data component is passed twice, once for each of the two dependencies the domain
        // component declares.
        val domainComponent = DaggerDomainComponent(dataComponent, dataComponent, properties, SignOutCallback {
            // A signed-out user goes back to the welcome screen, from whatever screen is open.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        })
        val component = DaggerApplicationComponent(domainComponent, this, properties)
        applicationComponent = component

        component.networkProvider.subscribe()
        dataComponent.getScreenRecorder().setup()
        // Notification channels exist only from API 26; on older devices this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannels(listOf(
                NotificationChannel(properties.notificationChannelInfoMessages, getString(R.string.channel_info_messages), NotificationManager.IMPORTANCE_DEFAULT),
                NotificationChannel(properties.notificationChannelBackgroundServices, getString(R.string.channel_background_services), NotificationManager.IMPORTANCE_LOW),
                NotificationChannel(properties.notificationChannelPurchases, getString(R.string.channel_purchases), NotificationManager.IMPORTANCE_DEFAULT),
            ))
        }
        // The refresher receives lifecycle callbacks for every activity of the app.
        registerActivityLifecycleCallbacks(CurrentUserRefresher(component.userRepository))
        // The receiver is told of both clock changes and time-zone changes.
        registerReceiver(component.timeChangeBroadcastReceiverProvider.get(), IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
        // The class name serves as the unique work name, and REPLACE swaps any pending cleaner run
        // for the new one, so each start leaves at most one queued.
        WorkManager.getInstance(this).enqueueUniqueWork(
            LocalStorageCleanerWorker::class.java.name,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(LocalStorageCleanerWorker::class.java),
        )
    }

    /**
     * applicationComponent must already be set, because the worker map is built from its factory;
     * the enqueue in onCreate comes after that assignment.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setWorkerFactory(
            DaggerWorkManagerFactory(
                mapOf(LocalStorageCleanerWorker::class.java to (applicationComponent as DaggerApplicationComponent).factoryProvider.get() as AssistedWorkerFactory)
            )
        )
        .build()

    /**
     * The settings, each a system property "melrelio.<name>"; the defaults point at this machine.
     * The stream manager is looked up on the backend's host and port unless set apart.
     */
    private fun applicationProperties(): ApplicationProperties {
        fun setting(name: String, default: String) = System.getProperty("melrelio.$name", default)
        val baseUrl = setting("baseUrl", "http://127.0.0.1:8080/")
        val bugFenderKey = setting("bugFenderKey", "")
        return ApplicationProperties(
            R5Properties(
                setting("r5licence", ""),
                RtspPort(setting("r5rtspPort", "8554").toInt()),
                HttpPort(setting("r5httpPort", Uri.parse(baseUrl).port.toString()).toInt()),
                setting("r5context", "live"),
                setting("r5apiProtocol", "http"),
                setting("smVersion", "4.0"),
            ),
            baseUrl,
            setting("ledUrl", baseUrl + "led"),
            packageName,
            setting("debug", "false").toBoolean(),
            setting("flavor", "local"),
            setting("crashReporterLogging", "true").toBoolean(),
            setting("shouldLog", "false").toBoolean(),
            bugFenderKey,
            setting("billingEnabled", "true").toBoolean(),
            bugFenderKey.isNotEmpty(),
            setting("adsTesting", "false").toBoolean(),
            ntpTimeServers = listOf(setting("ntpServer", "127.0.0.1")),
            oAuthServerClientId = setting("oAuthServerClientId", "melrelio-local"),
            smartLookKey = System.getProperty("melrelio.smartLookKey"),
            hasScoutingEventPriority = setting("scoutingEventPriority", "false").toBoolean(),
        )
    }
}

/**
 * The application component that [MelreLioApplication] built at start.
 */
fun getApplicationComponent(context: Context): ApplicationComponent =
    (context.applicationContext as MelreLioApplication).applicationComponent
