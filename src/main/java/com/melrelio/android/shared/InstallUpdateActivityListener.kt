/*
 * Callback that receives update info and starts an immediate in-app update from the given activity
 * when UpdateManager judges one installable; otherwise it does nothing.
 */
package com.melrelio.android.shared

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

class InstallUpdateActivityListener(
    private val manager: UpdateManager,
    private val activity: Activity
) : (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        // The flow is launched with manager.rcUpdate, so UpdateManager.onActivityResult can pick
        // out its result.
        if (manager.isUpdateAvailable(info)) {
            manager.appUpdateManager.startUpdateFlowForResult(info,
                AppUpdateType.IMMEDIATE,
                activity,
                manager.rcUpdate)
        }
    }

}
