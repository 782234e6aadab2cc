/*
 * Wires the profile menu's buttons and renders its state. In-app destinations go to the navigation
 * consumer, legal, help and form links open through the root view, and sign-out and error clearing
 * go to the menu action consumer. The ads consent dialog runs in a coroutine on the component's
 * lifecycle scope. Each render toggles the consent row and shows any pending error once.
 */
package com.melrelio.android.screen.home.profile.menu

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentProfileBinding
import com.melrelio.android.extensions.openUrl
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.screen.home.profile.ProfileNavigationAction
import com.melrelio.android.shared.ads.AdsManager
import kotlinx.coroutines.launch

class ProfileMenuViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentProfileBinding,
    private val actionConsumer: ActionConsumer<ProfileMenuAction>,
    private val navigationActionConsumer: ActionConsumer<ProfileNavigationAction>,
    private val errorDelegate: ErrorDelegate,
    adsManager: AdsManager
) : UiComponent<ProfileMenuState>(componentOwner) {

    /**
     * All listeners are attached once, at construction, so later renders only change visibility
     * and errors.
     */
    init {
        binding.passwordButton.setOnClickListener {
            navigationActionConsumer(ProfileNavigationAction.ShowChangePassword)
        }

        binding.howToPlayButton.setOnClickListener {
            navigationActionConsumer(ProfileNavigationAction.ShowHowToPlay)
        }

        binding.officialRules.setOnClickListener {
            binding.rootView.openUrl("https://www.football-app.example/how-to-play/")
        }

        binding.termsButton.setOnClickListener {
            binding.rootView.openUrl("https://www.football-app.example/terms_and_conditions/")
        }

        binding.privacyPolicyButton.setOnClickListener {
            binding.rootView.openUrl("https://www.football-app.example/mobile-app-privacy-policy/")
        }

        binding.requestRefund.setOnClickListener {
            binding.rootView.openUrl("https://docs.google.com/forms/d/e/REFUND_FORM_ID/viewform")
        }

        binding.reportProblem.setOnClickListener {
            binding.rootView.openUrl("https://docs.google.com/forms/d/e/PROBLEM_REPORT_FORM_ID/viewform")
        }

        binding.changeAdsConsent.setOnClickListener {
            // The consent dialog call is launched in a coroutine, so it may suspend without
            // blocking the click handler, and it is cancelled along with that lifecycle.
            lifecycleScope.launch {
                adsManager.showConsentDialog(context)
            }
        }

        binding.signOutButton.setOnClickListener {
            actionConsumer.onAction(ProfileMenuAction.SignOut)
        }

        // The version shown is a fixed string passed into the resource format, not read from the
        // installed package.
        binding.appVersion.text = getString( R.string.profile_app_version_format, "3.3.1"
        )
    }

    override fun onRender(state: ProfileMenuState, previousState: ProfileMenuState?) {
        binding.changeAdsConsent.isVisible = state.showChangeAdsConsent
        // The divider follows the same flag, so hiding the consent row never leaves a divider
        // behind.
        binding.changeAdsConsentDivider.divider.isVisible = state.showChangeAdsConsent

        state.error?.let {
            // The error is consumed before it is shown, so a later render of a state carrying the
            // same error does not display it again.
            actionConsumer.onAction(ProfileMenuAction.ConsumeError)
            errorDelegate.resolveError(binding.rootView, it)
        }
    }

    /**
     * Create takes no error delegate or ads manager, so the implementation must supply both.
     */
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentProfileBinding,
            actionConsumer: ActionConsumer<ProfileMenuAction>,
            navigationActionConsumer: ActionConsumer<ProfileNavigationAction>
        ): ProfileMenuViewComponent
    }
}
