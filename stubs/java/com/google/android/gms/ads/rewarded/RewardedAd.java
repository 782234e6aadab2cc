// Stand-in for the Google Mobile Ads SDK (not served here). There is no ad network here: an ad loads
// at once, and showing it plays it to the end, so it opens, earns its reward (one "reward") and
// closes. As in the SDK, callbacks come on the main thread and an ad shows once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    static final int ERROR_CODE_AD_REUSED = 1;
    static final int ERROR_CODE_NOT_READY = 2;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private ServerSideVerificationOptions serverSideVerificationOptions;
    private boolean loaded;
    private boolean shown;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        serverSideVerificationOptions = options;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        mainThread.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        mainThread.post(() -> {
            if (!loaded || shown) {
                callback.onRewardedAdFailedToShow(shown ? ERROR_CODE_AD_REUSED : ERROR_CODE_NOT_READY);
                return;
            }
            shown = true;
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem() {
                @Override
                public String getType() {
                    return "reward";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
            callback.onRewardedAdClosed();
        });
    }
}
