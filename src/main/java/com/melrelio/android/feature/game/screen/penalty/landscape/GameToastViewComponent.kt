/*
 * Shows one TextView toast chosen from the penalty view state: the player status decides first,
 * then, for players waiting on the next game, the game status and the entry fee state choose the
 * message. Paid-game messages are built as spanned text with a coin image placed in front of the
 * fee. When no message applies, the view is hidden.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
import android.text.style.ImageSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.extensions.drawable
import com.melrelio.android.feature.game.screen.penalty.PenaltyAction
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewState
import com.melrelio.android.game.R as GameR
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.score.PlayerStatus

class GameToastViewComponent(
    componentOwner: ComponentOwner,
    val toastView: TextView,
) : UiComponent<PenaltyViewState>(componentOwner, null) {

    /**
     * The binding wraps the toastView passed in, so the component's root is the toast itself.
     */
    override val binding: ViewBinding = ViewBinding { toastView }

    /**
     * Builds a new span on each call, with the coin drawable tinted white and sized by the toast
     * coin dimension.
     */
    private fun livecoinsSpan() =
        ImageSpan(context.drawable(R.drawable.ic_livecoin, R.color.white, GameR.dimen.toast_live_coin_size), ALIGN_BASELINE)

    override fun onRender(currentState: PenaltyViewState, previousState: PenaltyViewState?) {
        val gameStatus = currentState.currentGame.status
        val entryFeeState = currentState.entryFeeState
        // Active players never get a toast, and eliminated players get the extra-life hint only
        // when extra life is enabled.
        val toastText: CharSequence? = when (currentState.playerStatus) {
            is PlayerStatus.Active -> null
            is PlayerStatus.Eliminated -> if (currentState.isExtraLifeEnabled) context.getString(R.string.use_extra_life_or_wait_for_the_next_game) else null
            PlayerStatus.WaitingForNextGameToStart -> when (gameStatus) {
                GameStatus.WaitingForPlayersToJoin -> when {
                    // This branch must be checked before the plain hasEntryFee branch, because
                    // that one also matches and would hide the not-enough-coins message.
                    entryFeeState.hasEntryFee &&
                        !entryFeeState.hasEnoughLiveCoins -> {
                        val gameFee = entryFeeState.gameFee
                        SpannableStringBuilder().apply {
                            // The space is the text the image span covers, so a fee of 50 reads as
                            // coin image, "50 ", then the message.
                            append(" ", livecoinsSpan(), SPAN_EXCLUSIVE_EXCLUSIVE)
                            append("$gameFee ")
                            append(context.getString(R.string.game_toast_join_paid_game_not_enough_coins))
                        }.let { SpannedString(it) }
                    }
                    entryFeeState.hasEntryFee -> {
                        val gameFee = entryFeeState.gameFee
                        SpannableStringBuilder().apply {
                            append(context.getString(R.string.game_toast_join_paid_game))
                            append(" ")
                            // Here the coin and fee follow the message, so a fee of 50 reads as
                            // the message, a space, the coin image, then "50".
                            append(" ", livecoinsSpan(), SPAN_EXCLUSIVE_EXCLUSIVE)
                            append("$gameFee")
                        }.let { SpannedString(it) }
                    }
                    else -> context.getString(R.string.game_toast_join)
                }
                else -> R.string.game_toast_waiting_for_next_game.let(context::getString)
            }
        }

        toastView.text = toastText
        // Null text hides the view, so no empty toast keeps its space on screen.
        toastView.visibility = if (toastText == null) GONE else VISIBLE
    }
}
