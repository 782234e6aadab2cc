// Stand-in for the session-recording SDK's dependency container (its library can't be had): the
// shared SdkInstance, the session controller and the activity tracker that Smartlook.kt reaches.
package app.sdk.core.base.di

import android.app.Activity
import android.view.View
import app.sdk.core.base.SdkInstance
import com.cyvazo.sdk.smartlook.integrations.IntegrationListener
import java.lang.ref.WeakReference

object DependencyContainer {
    @JvmStatic
    val sdkInstance = SdkInstance()

    @JvmStatic
    val sessionController = SessionController()

    private val tracker = ActivityTracker()

    @JvmStatic
    fun activityTracker() = tracker

    class SessionController {
        /** A session begins at setup. */
        var isSessionActive = false
        val canBeReset get() = isSessionActive
        val whitelistedViews = mutableListOf<WeakReference<View>>()
        val blacklistedViews = mutableListOf<WeakReference<View>>()
        val blacklistedClasses = mutableListOf<Class<*>>()
        private var integrationListener: IntegrationListener? = null

        fun setIntegrationListener(listener: IntegrationListener?) {
            integrationListener = listener
        }

        fun removeViewReference(view: View, references: MutableList<WeakReference<View>>) {
            references.removeAll { it.get() === view }
        }
    }

    /** The activity handed to setup, as the current one. */
    class ActivityTracker {
        var activity: WeakReference<Activity>? = null

        fun currentActivity(): Activity? = activity?.get()
    }
}
