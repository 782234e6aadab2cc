/*
 * Callback that resumes an immediate update already under way, launching its flow again through a
 * fragment. It is reached through UpdateManager.onStart(Fragment), and its result returns to the
 * fragment under manager.rcUpdate.
 */
package com.melrelio.android.shared

import androidx.fragment.app.Fragment

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class OnStartFragmentUpdateListener(
    private val manager: UpdateManager,
    private val fragment: Fragment
) : (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        // Any other availability state, including a newly available update, leaves this callback
        // doing nothing.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // The starter passes null for the fill-in intent and options that it receives, and
            // passes the request code and flags through unchanged.
            manager.appUpdateManager.startUpdateFlowForResult(info,
                AppUpdateType.IMMEDIATE,
                IntentSenderForResultStarter { intent, requestCode, _, flagsMask, flagsValues, extraFlags, _ ->
                    fragment.startIntentSenderForResult(intent,
                        requestCode,
                        null,
                        flagsMask,
                        flagsValues,
                        extraFlags,
                        null)
                },
                manager.rcUpdate)
        }
    }

}
