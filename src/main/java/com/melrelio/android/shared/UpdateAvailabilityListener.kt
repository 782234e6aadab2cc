/*
 * Callback that reports to a boolean listener whether UpdateManager judges an immediate update
 * installable.
 */
package com.melrelio.android.shared

import com.google.android.play.core.appupdate.AppUpdateInfo

class UpdateAvailabilityListener(
    private val listener: (Boolean) -> Unit,
    private val manager: UpdateManager
) : (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        listener(manager.isUpdateAvailable(info))
    }

}
