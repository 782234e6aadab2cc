/*
 * Wraps the Play app-update manager. Each public entry point fetches update info asynchronously
 * and hands it, on the main thread, to one of the listener classes, which either reports
 * availability or starts or resumes an immediate update flow. Flows are started under rcUpdate,
 * and the host must forward its activity results to onActivityResult, which turns them into a
 * success flag.
 */
package com.melrelio.android.shared

import android.app.Activity
import androidx.fragment.app.Fragment

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.TaskExecutors

class UpdateManager(val appUpdateManager: AppUpdateManager) {

    /**
     * Request code shared by every update flow this manager starts; onActivityResult matches only
     * this value.
     */
    val rcUpdate = 2189

    /**
     * An update qualifies only when one is available and the immediate type is allowed. An update
     * still in progress does not count here.
     */
    internal fun isUpdateAvailable(info: AppUpdateInfo): Boolean {
        return info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
    }

    /**
     * Results with other request codes are ignored and the listener is not called. For rcUpdate,
     * only RESULT_OK counts as success, so a cancellation reports false.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, listener: (Boolean) -> Unit) {
        if (requestCode == rcUpdate) {
            listener(resultCode == Activity.RESULT_OK)
        }
    }

    /**
     * Resumes an immediate update that is already under way.
     */
    fun onStart(fragment: Fragment) = requestAppUpdateInfo(OnStartFragmentUpdateListener(this, fragment))

    fun onStart(activity: Activity) = requestAppUpdateInfo(OnStartActivityUpdateListener(this, activity))

    /**
     * Tells the listener whether an immediate update can be installed.
     */
    fun checkUpdateAvailability(listener: (Boolean) -> Unit) =
        requestAppUpdateInfo(UpdateAvailabilityListener(listener, this))

    /**
     * Starts the immediate update when one can be installed; its result comes under rcUpdate.
     */
    fun installUpdateIfAvailable(fragment: Fragment) = requestAppUpdateInfo(InstallUpdateFragmentListener(this, fragment))

    fun installUpdateIfAvailable(activity: Activity) = requestAppUpdateInfo(InstallUpdateActivityListener(this, activity))

    /**
     * Only success is handled: the callback runs on the main thread, and if the info request fails
     * nothing is called.
     */
    fun requestAppUpdateInfo(callback: (AppUpdateInfo) -> Unit) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { callback(it) }
    }

}
