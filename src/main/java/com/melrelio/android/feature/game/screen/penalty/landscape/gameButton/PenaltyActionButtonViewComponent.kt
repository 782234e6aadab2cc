/*
 * Renders the penalty screen's round action button from a GameButtonViewState and turns presses on
 * it into GameButtonActions for the supplied consumer. onRender sets the button's visibility,
 * colours, icon, label, enabled flags, stats badge and two timers from each new state. The touch
 * listener reads the stored state when a press begins and maps it to an action. One shared
 * ValueAnimator drains the circular progress over a countdown state's remaining time, and a
 * CountDownTextView shows the wait before the next game. onDestroy cancels the animator and stops
 * the countdown text.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameButton

import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.melrelio.android.R
import com.melrelio.android.extensions.applyOffset
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.getDimension
import com.melrelio.android.extensions.makeLastLetterSmallerSpannable
import com.melrelio.android.extensions.tintRes
import com.melrelio.android.extensions.valueAnimator
import com.melrelio.android.feature.game.databinding.CompPenaltyActionButtonBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.widget.CountDownTextView
import com.melrelio.tools.Time
import com.melrelio.tools.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Duration

class PenaltyActionButtonViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: CompPenaltyActionButtonBinding,
    @Assisted val actionConsumer: ActionConsumer<in GameButtonAction>
) : UiComponent<GameButtonViewState>(componentOwner) {

    /**
     * Assisted factory: Dagger builds the component with the owner, binding and consumer passed in
     * at the call site.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: CompPenaltyActionButtonBinding,
            actionConsumer: ActionConsumer<in GameButtonAction>
        ): PenaltyActionButtonViewComponent
    }

    /**
     * One animator is reused across renders. It moves the circular progress linearly from 1000 to
     * 0, so 1000 shows a full ring and 0 an empty one.
     */
    private val animator = valueAnimator { valueAnimator ->
        valueAnimator.setIntValues(1000, 0)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { binding.circularProgress.progress = it.animatedValue as Int }
    }

    init {
        // Acts on touch-down rather than on a click. The framework skips touch listeners on a
        // disabled view, so a state that is in progress gets no presses.
        binding.gameButton.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Maps the current state to an action. A paid game opens the store instead of
                // joining when the player lacks enough coins, and a null state yields no action.
                val action: GameButtonAction? = when (state) {
                    null -> null
                    is GameButtonViewState.GameCountDown.JoinFreeGame -> GameButtonAction.JoinGame
                    is GameButtonViewState.GameCountDown.JoinPaidGame -> {
                        if ((state as GameButtonViewState.GameCountDown.JoinPaidGame).hasEnoughLiveCoins) GameButtonAction.JoinGame
                        else GameButtonAction.OpenStore
                    }
                    is GameButtonViewState.Targeting.TargetReadyToSend -> GameButtonAction.SentTarget
                    is GameButtonViewState.ExtraLife.ExtraLifeFull -> GameButtonAction.UseExtraLife
                    is GameButtonViewState.ExtraLife.ExtraLifeCountDown -> GameButtonAction.UseExtraLife
                    else -> {
                        // Any other state logs an error and produces no action.
                        Logger.instance.e("Invalid OnClick action", null)
                        null
                    }
                }
                // Only a mapped action consumes the event. Returning false otherwise lets the
                // button handle the touch as usual. performClick keeps accessibility click
                // handling in step with the consumed touch.
                if (action != null) {
                    view.performClick()
                    actionConsumer.onAction(action)
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    override fun onDestroy() {
        // Stops the progress animation and the countdown text so neither keeps updating the
        // binding after destroy.
        animator.cancel()
        animator.removeAllListeners()
        binding.countDown.stop()
    }

    override fun onRender(state: GameButtonViewState, oldState: GameButtonViewState?) {
        // Hidden collapses the whole button and touches no other binding, so those keep their
        // previous values.
        if (state is GameButtonViewState.Hidden) {
            binding.actionButton.visibility = View.GONE
        } else {
            binding.actionButton.visibility = View.VISIBLE
            binding.circularProgress.backgroundTintList =
                context.tintRes(state.progressBackgroundColorRes)
            // ExtraLife is tested first, so a state that matches both it and CountDown gets the
            // drawable's own untinted colours.
            when (state) {
                is GameButtonViewState.ExtraLife -> binding.circularProgress.progressDrawable.setTintList(null)
                is GameButtonViewState.CountDown -> binding.circularProgress.progressDrawable
                    .setTint(context.getColorInt(R.color.aqua60))
                else -> binding.circularProgress.progressDrawable
                    .setTint(context.getColorInt(R.color.aqua20))
            }

            // Icon size, tint and drawable all come from the state's icon. A null icon removes the
            // icon.
            state.icon?.let {
                binding.gameButton.iconSize = context.getDimension(it.sizeRes).toInt()
                binding.gameButton.setIconTintResource(it.tintRes)
                binding.gameButton.setIconResource(it.contentRes)
            } ?: run {
                binding.gameButton.icon = null
            }
            // Null overlay text clears the label. Otherwise the last character is drawn at 85%
            // size.
            binding.gameButton.text =
                state.overlayText?.let { it.makeLastLetterSmallerSpannable(0.85f) }
            state.buttonBackground.let { btnBackState ->
                when (btnBackState) {
                    is GameButtonViewState.Filling.Tint -> {
                        binding.gameButton.backgroundTintList =
                            binding.gameButton.context.tintRes(btnBackState.tintRes)
                    }
                    is GameButtonViewState.Filling.Gradient -> {
                        val gradientBackground = GradientDrawable(
                            btnBackState.orientation,
                            btnBackState.colorRes.map { binding.gameButton.context.getColorInt(it) }
                                .toIntArray()
                        ).apply {
                            // The gradient is drawn as an oval, and the tint list is cleared
                            // because a tint would override the gradient colours.
                            shape = GradientDrawable.OVAL
                        }
                        binding.gameButton.background = gradientBackground
                        binding.gameButton.backgroundTintList = null
                    }
                }
            }
            // Only a Processable state that is in progress disables the button. Every other state
            // stays enabled.
            binding.gameButton.isEnabled =
                !((state as? GameButtonViewState.Processable)?.inProgress ?: false)
            // only a processable state that is not in progress is clickable
            binding.gameButton.isClickable =
                (state as? GameButtonViewState.Processable)?.inProgress?.not() ?: false
            // The stats badge appears only for Score states and is fed their score view state.
            if (state is GameButtonViewState.Score) {
                binding.fabStats.state = state.scoreViewState
                binding.fabStats.visibility = View.VISIBLE
            } else {
                binding.fabStats.visibility = View.GONE
            }

            if (state is GameButtonViewState.CountDown) {
                val endsAt = state.endsAt
                // Elapsed time under one second counts as zero when sizing the animation, but the
                // raw value is still used as the start offset.
                val rawTimePassed = state.timePassed()
                val timePassed = rawTimePassed.let {
                    if (it.seconds < 1) Duration.ZERO
                    else it
                }
                // Example: with endsAt 10 s away and 3 s passed, the animation lasts 13 s with a
                // 3000 ms offset. With 0.5 s passed, it lasts 10 s with a 500 ms offset.
                val timeLeft = Duration.between(Time.now(), endsAt).plus(timePassed)
                // An expired countdown leaves the animator and the progress as they were.
                if (timeLeft <= Duration.ZERO) {
                    // not doing anything
                } else {
                    // Cancelling first lets the animation restart with the new duration and
                    // offset.
                    animator.cancel()
                    animator.duration = timeLeft.toMillis()
                    animator.applyOffset(rawTimePassed.toMillis())
                    animator.start()
                }
            } else {
                // Non-countdown states stop the animation and show a full ring.
                animator.cancel()
                binding.circularProgress.progress = 1000 // todo move to UiState
            }
            if (state is GameButtonViewState.WaitingForNextGame) {
                binding.countDown.visibility = View.VISIBLE
                // The countdown text hides itself when endsAt is reached.
                binding.countDown.start(state.endsAt, CountDownTextView.Format.mtSt) {
                    binding.countDown.visibility = View.GONE
                }
            } else {
                binding.countDown.visibility = View.GONE
                // Leaving the waiting state stops a countdown that is still running from an
                // earlier state.
                if (binding.countDown.isActive) binding.countDown.stop()
            }

        }
    }
}
