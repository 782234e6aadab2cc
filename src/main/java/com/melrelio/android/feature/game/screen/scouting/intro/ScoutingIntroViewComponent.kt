/*
 * Renders the scouting intro screen from a ScoutingIntroViewState and turns action button presses
 * into ScoutingIntroAction events. Child components for user stats, game counts, coins, loading,
 * scouting progress and the action button are built over views of one fragment binding, and
 * onRender hands each its slice of the state. The button handler does not receive state directly;
 * it reads the last rendered state to find the selected game. Errors are shown through
 * ErrorDelegate and then reported back with ConsumeError.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.melrelio.android.R
import com.melrelio.android.extensions.load
import com.melrelio.android.feature.cards.feature.CardQualityColor
import com.melrelio.android.feature.game.databinding.CompGameCountStatsBinding
import com.melrelio.android.feature.game.databinding.CompGameUserStatsBinding
import com.melrelio.android.feature.game.databinding.CompScoutingIntroStatsBinding
import com.melrelio.android.feature.game.databinding.CompScoutingLoadingBinding
import com.melrelio.android.feature.game.databinding.FragmentScoutingIntroBinding
import com.melrelio.android.feature.game.screen.Sound
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.GameButtonAction
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.GameStatsViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.UserStatsViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.overlay.CoinsOverlayViewComponent
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager
import com.melrelio.android.feature.game.screen.scouting.intro.state.JoinGameState
import com.melrelio.android.feature.game.screen.scouting.intro.state.ScoutingIntroViewState
import com.melrelio.android.feature.game.screen.scouting.loading.FullScreenLoadingUiComponent
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.tools.logger.Logger

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dev.chrisbanes.insetter.applyInsetter

import java.time.LocalDate
import java.time.Period

import kotlinx.coroutines.launch

class ScoutingIntroViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: FragmentScoutingIntroBinding,
    @Assisted private val actionConsumer: ActionConsumer<ScoutingIntroAction>,
    @Assisted private val navigateToStore: () -> Unit,
    scoutingProgressViewComponentFactory: ScoutingProgressViewComponent.Factory,
    fabViewComponentFactory: PenaltyActionButtonViewComponent.Factory,
    private val errorDelegate: ErrorDelegate,
    private val gameSoundsManager: GameSoundsManager,
) : UiComponent<ScoutingIntroViewState>(componentOwner) {

    /**
     * bind on binding.root looks up the included layout's views by id inside the fragment's root
     * view, so these child bindings share views with the parent binding.
     */
    private val userStatsViewComponent = UserStatsViewComponent(
        componentOwner = this,
        binding = CompGameUserStatsBinding.bind(binding.root),
    )
    private val gameStatsViewComponent = GameStatsViewComponent(
        componentOwner = this,
        binding = CompGameCountStatsBinding.bind(binding.root),
    )
    /**
     * Kept as a raw binding rather than a child component; onRender fills its fields directly.
     */
    private val goalkeeperStatsBinding = CompScoutingIntroStatsBinding.bind(binding.root)

    private val fabViewComponent = fabViewComponentFactory.create(
        componentOwner = this,
        binding = binding.actionButton,
        actionConsumer = object : ActionConsumer<GameButtonAction> {
            override fun onAction(action: GameButtonAction) {
                // If nothing has been rendered yet or no game is selected, the press is dropped.
                val gameItem = state?.selectedGame() ?: return
                when (action) {
                    GameButtonAction.JoinGame -> {
                        // The join action is forwarded from the same coroutine, only after
                        // playSound returns.
                        lifecycleScope.launch {
                            gameSoundsManager.playSound(Sound.JoinGame)
                            actionConsumer.onAction(ScoutingIntroAction.JoinGame(gameId = gameItem.game.gameId))
                        }
                    }
                    GameButtonAction.OpenStore -> navigateToStore()
                    // These two actions are only logged as errors on this screen; nothing is
                    // forwarded.
                    GameButtonAction.SentTarget -> Logger.instance.e("Action SentTarget can't be used on intro screen!")
                    GameButtonAction.UseExtraLife -> Logger.instance.e("Action UseExtraLife can't be used on intro screen!")
                }
            }
        }
    )

    /**
     * Owned by the outer componentOwner, while the other children are owned by this component.
     */
    private val loadingComponent = FullScreenLoadingUiComponent(
        componentOwner = componentOwner,
        binding = CompScoutingLoadingBinding.bind(binding.root),
    )

    private val coinsOverlay = CoinsOverlayViewComponent(
        componentOwner = this,
        coinsOverlay = binding.coinsOverlay,
    )

    private val scoutingProgressViewComponent = scoutingProgressViewComponentFactory.create(
        this,
        binding.scoutingProgress,
    )

    init {
        // Adds the status bar inset to the close icon's margins, without animation.
        binding.closeIcon.applyInsetter {
            type(
                statusBars = true
            ) {
                margin(horizontal = true, vertical = true, animated = false)
            }
        }
    }

    override fun onRender(state: ScoutingIntroViewState, previousState: ScoutingIntroViewState?) {
        // Runs on every render whose state carries an error; ConsumeError is sent right after the
        // error is shown.
        state.error?.let {
            errorDelegate.resolveError(binding.rootView, it)
            actionConsumer.onAction(ScoutingIntroAction.ConsumeError)
        }

        // Rendered before the selected-game check, so the loader still updates when no game is
        // selected, while the rest of the screen keeps what it last showed.
        loadingComponent.render(state.isLoading)

        val gameItem = state.selectedGame() ?: return

        scoutingProgressViewComponent.render(gameItem.progress)

        userStatsViewComponent.render(state.userStats)
        gameStatsViewComponent.render(state.gameStats)
        coinsOverlay.render(state.userStats.totalCoins)

        // The start countdown label shows only in the COUNTDOWN join state.
        binding.gameStartsIn.isVisible = state.joinGameState == JoinGameState.COUNTDOWN

        fabViewComponent.render(state.gameButtonViewState)

        // One color, derived from the card quality attribute, is applied to every stat value and
        // unit below.
        val cardColor = CardQualityColor(gameItem.progress.cardQualityAttrRes).colorStateList(binding.rootView)

        goalkeeperStatsBinding.apply {
            val goalkeeper = gameItem.card.goalkeeper

            // Counts whole years from the birthday to today's date, so a birthday one day short of
            // 24 years ago shows 23.
            age.text = Period.between(goalkeeper.birthday, LocalDate.now())
                .years
                .toString()

            age.setTextColor(cardColor)

            weight.text = goalkeeper.weight.toString()
            weight.setTextColor(cardColor)
            weightUnit.setTextColor(cardColor)

            // The stored height is divided by 100, so 185 is passed to the height_m format string
            // as 1.85.
            height.text = context.getString(R.string.height_m, goalkeeper.height / 100f)
            height.setTextColor(cardColor)
            heightUnit.setTextColor(cardColor)

            nationality.load(goalkeeper.flagMedia.publicUrl)
        }

        // The card art and its hexagon are loaded from two separate media URLs into two views.
        binding.cardImage.load(gameItem.card.cardMedia.cardNoHexagon.publicUrl)
        binding.hexagon.load(gameItem.card.cardMedia.hexagonOnly.publicUrl)
    }

    /**
     * Dagger generates the implementation; callers pass the owner, binding, action consumer and
     * store callback, and the remaining dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentScoutingIntroBinding,
            actionConsumer: ActionConsumer<ScoutingIntroAction>,
            navigateToStore: () -> Unit,
        ): ScoutingIntroViewComponent
    }
}
