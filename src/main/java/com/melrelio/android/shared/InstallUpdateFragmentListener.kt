/*
 * Callback that receives update info and starts an immediate in-app update when UpdateManager
 * judges one installable. Unlike the activity variant, it launches the flow through a fragment, so
 * the result comes back to that fragment.
 */
package com.melrelio.android.shared

import androidx.fragment.app.Fragment

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType

class InstallUpdateFragmentListener(
    private val manager: UpdateManager,
    private val fragment: Fragment
) : (AppUpdateInfo) -> Unit {

    override fun invoke(info: AppUpdateInfo) {
        if (manager.isUpdateAvailable(info)) {
            // The starter adapts the Play library's launch request to
            // Fragment.startIntentSenderForResult; the fill-in intent and options bundle it is
            // handed are dropped, and null is passed in their place.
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
