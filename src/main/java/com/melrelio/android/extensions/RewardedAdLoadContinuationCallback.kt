/*
 * Adapts rewarded ad load callbacks to a suspended coroutine, which resumes with the ad on success
 * or with a domain ads error on failure.
 */
package com.melrelio.android.extensions

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.melrelio.domain.AppError
import com.melrelio.domain.AppError.AdsError
import com.melrelio.domain.Either
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RewardedAdLoadContinuationCallback(
  private val cont: Continuation<Either<AppError, RewardedAd>>,
  private val ad: RewardedAd
) : RewardedAdLoadCallback() {

  override fun onRewardedAdLoaded() {
    // Resumes with the ad given to the constructor, since the callback itself supplies none.
    cont.resume(Either.Value(ad))
  }

  override fun onRewardedAdFailedToLoad(error: Int) {
    // Known load codes map to specific errors, for example ERROR_CODE_NO_FILL to
    // EmptyAdInventoryError, and any other code becomes UnknownError.
    val error = when (error) {
      AdRequest.ERROR_CODE_INTERNAL_ERROR -> AdsError.RewardedAdsError.InternalError
      AdRequest.ERROR_CODE_INVALID_REQUEST -> AdsError.RewardedAdsError.InvalidRequestError
      AdRequest.ERROR_CODE_NETWORK_ERROR -> AdsError.RewardedAdsError.ConnectionError
      AdRequest.ERROR_CODE_NO_FILL -> AdsError.RewardedAdsError.EmptyAdInventoryError
      else -> AdsError.RewardedAdsError.UnknownError
    }
    cont.resume(Either.Error(error))
  }
}
