/*
 * Holds the app's configuration values, each set once through the constructor and never reassigned
 * afterwards. The constructor, toString, equals and hashCode are written out by hand, and each
 * walks all twenty fields in declaration order, so a new field has to be added to all four or the
 * object will build, print, compare or hash without it. Equality is by value, field by field, and
 * hashCode folds the same fields, so two equal instances also hash alike. toString prints every
 * value, the key strings included.
 */
package com.melrelio.domain

/**
 * Class holding sensitive data such as API secrets, tokens, etc.
 */
class ApplicationProperties {

    /**
     * R5 configuration parameters
     */
    val r5Properties: R5Properties

    /**
     * Base server URL
     */
    val baseUrl: String

    /**
     * URL of base LED URL server
     */
    val ledUrl: String

    /**
     * Application ID
     */
    val applicationId: String

    /**
     * Debug mode
     */
    val isDebug: Boolean

    /**
     * Build flavor
     */
    val appFlavor: String

    /**
     * Determines if the crash reporter should log
     */
    val crashReporterLogging: Boolean

    /**
     * Determines if some info should log
     */
    val shouldLog: Boolean

    /**
     * BugFender logging key
     */
    val bugFenderKey: String

    /**
     * If billing is enabled
     */
    val billingEnabled: Boolean

    /**
     * If remote logging should be enabled
     */
    val remoteLoggingEnabled: Boolean

    /**
     * If ads should be configured as "testing"
     */
    val adsTesting: Boolean

    /**
     * Notification channel for info messages
     */
    val notificationChannelInfoMessages: String

    /**
     * Notification channel for background services
     */
    val notificationChannelBackgroundServices: String

    /**
     * Notification channel for purchase update
     */
    val notificationChannelPurchases: String

    /**
     * A list of NTP servers to use when synchronizing times
     */
    val ntpTimeServers: List<String>

    /**
     * A list of AdMob publisher IDs
     */
    val adMobPublisherIds: List<String>

    /**
     * OAuth server client ID
     */
    val oAuthServerClientId: String

    /**
     * SmartLook API key
     */
    val smartLookKey: String?

    /**
     * True if scouting events have priority
     */
    val hasScoutingEventPriority: Boolean

    /**
     * Parameters with defaults sit between required ones, so a caller relying on the defaults must
     * pass oAuthServerClientId and hasScoutingEventPriority by name; for example, omitting
     * ntpTimeServers leaves it as a one-element list, and omitting smartLookKey leaves it null.
     */
    constructor(
        r5Properties: R5Properties,
        baseUrl: String,
        ledUrl: String,
        applicationId: String,
        isDebug: Boolean,
        appFlavor: String,
        crashReporterLogging: Boolean,
        shouldLog: Boolean,
        bugFenderKey: String,
        billingEnabled: Boolean,
        remoteLoggingEnabled: Boolean,
        adsTesting: Boolean,
        notificationChannelInfoMessages: String = "info_messages",
        notificationChannelBackgroundServices: String = "background_services",
        notificationChannelPurchases: String = "purchases_update",
        ntpTimeServers: List<String> = listOf("time.google.com"),
        adMobPublisherIds: List<String> = listOf("pub-0000000000000000"),
        oAuthServerClientId: String,
        smartLookKey: String? = null,
        hasScoutingEventPriority: Boolean
    ) {
        // Every val must be assigned exactly once here before the constructor ends, otherwise the
        // class does not compile.
        this.r5Properties = r5Properties
        this.baseUrl = baseUrl
        this.ledUrl = ledUrl
        this.applicationId = applicationId
        this.isDebug = isDebug
        this.appFlavor = appFlavor
        this.crashReporterLogging = crashReporterLogging
        this.shouldLog = shouldLog
        this.bugFenderKey = bugFenderKey
        this.billingEnabled = billingEnabled
        this.remoteLoggingEnabled = remoteLoggingEnabled
        this.adsTesting = adsTesting
        this.notificationChannelInfoMessages = notificationChannelInfoMessages
        this.notificationChannelBackgroundServices = notificationChannelBackgroundServices
        this.notificationChannelPurchases = notificationChannelPurchases
        // Both lists are kept as the references passed in; no copy is made here.
        this.ntpTimeServers = ntpTimeServers
        this.adMobPublisherIds = adMobPublisherIds
        this.oAuthServerClientId = oAuthServerClientId
        this.smartLookKey = smartLookKey
        this.hasScoutingEventPriority = hasScoutingEventPriority
    }

