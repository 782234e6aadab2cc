/*
 * Models the states of a landscape penalty game button as a sealed hierarchy, so a `when` over it
 * has to cover each case. Three mix-in interfaces add shared data: CountDown carries an end time
 * and a full duration, Score carries a score view state, and Processable carries an in-progress
 * flag. Nested sealed groups let callers match a whole phase at once, and the interfaces let them
 * read timers or scores without naming the exact state.
 */
package com.melrelio.android.screen.game.penalty.landscape.gameButton

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import com.melrelio.android.R
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.game.penalty.ScoreViewState
import java.time.Duration
import java.time.LocalDateTime

sealed class GameButtonViewState : State {

    /**
     * Declared on the base class and not open, so every state gives the same color resource.
     */
    val progressBackgroundColorRes: Int = R.color.aqua20

    data class WaitingForNextGame(
        override val endsAt: LocalDateTime,
        override val initialDuration: Duration
    ) : GameButtonViewState(), CountDown

    /**
     * Each subclass is a CountDown, so matching this group is enough to read endsAt and
     * initialDuration.
     */
    sealed class GameCountDown : GameButtonViewState(), CountDown {

        data class JoinFreeGame(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val inProgress: Boolean
        ) : GameCountDown(), Processable

        data class JoinPaidGame(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val inProgress: Boolean,
            val hasEnoughLiveCoins: Boolean,
            val joinGameFee: Int
        ) : GameCountDown(), Processable

        data class GameJoined(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState
        ) : GameCountDown(), Score

    }

    data class InGameIdle(
        override val scoreViewState: ScoreViewState
    ) : GameButtonViewState(), Score

    /**
     * Every targeting state carries both a score and a timer, but only TargetReadyToSend is
     * Processable.
     */
    sealed class Targeting : GameButtonViewState(), Score, CountDown {

        data class TargetIdle(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState,
        ) : Targeting()

        data class TargetReadyToSend(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState,
            override val inProgress: Boolean,
        ) : Targeting(), Processable

        data class TargetSent(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState
        ) : Targeting()

    }

    /**
     * All extra-life states carry a score and a progress flag, and only ExtraLifeCountDown adds a
     * timer.
     */
    sealed class ExtraLife : GameButtonViewState(), Score, Processable {

        data class ExtraLifeFull(
            override val scoreViewState: ScoreViewState,
            override val inProgress: Boolean
        ) : ExtraLife()

        data class ExtraLifeCountDown(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState,
            override val inProgress: Boolean
        ) : ExtraLife(), CountDown

        companion object {
            /**
             * Inclusive on both ends, so it holds eight values.
             */
            val EXTRA_LIVE_ROUND_RANGE = (1..8)
        }

    }

    /**
     * Not a GameButtonViewState subclass, so it is never a button state itself.
     */
    sealed class Filling {

        data class Tint(@ColorRes val tintRes: Int) : Filling()

        /**
         * A plain class, not a data class, so two instances compare by reference even with equal
         * fields.
         */
        class Gradient(
            val orientation: GradientDrawable.Orientation,
            @ColorRes val colorRes: IntArray
        ) : Filling()

    }

    interface CountDown {

        val endsAt: LocalDateTime

        /**
         * Kept apart from endsAt, which on its own gives only the remaining time.
         */
        val initialDuration: Duration

    }

    interface Score {
        val scoreViewState: ScoreViewState
    }

    interface Processable {
        val inProgress: Boolean
    }

}
