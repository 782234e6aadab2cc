/*
 * Owns the current SessionInstance and a map of closed sessions, and routes view tracking, config
 * changes and session closing through them. trackFragment resolves a display name and goes through
 * trackView into SessionInstance.recordViewEvent. applyConfig stores and saves a CheckResponse,
 * reports visitor URL changes to the web-view integration and the listener, and discards analytics
 * data when analytics are off. closeSession cancels timed events, closes tracking and recording,
 * moves the current session into sessions and tears down the upload worker and network callback.
 * Afterwards currentSession is null, and the methods that use !! on it throw until a new session
 * is assigned.
 */
package app.session

import app.session.model.CheckResponse
import app.api.upload.UploadManager
import app.di.SdkStorage
import app.di.SessionManager
import app.integration.IntegrationManager
import app.session.network.NetworkMonitor
import app.recording.masking.ViewHierarchyCollector
import app.session.tracking.EventTracker
import app.storage.FileUtil
import app.storage.Logger2
import app.storage.SdkPreferences
import com.cyvazo.sdk.smartlook.R
import com.cyvazo.sdk.smartlook.SmartlookNamedController
import com.cyvazo.sdk.smartlook.analytics.event.annotations.EventTrackingMode
import com.cyvazo.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.cyvazo.sdk.smartlook.analytics.video.model.annotation.ViewType
import com.cyvazo.sdk.smartlook.integrations.IntegrationListener
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class SessionTracker {
    /**
     * Last orientation in degrees computed by getOrientation; returned unchanged while there is no
     * current session.
     */
    @JvmField var orientation = 0
    @JvmField var currentSession: SessionInstance? = null
    val TAG = SessionTracker::class.java.simpleName
    /**
     * Closed sessions keyed by sessionName, added by closeSession; nothing in this class removes
     * them.
     */
    var sessions = HashMap<String, SessionInstance>()
    /**
     * Only index 1 is used, holding the visitor URL last sent to webViewHandler; closeSession
     * clears it so the next session sends it again.
     */
    var visitorUrls = arrayOf<String?>(null, null)
    /**
     * URLs last delivered to the integration listener: index 0 for the session URL, index 1 for
     * the visitor URL.
     */
    var sessionUrls = arrayOf<String?>(null, null)
    @JvmField var integrationListener: IntegrationListener? = null


    val visibleViews: MutableList<WeakReference<View>> = ArrayList()
    val hiddenViews: MutableList<WeakReference<View>> = ArrayList()
    /**
     * Seeded in init with EditText and WebView.
     */
    val ignoredViewClasses = HashSet<Class<*>>()
    val eventTracker: EventTracker
    val webViewHandler: IntegrationManager

    /**
     * Both collaborators are fetched from SessionManager at construction, so it must be able to
     * supply them by then.
     */
    init {
        ignoredViewClasses.add(EditText::class.java)
        ignoredViewClasses.add(WebView::class.java)
        eventTracker = SessionManager.analytics()
        webViewHandler = SessionManager.integrationManagerLazy.value as IntegrationManager
    }

    /**
     * The name comes from the controller's customName, else from the custom-name tag looked up on
     * the fragment's view with argument 3, else from the class simple name, with "unknown" as the
     * last fallback.
     */
    fun trackFragment(fragment: Fragment, action: ViewState, custom: Boolean) {
        var fragmentName: String
        val collectedViews = ViewHierarchyCollector.collectedViews
        fragmentName = if (fragment is SmartlookNamedController) {
            (fragment as SmartlookNamedController).customName
        } else {
            var foundName = ViewHierarchyCollector.Lookup.findByTag(R.id.smartlook_custom_controller_name, fragment.view, 3)
            if (foundName == null) {
                foundName = fragment.javaClass.simpleName
            }
            foundName ?: "unknown"
        }

        trackView(fragmentName, ViewType.FRAGMENT, action, custom)
    }

    /**
     * Falls back to the current session when the name is not among the closed sessions;
     * getCurrentSession relies on this by passing "".
     */
    fun getSession(sessionName: String): SessionInstance? {
        return  sessions[sessionName] ?: currentSession
    }

    /**
     * Requires a current session. Without a config it asks the server whether recording is
     * allowed; with one it requests the first missing InitResponse.
     */
    fun endSession(caller: String) {
        currentSession!!.let {
            if (it.config == null) {
                SessionManager.apiHandler().checkRecordingAllowed(false, it.sessionName)
            } else {
                it.requestMissingChunk()
            }
        }
    }

    fun getCurrentActivity(): Activity? {
        return currentSession!!.weakActivity?.get()
    }





    /**
     * Maps the last orientation event to degrees: 1→90, 2→180, 3→270, anything else→0; no events
     * also gives 0. The field is updated only while a session exists.
     */
    fun getOrientation(): Int {
        var orientation = orientation
        if (currentSession != null) {
            orientation = if (currentSession!!.orientationEvents.size > 0) {
                when (currentSession!!.orientationEvents[currentSession!!.orientationEvents.size - 1].orientation) {
                    1 -> {
                        90
                    }
                    2 -> {
                        180
                    }
                    3 -> {
                        270
                    }
                    else -> {
                        0
                    }
                }
            } else {
                0
            }

            this.orientation = orientation
        }

        return orientation
    }

    fun getStartTime(): Long {
        return currentSession?.start ?: 0
    }

    fun getCurrentSession(): SessionInstance? {
        return getSession("")
    }

    fun getSessionName(): String {
        return if (currentSession != null) currentSession!!.sessionName else ""
    }

    fun isAnalyticsEnabled(): Boolean {
        return if (currentSession != null) {
            currentSession!!.isAnalyticsEnabled
        } else {
            false
        }
    }

    fun hasPendingSessions(): Boolean {
        // Without a current session, only the closed sessions in the map count.
        return this.currentSession?.isClosing == true || sessions.size > 0
    }

    fun hasCurrentSession(): Boolean {
        return getCurrentSession() != null
    }

    fun isRecordingAllowed(): Boolean {
        return if (currentSession != null) {
            currentSession!!.isRecordingEnabled
        } else {
            false
        }
    }


    /**
     * Recording of the event is gated here by canTrack; recordViewEvent then checks
     * isTrackingEnabled again before sending the ScreenEvent.
     */
    fun trackView(uniqueFragmentId: String, action: ViewType, state: ViewState, autoTrack: Boolean) {
        val mode =
            if (autoTrack) EventTrackingMode.FULL_TRACKING
            else EventTrackingMode.IGNORE_NAVIGATION_INTERACTION
        if (currentSession != null && eventTracker.canTrack(mode)) {
            currentSession!!.recordViewEvent(uniqueFragmentId, action, state, autoTrack)
        }
    }

    /**
     * Does nothing without a current session. A visitor URL of null or the text "null" is ignored.
     * webViewHandler hears only a URL that differs from visitorUrls[1], and sessionUrls[1] is
     * updated only when a listener is set.
     */
    fun applyConfig(checkResponse: CheckResponse) {
        currentSession?.let {
            val visitorUrl = checkResponse.visitorUrl
            if (visitorUrl != null && visitorUrl != "null") {
                if (visitorUrl != visitorUrls[1]) {
                    webViewHandler.notifyVisitorUrl(visitorUrl, null)
                    visitorUrls[1] = visitorUrl
                }
                if (visitorUrl != sessionUrls[1]) {
                    integrationListener?.run {
                        onVisitorReady(visitorUrl)
                        sessionUrls[1] = visitorUrl
                    }
                }
            }
            // Assigned before the isAnalyticsEnabled check because that property reads config.
            it.config = checkResponse
            FileUtil.writeText(checkResponse.toJson(), FileUtil.initInfoFile(true, it.sessionName))
            // When analytics are off, both analytics folders for the tracker's session name are
            // deleted and the tracker's pending events are replaced with an empty list.
            if (!it.isAnalyticsEnabled) {
                SessionManager.analytics().let {
                    val sessionId = it.getSessionTracker().getSessionName()
                    FileUtil.deleteFile(FileUtil.analyticsFile(true, false, sessionId))
                    FileUtil.deleteFile(FileUtil.analyticsSessionFile(true, false, sessionId))
                    it.pendingEvents = ArrayList()
                }
            }
        }
    }


    /**
     * Passing "crash" as the reason marks both tracking and recording closure as a crash. The
     * saved init response loses its playUrl, and a current session is required at the point it is
     * moved into sessions.
     */
    fun closeSession(s: String) {
        Logger2.log(LogAspect.PRIVATE, TAG, "Closing session")
        // Captured first because getSessionName returns "" once currentSession is set to null
        // below.
        val currentSessionKey = getSessionName()
        SessionManager.analytics().let {
            Logger2.log(LogAspect.PRIVATE, "TrackingHandler", "Canceling all timed events because of: " + s)
            for (entry in it.timedEvents.entries) {
                val currentEvent = entry.value.eventId
                it.cancelTimedEvent(currentEvent, s, null)
            }
        }
        SessionManager.analytics().closeTracking(true, (s == "crash"), currentSessionKey)
        var initInfo = SdkPreferences.getInitResponse()
        initInfo?.let {
            it.playUrl = null
            SdkPreferences.saveInitResponse(it)
        }
        val session = currentSession!!
        sessions[session.sessionName] = session
        currentSession = null
        Logger2.log(LogAspect.PRIVATE, TAG, "Session cleaned")
        for (entry in sessions.entries) {
            Logger2.log(LogAspect.PRIVATE, TAG, String.format("Session cleaned: hashmapObjects=[%s]", entry.value.toString()))
        }
        SessionManager.recordingState().closeRecording((s == "crash"), currentSessionKey, true)

        (SdkStorage.uploadManagerLazy.value as UploadManager).let {
            it.worker?.shutdown()
            it.worker = null
        }
        (SessionManager.networkMonitorLazy.value as NetworkMonitor).let {
            // Any exception from unregistering the network callback is ignored so that closing can
            // continue.
            try {
                (it.connectivityManagerLazy.value as ConnectivityManager)
                    .unregisterNetworkCallback((it.networkCallback))
            } catch(e:Exception) {

            }
        }
        webViewHandler.reset()
        // Clearing this lets the next applyConfig notify webViewHandler again, even for the same
        // URL.
        visitorUrls[1] = null
    }

    /**
     * Resets both remembered URLs, then immediately replays any saved session and visitor URLs to
     * the new listener; a null listener only clears them.
     */
    fun setIntegrationListener(listener: IntegrationListener?) {
        sessionUrls[0] = null
        sessionUrls[1] = null
        integrationListener = listener
        if (listener != null) {
            val savedSessionUrl = SdkPreferences.getDashboardSessionUrl()
            val savedVisitorUrl = SdkPreferences.getDashboardVisitorUrl()
            if (savedSessionUrl != null) {
                listener.onSessionReady(savedSessionUrl)
                sessionUrls[0] = savedSessionUrl
            }
            if (savedVisitorUrl != null) {
                listener.onVisitorReady(savedVisitorUrl)
                sessionUrls[1] = savedVisitorUrl
            }
        }
    }

    /**
     * Removes only the first entry whose live referent equals the view, then returns; cleared
     * references are skipped, so a null view never matches.
     */
    fun removeViewReference(scrollView: View?, list: MutableList<WeakReference<View>>) {
        for (i in 0 until list.size) {
            if (list[i].get() != null && list[i].get() == scrollView) {
                list.removeAt(i)
                return
            }
        }
    }

}
