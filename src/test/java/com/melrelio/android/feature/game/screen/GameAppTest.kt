package com.melrelio.android.feature.game.screen

import com.melrelio.android.AppTest
import com.melrelio.android.feature.game.screen.chat.ChatMessageSerializer
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder
import com.melrelio.android.feature.game.screen.chat.ChatUserSerializer
import com.melrelio.android.feature.game.screen.chat.SignedInUserMapper
import com.melrelio.android.feature.game.screen.penalty.FinalTargetMapper
import com.melrelio.android.feature.game.screen.penalty.GameMapper
import com.melrelio.android.feature.game.screen.penalty.GameRoundsMapper
import com.melrelio.android.feature.game.screen.penalty.PenaltyAction
import com.melrelio.android.feature.game.screen.penalty.PenaltyStateHolder
import com.melrelio.android.feature.game.screen.penalty.ScoreMapper
import com.melrelio.android.feature.game.screen.penalty.SkillGameMapper
import com.melrelio.android.feature.game.screen.penalty.UserTargetMapper
import com.melrelio.android.feature.game.screen.penalty.landscape.AutoSendHelper
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilityViewStateMapper
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewMapper
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.LiveGameGameStatsStrategy
import com.melrelio.android.feature.game.screen.penalty.viewState.LiveGamePenaltyViewStateFactory
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.stubs.backend.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import java.time.LocalDateTime

/**
 * The started app with a signed-in user, and the game screen's holders over its components, built
 * as the game feature's component builds them, in a main-thread scope as the view model's.
 * The live games move only by BackendStandIn.advance.
 */
abstract class GameAppTest : AppTest() {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val targetSelectionEmitter = TargetSelectionEmitter()
    val eventInput = EventInput(1, "ARENA1", LocalDateTime.now().minusHours(1), LocalDateTime.now().plusHours(3), 20)
    private val domain get() = component.domainContract

    fun startGame(email: String, password: String) {
        BackendStandIn.stopGameClock()
        signIn(email, password)
    }

    fun penaltyStateHolder() = PenaltyStateHolder(
        scope, eventInput, LiveGamePenaltyViewStateFactory(LiveGameGameStatsStrategy(domain.remoteConfig)), targetSelectionEmitter,
        domain.gameRepository, domain.userRepository, GameMapper(SkillGameMapper(), GameRoundsMapper()), ScoreMapper(),
        FinalTargetMapper(), UserTargetMapper(), domain.gameProcessingInteractor, domain.useExtraLifeInteractor,
        domain.isExtraLifeEnabledInteractor(), domain.gameEndUpdateWasShownInteractor, domain.joinGameInteractor, GameEndViewMapper(),
        domain.analytics, domain.pointsFromMatrixInteractor, domain.displayGameAbilitiesInteractor, domain.gameAbilitiesAvailabilityInteractor,
        GameAbilityViewStateMapper(), domain.activateGameAbilityInteractor, domain.gameEndInteractor, domain.gameTargetsInteractor,
        domain.gameScoreInteractor, domain.currentGameInteractor,
        object : AutoSendHelper.Factory {
            override fun create(actionConsumer: ActionConsumer<PenaltyAction>) = AutoSendHelper(actionConsumer, targetSelectionEmitter)
        },
    )

    fun chatStateHolder() = ChatStateHolder(
        scope, eventInput.eventId, domain.userRepository, domain.chatRepository,
        ChatMessageSerializer(ChatUserSerializer()), SignedInUserMapper(), domain.remoteConfig, domain.time,
    )

    @After
    fun closeScope() = scope.cancel()
}
