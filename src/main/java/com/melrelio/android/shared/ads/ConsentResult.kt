package com.melrelio.android.shared.ads

import com.melrelio.domain.AppError

/**
 * Outcome of a consent request. It is sealed, so a when over it must handle all four cases.
 */
sealed class ConsentResult {
    /**
     * {@param enablePersonalizedAds = true} we can load personalized ads,
     *  {  @param enablePersonalizedAds  false, { we can only load non-personalized ad }
     * */
    class Granted(val enablePersonalizedAds:Boolean):ConsentResult()
    object NotGranted:ConsentResult()

    /**
     * consent is not required from this user
     * */
    object NotNeeded:ConsentResult()

    /**
     * Failure while obtaining consent, carried as a value rather than thrown.
     */
    class Error(val error:AppError):ConsentResult()
}
