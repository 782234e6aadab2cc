// Stand-in for the Google Mobile Ads SDK (not served here): the reward of a watched rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