    override fun toString(): String {
        // Fields appear in declaration order as name=value pairs; a null smartLookKey prints as
        // null.
        return "ApplicationProperties(r5Properties=$r5Properties, baseUrl=$baseUrl, ledUrl=$ledUrl, applicationId=$applicationId, isDebug=$isDebug, appFlavor=$appFlavor, crashReporterLogging=$crashReporterLogging, shouldLog=$shouldLog, bugFenderKey=$bugFenderKey, billingEnabled=$billingEnabled, remoteLoggingEnabled=$remoteLoggingEnabled, adsTesting=$adsTesting, notificationChannelInfoMessages=$notificationChannelInfoMessages, notificationChannelBackgroundServices=$notificationChannelBackgroundServices, notificationChannelPurchases=$notificationChannelPurchases, ntpTimeServers=$ntpTimeServers, adMobPublisherIds=$adMobPublisherIds, oAuthServerClientId=$oAuthServerClientId, smartLookKey=$smartLookKey, hasScoutingEventPriority=$hasScoutingEventPriority)"
    }

    /**
     * Returns true at once for the same instance and false for anything not an
     * ApplicationProperties, then compares field by field and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationProperties) return false

        // Relies on R5Properties.equals, which compares its six stored values.
        if (r5Properties != other.r5Properties) return false
        if (baseUrl != other.baseUrl) return false
        if (ledUrl != other.ledUrl) return false
        if (applicationId != other.applicationId) return false
        if (isDebug != other.isDebug) return false
        if (appFlavor != other.appFlavor) return false
        if (crashReporterLogging != other.crashReporterLogging) return false
        if (shouldLog != other.shouldLog) return false
        if (bugFenderKey != other.bugFenderKey) return false
        if (billingEnabled != other.billingEnabled) return false
        if (remoteLoggingEnabled != other.remoteLoggingEnabled) return false
        if (adsTesting != other.adsTesting) return false
        if (notificationChannelInfoMessages != other.notificationChannelInfoMessages) return false
        if (notificationChannelBackgroundServices != other.notificationChannelBackgroundServices) return false
        if (notificationChannelPurchases != other.notificationChannelPurchases) return false
        // List equality is element by element and order-sensitive, so listOf("a", "b") and
        // listOf("b", "a") differ here.
        if (ntpTimeServers != other.ntpTimeServers) return false
        if (adMobPublisherIds != other.adMobPublisherIds) return false
        if (oAuthServerClientId != other.oAuthServerClientId) return false
        // Kotlin's != is null-aware, so two null keys count as equal and null never equals a
        // non-null key.
        if (smartLookKey != other.smartLookKey) return false
        if (hasScoutingEventPriority != other.hasScoutingEventPriority) return false

        // Reached only when all twenty fields matched.
        return true
    }

    /**
     * Starts from the r5Properties hash and, for each further field in the order equals checks
     * them, multiplies by 31 and adds that field's hash; overflow wraps around in Int arithmetic.
     * Example with two fields: an r5Properties hash of 7 and a baseUrl hash of 2 give 31 * 7 + 2 =
     * 219.
     */
    override fun hashCode(): Int {
        var result = r5Properties.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + ledUrl.hashCode()
        result = 31 * result + applicationId.hashCode()
        // A Boolean contributes 1 for true and 0 for false.
        result = 31 * result + (if (isDebug) 1 else 0)
        result = 31 * result + appFlavor.hashCode()
        result = 31 * result + (if (crashReporterLogging) 1 else 0)
        result = 31 * result + (if (shouldLog) 1 else 0)
        result = 31 * result + bugFenderKey.hashCode()
        result = 31 * result + (if (billingEnabled) 1 else 0)
        result = 31 * result + (if (remoteLoggingEnabled) 1 else 0)
        result = 31 * result + (if (adsTesting) 1 else 0)
        result = 31 * result + notificationChannelInfoMessages.hashCode()
        result = 31 * result + notificationChannelBackgroundServices.hashCode()
        result = 31 * result + notificationChannelPurchases.hashCode()
        result = 31 * result + ntpTimeServers.hashCode()
        result = 31 * result + adMobPublisherIds.hashCode()
        result = 31 * result + oAuthServerClientId.hashCode()
        // smartLookKey is nullable; Kotlin's hashCode() on a null reference returns 0, so a
        // missing key adds nothing beyond the multiplication.
        result = 31 * result + smartLookKey.hashCode()
        result = 31 * result + (if (hasScoutingEventPriority) 1 else 0)
        return result
    }
}
