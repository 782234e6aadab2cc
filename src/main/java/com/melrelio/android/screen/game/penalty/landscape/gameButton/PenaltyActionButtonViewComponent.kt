/*
 * Drives the penalty action button's circular progress bar, countdown view and clicks. A linear
 * ValueAnimator empties the progress bar, a click listener turns the view state it was built with
 * into a GameButtonAction for the consumer, and a callback hides the countdown view. Detaching
 * from the window cancels the animator and stops the countdown, so no further progress updates
 * reach the binding.
 */
package com.melrelio.android.screen.game.penalty.landscape.gameButton

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnStart
import androidx.core.view.isGone
import com.melrelio.android.databinding.CompPenaltyActionButtonBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ScopedViewComponent
import com.melrelio.domain.Logger
import com.melrelio.domain.repository.TimeRepository
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class PenaltyActionButtonViewComponent
@AssistedInject
constructor(
    @Assisted binding: CompPenaltyActionButtonBinding,
    @Assisted actionConsumer: ActionConsumer<in GameButtonAction>,
    private val timeRepository: TimeRepository
) : ScopedViewComponent<GameButtonViewState, CompPenaltyActionButtonBinding>(binding) {

    // An ActionConsumer<in GameButtonAction> accepts GameButtonAction or any supertype, and every
    // onAction call below passes a GameButtonAction.
    private val actionConsumer = actionConsumer as ActionConsumer<GameButtonAction>
    private val animator: ValueAnimator

    init {
        animator = ValueAnimator().apply {
            // Progress runs from 1000 down to 0, so the bar starts full and empties; with
            // LinearInterpolator it shows 500 halfway through the duration.
            setIntValues(1000, 0)
            interpolator = LinearInterpolator()
            // Resetting to 1000 on start means a restarted run begins from a full bar even if the
            // previous run was cancelled partway.
            doOnStart {
                binding.circularProgress.progress = 1000
            }
            addUpdateListener {
                // animatedValue is an Int here because the values were given through setIntValues.
                binding.circularProgress.progress = it.animatedValue as Int
            }
        }
    }

    // Stops the progress animation and the countdown once the view leaves the window, so nothing
    // keeps updating a detached binding.
    override fun onDetachedFromWindow() {
        animator.cancel()
        animator.removeAllListeners()
        binding.countDown.stop()
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(
            binding: CompPenaltyActionButtonBinding,
            actionConsumer: ActionConsumer<in GameButtonAction>
        ): PenaltyActionButtonViewComponent
    }

    private inner class ButtonClickListener(
        private val state: GameButtonViewState
    ) : View.OnClickListener {

        /**
         * Uses the state captured when this listener was created, not any later one. Free games
         * and paid games with enough coins join, paid games without enough coins open the store, a
         * ready target is sent, and both extra-life states use a life.
         */
        override fun onClick(view: View) {
            val LifeAction = GameButtonAction.UseExtraLife
            val JoinAction = GameButtonAction.JoinGame
            when {
                state is GameButtonViewState.GameCountDown.JoinFreeGame ->
                    actionConsumer.onAction(JoinAction)
                state is GameButtonViewState.GameCountDown.JoinPaidGame -> {
                    if (state.hasEnoughLiveCoins)
                        actionConsumer.onAction(JoinAction)
                    else
                        actionConsumer.onAction(GameButtonAction.OpenStore)

                }
                state is GameButtonViewState.Targeting.TargetReadyToSend ->
                    actionConsumer.onAction(GameButtonAction.SentTarget)
                state is GameButtonViewState.ExtraLife.ExtraLifeFull ->
                    actionConsumer.onAction(LifeAction)
                state is GameButtonViewState.ExtraLife.ExtraLifeCountDown ->
                    actionConsumer.onAction(LifeAction)
                else -> Logger.instance.e("Invalid OnClick action", null)
            }

        }
    }

    // Callback that hides the countdown view; isGone = true sets visibility to GONE, so the view
    // no longer takes layout space.
    private inner class RenderGameDurationCountDown() : () -> Unit {

        override fun invoke() { binding.countDown.isGone = true }
    }
}
