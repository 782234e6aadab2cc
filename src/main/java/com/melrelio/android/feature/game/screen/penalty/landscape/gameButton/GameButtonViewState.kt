/*
 * Models each state of one game button on the landscape penalty screen as a sealed hierarchy,
 * where every state supplies a background fill, an optional icon and optional overlay text. Three
 * interfaces add capabilities across branches: Score carries a score view state, CountDown carries
 * a deadline with its starting length, and Processable flags an action in flight. Code drawing the
 * button can match on the concrete type or test for these interfaces. Backgrounds and icons are
 * computed getters, so each read builds a new object. Hidden has no background and throws if one
 * is read, so callers must handle it before reading buttonBackground.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameButton

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.melrelio.android.R
import com.melrelio.android.feature.game.screen.penalty.state.ScoreViewState
import java.time.Duration
import java.time.LocalDateTime

sealed class GameButtonViewState {
    /**
     * Not open, so every state shares this progress color and no subclass can change it.
     */
    val progressBackgroundColorRes = R.color.aqua20
    abstract val buttonBackground: Filling
    abstract val icon: Icon?
    open val overlayText: String? = null

    object Hidden : GameButtonViewState() {
        /**
         * Reading this always throws, so drawing code must skip the background for Hidden.
         */
        override val buttonBackground: Filling get() = throw UnsupportedOperationException("Hidden background can't set background!")
        override val icon: Icon? get() = null
    }

    /**
     * The size defaults to the general game icon dimen; ExtraLife is the only state here that
     * passes another dimen.
     */
    data class Icon(@DrawableRes val contentRes: Int, @ColorRes val tintRes: Int, @DimenRes val sizeRes: Int = R.dimen.game_general_icon_size)

    sealed class Filling {
        data class Tint(@ColorRes val tintRes: Int) : Filling()
        /**
         * A plain class rather than a data class, so equality is by reference, and each read of
         * ExtraLife's background builds a new instance that is not equal to the last.
         */
        class Gradient(val orientation: GradientDrawable.Orientation, @ColorRes val colorRes: IntArray) : Filling()
    }

    data class WaitingForNextGame(
        override val endsAt: LocalDateTime,
        override val initialDuration: Duration
    ) : GameButtonViewState(), CountDown {
        /**
         * A transparent tint, so the waiting state shows only its countdown and no fill or icon.
         */
        override val buttonBackground get() = Filling.Tint(android.R.color.transparent)
        override val icon: Icon? get() = null
    }

    sealed class GameCountDown : GameButtonViewState(), CountDown {

        data class JoinFreeGame(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val inProgress: Boolean
        ) : GameCountDown(), Processable {
            override val buttonBackground get() = Filling.Tint(R.color.aqua)
            override val icon get() = Icon(R.drawable.ic_join_game, R.color.white)
        }

        data class JoinPaidGame(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val inProgress: Boolean,
            val hasEnoughLiveCoins: Boolean,
            val joinGameFee: Int,
        ) : GameCountDown(), Processable {
            override val buttonBackground get() = Filling.Tint(R.color.aqua)
            override val icon
                get() = Icon(
                    contentRes = if (hasEnoughLiveCoins) R.drawable.ic_livecoin else R.drawable.ic_store,
                    tintRes = R.color.white
                )
            /**
             * With enough coins and a fee of 5, the button shows a livecoin icon with "5" over it;
             * without enough coins, it shows a store icon and no text.
             */
            override val overlayText get() = if (hasEnoughLiveCoins) joinGameFee.toString() else null
        }

        data class GameJoined(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration
        ) : GameCountDown(), Score {
            /**
             * A joined game has no score yet, so this always reports 0 and 0.
             */
            override val scoreViewState get() = ScoreViewState(0, 0)
            override val buttonBackground get() = Filling.Tint(R.color.aqua10)
            override val icon get() = Icon(R.drawable.ic_check, R.color.aqua)
        }
    }

    data class InGameIdle(override val scoreViewState: ScoreViewState) : GameButtonViewState(),
        Score {
        override val buttonBackground get() = Filling.Tint(R.color.aqua10)
        override val icon: Icon? get() = null
    }

    /**
     * Both extra-life states share this gradient and icon; only ExtraLifeCountDown also counts
     * down.
     */
    sealed class ExtraLife : GameButtonViewState(), Score, Processable {
        override val buttonBackground
            get() = Filling.Gradient(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(R.color.dodger_blue, R.color.cornflower_blue, R.color.amethyst, R.color.hollywood_cerise)
            )

        override val icon get() = Icon(R.drawable.ic_extra_life_stroke, R.color.white, R.dimen.game_extra_life_icon_size)

        data class ExtraLifeFull(override val scoreViewState: ScoreViewState, override val inProgress: Boolean) : ExtraLife()
        data class ExtraLifeCountDown(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState,
            override val inProgress: Boolean
        ) : ExtraLife(), CountDown

    }

    /**
     * Every targeting state counts down and shows the score; only TargetReadyToSend can report an
     * action in progress.
     */
    sealed class Targeting : GameButtonViewState(), Score, CountDown {
        data class TargetIdle(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState
        ) : Targeting() {
            override val buttonBackground get() = Filling.Tint(R.color.aqua10)
            override val icon: Icon? get() = null
        }

        data class TargetReadyToSend(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState,
            override val inProgress: Boolean,
        ) : Targeting(), Processable {
            override val buttonBackground get() = Filling.Tint(R.color.aqua)
            override val icon get() = Icon(R.drawable.ic_target, R.color.white)
        }

        data class TargetSent(
            override val endsAt: LocalDateTime,
            override val initialDuration: Duration,
            override val scoreViewState: ScoreViewState,
        ) : Targeting() {
            override val buttonBackground get() = Filling.Tint(R.color.aqua10)
            override val icon get() = Icon(R.drawable.ic_check, R.color.aqua)
        }
    }

    interface Score {
        val scoreViewState: ScoreViewState
    }

    /**
     * timePassed reads the system clock on each call, so its result grows over time. With
     * initialDuration 30s and endsAt 10s away, it gives 30s − 10s = 20s; once endsAt has passed,
     * the remaining part is negative and the result exceeds initialDuration.
     */
    interface CountDown {
        val endsAt: LocalDateTime
        val initialDuration: Duration

        // Elapsed part of the countdown: the initial duration minus what is left until endsAt.
        fun timePassed(): Duration = initialDuration.minus(Duration.between(LocalDateTime.now(), endsAt))
    }

    /**
     * Shared by the states whose button action can be pending, so the UI can show progress on the
     * same button.
     */
    interface Processable {
        val inProgress: Boolean
    }
}
