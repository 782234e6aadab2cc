package com.melrelio.android.feature.game.screen

import android.content.Context
import android.os.Looper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrelio.android.feature.game.screen.chat.ChatMessageSerializer
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder
import com.melrelio.android.feature.game.screen.chat.ChatUserSerializer
import com.melrelio.android.feature.game.screen.chat.SignedInUserMapper
import com.melrelio.android.feature.game.screen.penalty.FinalTargetMapper
import com.melrelio.android.feature.game.screen.penalty.GameMapper
import com.melrelio.android.feature.game.screen.penalty.GameRoundsMapper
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
import com.melrelio.data.di.DaggerDataComponent
import com.melrelio.data.tools.logger.TimberLogger
import com.melrelio.data.tools.reporter.CrashReporterImpl
import com.melrelio.domain.AppError
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.Either
import com.melrelio.domain.HttpPort
import com.melrelio.domain.R5Properties
import com.melrelio.domain.RtspPort
import com.melrelio.domain.di.DaggerDomainComponent
import com.melrelio.domain.shared.SignOutCallback
import com.melrelio.stubs.backend.BackendStandIn
import com.melrelio.tools.AuthenticatorDelegate
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import com.melrelio.tools.timeInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

/**
 * The data and domain components against the backend stand-in, a signed-in user, and the game
 * screen's holders built as the game feature's component builds them.
 */
class GameTestEnvironment(email: String, password: String) {
    val properties = ApplicationProperties(
        R5Properties("", RtspPort(8554), HttpPort(BackendStandIn.port()), "live", "http", "4.0"), BackendStandIn.start(), BackendStandIn.start(),
        "com.melrelio.android", true, "test", false, false, "", true, false, false,
        oAuthServerClientId = "", hasScoutingEventPriority = false,
    )
    val data: DaggerDataComponent
    val domain: DaggerDomainComponent
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val targetSelectionEmitter = TargetSelectionEmitter()

    init {
        val app = RuntimeEnvironment.getApplication()
        Logger.instance = TimberLogger()
        CrashReporter.instance = CrashReporterImpl(FirebaseCrashlytics.getInstance(), properties)
        val delegate = object : AuthenticatorDelegate {
            override suspend fun refreshToken() = Either.Error(AppError.LoginRequired)
            override suspend fun signOut() = Unit
        }
        data = DaggerDataComponent(app, app.getSharedPreferences("test", Context.MODE_PRIVATE), properties, delegate)
        timeInstance = data.time
        domain = DaggerDomainComponent(data, data, properties, SignOutCallback {})
        BackendStandIn.stopGameClock()
        runBlocking { domain.userRepository.singIn(email, password) }
    }

    val eventInput = EventInput(1, "ARENA1", LocalDateTime.now().minusHours(1), LocalDateTime.now().plusHours(3), 20)

    fun penaltyStateHolder() = PenaltyStateHolder(
        scope, eventInput, LiveGamePenaltyViewStateFactory(LiveGameGameStatsStrategy(data.remoteConfig)), targetSelectionEmitter,
        domain.gameRepository, domain.userRepository, GameMapper(SkillGameMapper(), GameRoundsMapper()), ScoreMapper(),
        FinalTargetMapper(), UserTargetMapper(), domain.gameProcessingInteractor, domain.useExtraLifeInteractor,
        domain.isExtraLifeEnabledInteractor(), domain.gameEndUpdateWasShownInteractor, domain.joinGameInteractor, GameEndViewMapper(),
        data.analytics, domain.pointsFromMatrixInteractor, domain.displayGameAbilitiesInteractor, domain.gameAbilitiesAvailabilityInteractor,
        GameAbilityViewStateMapper(), domain.activateGameAbilityInteractor, domain.gameEndInteractor, domain.gameTargetsInteractor,
        domain.gameScoreInteractor, domain.currentGameInteractor,
        object : AutoSendHelper.Factory {
            override fun create(actionConsumer: com.melrelio.android.screen.common.ActionConsumer<com.melrelio.android.feature.game.screen.penalty.PenaltyAction>) =
                AutoSendHelper(actionConsumer, targetSelectionEmitter)
        },
    )

    fun chatStateHolder() = ChatStateHolder(
        scope, eventInput.eventId, domain.userRepository, domain.chatRepository,
        ChatMessageSerializer(ChatUserSerializer()), SignedInUserMapper(), data.remoteConfig, data.time,
    )

    /** Waits until the condition holds, running the main looper meanwhile. */
    fun await(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    fun close() = scope.cancel()
}
