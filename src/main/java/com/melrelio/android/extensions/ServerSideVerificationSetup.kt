package com.melrelio.android.extensions

import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

internal class ServerSideVerificationSetup(
  private val currentUserId: String
) : (RewardedAd) -> Unit {

  /**
   * Attaches server-side verification options carrying the current user id.
   */
  override fun invoke(ad: RewardedAd) {
    // A fresh builder is filled by the ServerSideVerificationUserId lambda, then the built options are
    // set on the ad.
    ServerSideVerificationOptions.Builder()
        .apply(ServerSideVerificationUserId(currentUserId))
        .build()
        .let {
          ad.setServerSideVerificationOptions(it)
        }
  }
}
