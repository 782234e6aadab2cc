/*
 * Callback that resumes an immediate update already under way, launching its flow again from the
 * given activity.
 */
package com.melrelio.android.shared

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class OnStartActivityUpdateListener(
    private val manager: UpdateManager,
    private val activity: Activity
) : (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        // Only this in-progress state triggers the flow; a plain UPDATE_AVAILABLE is ignored here,
        // so nothing new starts merely because the app came to the foreground.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            manager.appUpdateManager.startUpdateFlowForResult(info,
                AppUpdateType.IMMEDIATE,
                activity,
                manager.rcUpdate)
        }
    }

}
