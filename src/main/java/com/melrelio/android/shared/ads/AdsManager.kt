package com.melrelio.android.shared.ads

import android.app.Activity
import android.content.Context
import com.melrelio.domain.AppError
import com.melrelio.domain.Either

/**
 * Ad display and consent flow. showAd reports failures through Either, while the consent calls
 * return a ConsentResult that carries its own Error case.
 */
interface AdsManager {
    /**
     * shows AD using {@param activity} unit {@param adUnitId}, {@return  true} if ad is shown { otherwise false}
     * */
    suspend fun showAd(activity: Activity, adUnitId: String, userId: String):Either<AppError, Boolean>
    /**
     * shows the consent dialog and reports the user's choice
     * */
    suspend fun showConsentDialog(context: Context): ConsentResult
    /**
     * shows the consent dialog only if the user's consent is required
     * */
    suspend fun requireUserConsent(context: Context): ConsentResult
    /**
     * gets the user's consent information
     * */
    suspend fun hasUserGrantedConsent(): ConsentResult

    fun clearUserConsent()
}
