/*
 * Serves as the abstract base for store screens. It inflates FragmentStoreBinding, builds a
 * StoreViewComponent wired to the subclass's stateHolder and two action consumers, and binds that
 * component to stateHolder.state. Billing actions start the purchase flow. Ad actions look up the
 * current user and run showAd, which reports progress, errors and balance loading back to
 * stateHolder as StoreActions. Subclasses must supply stateHolder and navigationIconAction before
 * bindComponents runs, because the factory reads both there.
 */
package com.melrelio.android.screen.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melrelio.android.databinding.FragmentStoreBinding
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.main.ScreenProperties
import com.melrelio.android.shared.ads.AdsManager
import com.melrelio.android.shared.ads.ConsentResult
import com.melrelio.android.shared.billing.PurchaseManager
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.launch

abstract class StoreFragment(
    private val storeViewComponentFactory: StoreViewComponent.Factory,
    private val purchaseManager: PurchaseManager,
    private val userRepository: UserRepository,
    private val adsManager: AdsManager,
) : MelreLioFragment<ViewBinding>() {

    abstract val stateHolder: StoreStateHolder

    abstract val navigationIconAction: (() -> Unit)?

    private val billingActionConsumer = object : ActionConsumer<BillingAction> {
        override fun onAction(action: BillingAction) {
            Logger.v("Action: $action")
            CrashReporter.instance.log("Action: $action")

            // The launch runs in the fragment's lifecycle scope, so pending work is cancelled when
            // that scope ends.
            lifecycleScope.launch {
                when (action) {
                    is BillingAction.LaunchBillingFlow -> purchaseManager.launchBillingFlow(requireActivity(), action.skuDetails)
                }.exhaustive
            }
        }
    }

    private val adActionConsumer = object : ActionConsumer<AdAction> {
        override fun onAction(action: AdAction) {
            Logger.v("Action: $action")
            CrashReporter.instance.log("Action: $action")

            lifecycleScope.launch {
                when (action) {
                    is AdAction.ShowAd -> {
                        val adId = action.adId
                        // The user id is looked up again on every ad action rather than cached.
                        val userId = userRepository.requireUser().user.id
                        showAd(adId, userId)
                    }
                }.exhaustive
            }
        }
    }

    override val screenProperties = ScreenProperties(true)

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return FragmentStoreBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun bindComponents(
        viewBinding: ViewBinding,
        savedInstanceState: Bundle?,
    ) {
        // The cast holds because inflateView always returns a FragmentStoreBinding.
        viewBinding as FragmentStoreBinding

        bindComponents(
            binding = viewBinding,
        )
    }

    fun bindComponents(
        binding: FragmentStoreBinding,
    ) {
        val storeViewComponent = storeViewComponentFactory.create(
            componentOwner = this,
            binding = binding,
            action = stateHolder,
            navigateUp = navigationIconAction,
            billingAction = billingActionConsumer,
            adAction = adActionConsumer,
        )
        bindTo(storeViewComponent, stateHolder.state)
    }

    private suspend fun showAd(adId: String, userId: String) {
        // The loading indicator is shown before the consent check, and every path below posts
        // HideAdLoadingProgress.
        stateHolder.onAction(StoreAction.ShowAdLoadingProgress)

        // Granted and NotNeeded both go on to show the ad. NotGranted becomes a
        // ConsentNotGrantedError, and a consent Error passes its own error through, so only
        // consent that is granted or not needed reaches adsManager.showAd.
        val adResult = when (val result = adsManager.requireUserConsent(context = requireContext())) {
            is ConsentResult.Granted, ConsentResult.NotNeeded -> {
                val activity = requireActivity()
                adsManager.showAd(
                    activity = activity,
                    adUnitId = adId,
                    userId = userId,
                )
            }
            is ConsentResult.NotGranted -> Either.Error(error = AppError.AdsError.ConsentNotGrantedError)
            is ConsentResult.Error -> Either.Error(error = result.error)
        }.exhaustive

        when (adResult) {
            is Either.Error -> {
                // The error is posted before the progress is hidden, so the state holder sees the
                // error while loading is still marked.
                stateHolder.onAction(StoreAction.Error(error = adResult.error))
                stateHolder.onAction(StoreAction.HideAdLoadingProgress)
            }
            is Either.Value -> {
                stateHolder.onAction(StoreAction.HideAdLoadingProgress)
                // Only a true value moves on to the balance loading indicator; false ends with
                // just the ad progress hidden.
                if (adResult.value) {
                    stateHolder.onAction(StoreAction.ShowBalanceLoadingProgress)
                } else Unit
            }
        }.exhaustive
    }
}
