/*
 * Wraps the Google consent SDK and rewarded ads in suspend functions that the rest of the app can
 * await. Consent status is requested with the configured AdMob publisher ids, and the consent form
 * is shown only when the status is NotGranted. showAd checks consent first. For Granted or
 * NotNeeded it loads a rewarded ad and then shows it, choosing personalization from the consent
 * result. The SDK's callbacks are bridged into coroutines, so the ad flow returns true once a
 * reward is earned and false when the ad closes without one.
 */
package com.melrelio.android.shared.ads

import android.app.Activity
import android.content.Context

import androidx.core.os.bundleOf

import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.melrelio.android.extensions.requestConsentInfo
import com.melrelio.android.extensions.toConsentResult
import com.melrelio.domain.AppError
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.Either
import com.melrelio.tools.logger.Logger

import java.net.URL

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps no state between calls, so every public method asks consentInformation for a fresh status
 * rather than caching it.
 */
class AdsManagerImpl(
    private val consentInformation: ConsentInformation,
    private val appProperties: ApplicationProperties,
    private val adRequestConfigurationBuilder: RequestConfiguration.Builder
) : AdsManager {
    /**
     * Builds a form offering personalized, non-personalized and ad-free choices and loads it. The
     * form shows itself once loaded. The coroutine resumes with an error if loading fails, or with
     * the converted consent status when the user closes the form.
     */
    override suspend fun showConsentDialog(context: Context): ConsentResult =
        suspendCoroutine { cont ->
            // Read by the listener once the form has finished loading
            var consentForm: ConsentForm? = null
            val form = ConsentForm.Builder(
                context, URL("https://www.privacy.example/mobile-app-privacy-policy/")
            ).let {
                it.withPersonalizedAdsOption()
                it.withNonPersonalizedAdsOption()
                it.withAdFreeOption()
                it.withListener(object : ConsentFormListener() {
                    override fun onConsentFormLoaded() {
                        // The non-null assertion relies on consentForm being assigned before
                        // load() is called, so the form exists by the time this callback fires.
                        consentForm!!.show()
                    }

                    override fun onConsentFormError(errorDescription: String?) {
                        cont.resume(
                            ConsentResult.Error(
                                AppError.AdsError.ConsentFormLoadError(
                                    errorDescription
                                )
                            )
                        )
                    }

                    override fun onConsentFormOpened() {}
                    override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {
                        cont.resume(consentStatus.toConsentResult(false, true))
                    }
                })
            }.build()
            // This assignment must come before form.load(), because the loaded callback reads
            // consentForm and would throw on null.
            consentForm = form
            form.load()
        }

    override fun clearUserConsent() = consentInformation.reset()

    /**
     * Returns the current consent status without showing any UI.
     */
    override suspend fun hasUserGrantedConsent(): ConsentResult =
        consentInformation.requestConsentInfo(appProperties.adMobPublisherIds)

    /**
     * Only a NotGranted status opens the dialog. Granted, NotNeeded and Error results are returned
     * unchanged.
     */
    override suspend fun requireUserConsent(context: Context): ConsentResult {
        val consent = consentInformation.requestConsentInfo(appProperties.adMobPublisherIds)
        return if (consent is ConsentResult.NotGranted)
            showConsentDialog(context)
        else
            consent
    }

    override suspend fun showAd(
        activity: Activity,
        adId: String,
        userId: String
    ): Either<AppError, Boolean> {
        // Applies the injected request configuration before every ad request.
        MobileAds.setRequestConfiguration(adRequestConfigurationBuilder.build())
        Logger.instance.d("Ad - Checking consent info...")
        // Granted takes its personalization flag from the consent result, while NotNeeded always
        // requests non-personalized ads. Errors and NotGranted return without loading an ad.
        return consentInformation.requestConsentInfo(appProperties.adMobPublisherIds).let { result ->
            when (result) {
                is ConsentResult.Granted -> loadAndShowAd(activity, result.enablePersonalizedAds, adId, userId)
                is ConsentResult.Error -> Either.Error(AppError.AdsError.ConsentCheckError(result.error))
                is ConsentResult.NotGranted -> Either.Error(AppError.AdsError.ConsentNotGrantedError)
                is ConsentResult.NotNeeded -> loadAndShowAd(activity, false, adId, userId)
            }
        }
    }

    /**
     * Works in two phases: it suspends until the ad loads, then suspends again until the shown ad
     * produces a reward, a close or a show failure.
     */
    private suspend fun loadAndShowAd(activity: Activity, personalizedAds: Boolean, adId: String, userId: String): Either<AppError, Boolean> {
        val loadResult = suspendCoroutine<Either<AppError, RewardedAd>> { continuation ->
            val adRequestBuilder = AdRequest.Builder().apply {
                // Without personalization consent, the npa network extra is added so AdMob serves
                // non-personalized ads.
                if (!personalizedAds)
                    addNetworkExtrasBundle(AdMobAdapter::class.java, bundleOf("npa" to "1"))
            }.build()

            Logger.instance.d("Loading Ad ...")

            // adId is the unit the ad loads from. The userId argument goes out as the
            // server-side verification user id.
            val rewardedAd = RewardedAd(activity, adId).apply {
                setServerSideVerificationOptions(
                    ServerSideVerificationOptions.Builder().setUserId(userId).build()
                )
            }
            rewardedAd.loadAd(adRequestBuilder, object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    continuation.resume(Either.Value(rewardedAd))
                }

                // Every load error code collapses into the same UnknownError, so the code itself
                // is discarded.
                override fun onRewardedAdFailedToLoad(errorCode: Int) {
                    continuation.resume(Either.Error(AppError.AdsError.ShowingAdError.UnknownError))
                }
            })
        }

        // A failed load returns here with its error, and the show phase never runs.
        val rewardedAd = when (loadResult) {
            is Either.Error -> return loadResult
            is Either.Value -> loadResult.value
        }

        Logger.instance.d("Ad loaded, showing...")

        // The cancellable variant exposes isActive, which the close callback uses to avoid
        // resuming twice.
        return suspendCancellableCoroutine<Either<AppError, Boolean>> { continuation ->
            rewardedAd.show(activity, object : RewardedAdCallback() {
                override fun onUserEarnedReward(reward: RewardItem) {
                    Logger.instance.d("Ad reward earned ${reward.type}")
                    continuation.resume(Either.Value(true))
                }

                override fun onRewardedAdOpened() {
                    Logger.instance.d("Ad opened")
                }

                override fun onRewardedAdFailedToShow(error: Int) {
                    // Maps known show-failure codes to specific errors. For example, code 2
                    // becomes AdNotReadyError, and any code not listed becomes UnknownError.
                    val showingError = when (error) {
                        1 -> AppError.AdsError.ShowingAdError.AdReusedError
                        2 -> AppError.AdsError.ShowingAdError.AdNotReadyError
                        3 -> AppError.AdsError.ShowingAdError.AppNotInForegroundError
                        0 -> AppError.AdsError.ShowingAdError.InternalAdError
                        else -> AppError.AdsError.ShowingAdError.UnknownError
                    }

                    Logger.instance.e("Ad failed to show ${showingError.message}")
                    continuation.resume(Either.Error(showingError))
                }

                // If the user closes the ad without earning a reward, the result is false. After a
                // reward, the earlier true result stands.
                override fun onRewardedAdClosed() {
                    Logger.instance.d("Ad closed")
                    // The reward callback may already have resumed the coroutine
                    if (continuation.isActive)
                        continuation.resume(Either.Value(false))
                }
            })
        }
    }
}
