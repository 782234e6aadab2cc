/*
 * Lists the application-wide objects the component must expose on top of the domain contract's
 * requirements. These are the platform application and context, configuration properties, the
 * in-app update manager, audio playback, error handling, ads and purchases, all readable from one
 * component.
 */
package com.melrelio.android.di.component

import android.app.Application
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.shared.ads.AdsManager
import com.melrelio.android.shared.billing.PurchaseManager
import com.melrelio.android.shared.media.AudioPlayer
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.di.DomainContract

@SuppressWarnings("LongParameterList") interface ApplicationComponentContract : DomainContract {

    val app: Application
    val context: Context
    val applicationProperties: ApplicationProperties
    val appUpdateManager: AppUpdateManager
    val audioPlayer: AudioPlayer
    val errorDelegate: ErrorDelegate
    val adsManager: AdsManager
    val purchaseManager: PurchaseManager
}
