/*
 * Binds the welcome layout to WelcomeViewState. The start button sends a start action. Each render
 * sets the button's progress and enabled flags and forwards the video state to a looping video
 * component. A SignedIn state also emits a navigation action, and an Error state goes to the error
 * delegate for display.
 */
package com.melrelio.android.screen.authentication.welcome

import androidx.lifecycle.lifecycleScope
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentWelcomeBinding
import com.melrelio.android.extensions.setOnClickListenerDebounced
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class WelcomeViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentWelcomeBinding,
    private val actionConsumer: ActionConsumer<WelcomeAction>,
    private val errorDelegate: ErrorDelegate
) : UiComponent<WelcomeViewState>(componentOwner) {

    private val loopingVideoViewComponent: LoopingVideoViewComponent =
        LoopingVideoViewComponent(this, binding.compFullScreenVideo, R.raw.landing_page_video)

    init {
        WelcomePagerComponent(componentOwner, binding)
        binding.start.setOnClickListenerDebounced(lifecycleScope) {
            actionConsumer.onAction(WelcomeAction.OnStartClicked())
        }
    }

    override fun onRender(state: WelcomeViewState, oldState: WelcomeViewState?) {
        binding.start.progress = state is WelcomeViewState.Loading
        when {
            state is WelcomeViewState.Idle -> {
                binding.start.progress = false
                binding.start.isEnabled = true
            }
            state is WelcomeViewState.Loading -> {
                binding.start.progress = true
            }
            state is WelcomeViewState.SignedIn -> {
                binding.start.progress = true
                binding.start.isEnabled = false
                // Sent on each render of a SignedIn state, since oldState is not checked.
                actionConsumer.onAction(WelcomeAction.NavigateToHome)
            }
            else -> {
                binding.start.progress = false
                errorDelegate.resolveError(
                    binding.root,
                    (state as WelcomeViewState.Error).appError
                )
            }
        }
        // Video rendering runs for every state, independent of the branch taken above.
        loopingVideoViewComponent.render(state.videoState)
    }
}
