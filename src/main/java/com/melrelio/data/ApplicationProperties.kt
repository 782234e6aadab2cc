package com.melrelio.data

/**
 * Groups app settings into one immutable value: base URL, application id, flavor, debug, logging,
 * billing and ad flags, third-party keys and the nested R5 properties. Notification channel ids,
 * NTP time servers and AdMob publisher ids have defaults, so callers may omit them. The smartLook
 * key defaults to null.
 */
data class ApplicationProperties(
    val r5Properties: R5Properties,
    val baseUrl: String,
    val applicationId: String,
    val isDebug: Boolean,
    val appFlavor: String,
    val crashReporterLogging: Boolean,
    val shouldLog: Boolean,
    val bugFenderKey: String,
    val billingEnabled: Boolean,
    val remoteLoggingEnabled: Boolean,
    val adsTesting: Boolean,
    val notificationChannelInfoMessages: String = "info_messages",
    val notificationChannelBackgroundServices: String = "background_services",
    val notificationChannelPurchases: String = "purchases_update",
    val ntpTimeServers: List<String> = listOf("time.google.com"),
    val adMobPublisherIds: List<String> = listOf("pub-0000000000000000"),
    val oAuthServerClientId: String,
    val smartLookKey: String? = null
)
