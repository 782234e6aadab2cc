/*
 * Builds the game feature's object graph on top of an ApplicationComponentContract. The contract
 * supplies app-wide services through small Provider adapters, and each adapter rereads one
 * contract property on every get(). Construction runs initialize(), which assigns every lateinit
 * provider field in dependency order, so a field has to be set before a later step passes it on.
 * Feature objects come from Dagger factories: a few are memoized with DoubleCheck, the rest are
 * built anew per request, and many are exposed as X.Factory objects that take runtime arguments.
 * Outside code reaches the graph through the fragment-class map, inject(GameFeatureActivity) and
 * the two targeting style methods.
 */
package com.melrelio.android.feature.game.di

import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.common.collect.ImmutableMap
import com.melrelio.android.di.DaggerFragmentFactory
import com.melrelio.android.di.DaggerViewModelFactory
import com.melrelio.android.di.DaggerViewModelFactory_Factory
import com.melrelio.android.di.component.ApplicationComponentContract
import com.melrelio.android.feature.game.di.modules.ExoPlayerModule_ProvidesDataSourceFactory
import com.melrelio.android.feature.game.di.modules.GoalModule_ProvideDotStyleFactory
import com.melrelio.android.feature.game.di.modules.GoalModule_ProvideIndicatorStyleFactory
import com.melrelio.android.feature.game.di.modules.GoalModule_ProvideTargetingAimingStyleFactory
import com.melrelio.android.feature.game.di.modules.GoalModule_ProvideTargetingDotStyleFactory
import com.melrelio.android.feature.game.di.modules.GoalModule_ProvideTargetingStyleFactory
import com.melrelio.android.feature.game.di.modules.GoalModule_ProvideTraceStyleFactory
import com.melrelio.android.feature.game.screen.GameFeatureActivity
import com.melrelio.android.feature.game.screen.GameFeatureViewModel
import com.melrelio.android.feature.game.screen.GameFeatureViewModel_Factory
import com.melrelio.android.feature.game.screen.GameFeatureViewModel_Factory_Impl
import com.melrelio.android.feature.game.screen.GameFragment
import com.melrelio.android.feature.game.screen.GameFragment_Factory
import com.melrelio.android.feature.game.screen.chat.ChatMessageSerializer
import com.melrelio.android.feature.game.screen.chat.ChatMessageSerializer_Factory
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder_Factory
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder_Factory_Impl
import com.melrelio.android.feature.game.screen.chat.ChatUserSerializer_Factory
import com.melrelio.android.feature.game.screen.chat.SignedInUserMapper_Factory
import com.melrelio.android.feature.game.screen.event.common.EventGoalKeeperMapper_Factory
import com.melrelio.android.feature.game.screen.event.common.EventGuestMapper_Factory
import com.melrelio.android.feature.game.screen.event.common.EventModeratorMapper_Factory
import com.melrelio.android.feature.game.screen.event.common.EventTeamLeaderMapper_Factory
import com.melrelio.android.feature.game.screen.event.common.EventVideoViewStateMapper_Factory
import com.melrelio.android.feature.game.screen.event.detail.EventDetailFragment
import com.melrelio.android.feature.game.screen.event.detail.EventDetailFragment_Factory
import com.melrelio.android.feature.game.screen.event.detail.EventDetailStateHolder
import com.melrelio.android.feature.game.screen.event.detail.EventDetailStateHolder_Factory
import com.melrelio.android.feature.game.screen.event.detail.EventDetailStateHolder_Factory_Impl
import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailItemViewMapper
import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailItemViewMapper_Factory
import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailMapper
import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailMapper_Factory
import com.melrelio.android.feature.game.screen.event.detail.view.EventDetailViewComponent
import com.melrelio.android.feature.game.screen.event.detail.view.EventDetailViewComponent_Factory
import com.melrelio.android.feature.game.screen.event.detail.view.EventDetailViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersPagedListFactory
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersPagedListFactory_Factory
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersPagedListFactory_Factory_Impl
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersStateHolder
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersStateHolder_Factory
import com.melrelio.android.feature.game.screen.event.leaders.dialog.EventDetailBottomSheetDialog
import com.melrelio.android.feature.game.screen.event.leaders.dialog.EventDetailBottomSheetDialog_Factory
import com.melrelio.android.feature.game.screen.event.leaders.dialog.EventDetailWithLeadersDialogViewComponent
import com.melrelio.android.feature.game.screen.event.leaders.dialog.EventDetailWithLeadersDialogViewComponent_Factory
import com.melrelio.android.feature.game.screen.event.leaders.dialog.EventDetailWithLeadersDialogViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.event.leaders.fullScreen.EventDetailLeadersFragment
import com.melrelio.android.feature.game.screen.event.leaders.fullScreen.EventDetailLeadersFragment_Factory
import com.melrelio.android.feature.game.screen.event.leaders.fullScreen.EventDetailWithLeadersViewComponent
import com.melrelio.android.feature.game.screen.event.leaders.fullScreen.EventDetailWithLeadersViewComponent_Factory
import com.melrelio.android.feature.game.screen.event.leaders.fullScreen.EventDetailWithLeadersViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.event.leaders.item.LeaderItemViewMapper
import com.melrelio.android.feature.game.screen.event.leaders.item.LeaderItemViewMapper_Factory
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetail.EventDetailLeaderItemViewMapper
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetail.EventDetailLeaderItemViewMapper_Factory
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewMapper_Factory
import com.melrelio.android.feature.game.screen.event.leaders.item.leader.EventDetailLeadCommonUserMapper_Factory
import com.melrelio.android.feature.game.screen.event.leaders.item.leader.EventDetailLeaderCurrentUserMapper_Factory
import com.melrelio.android.feature.game.screen.howtoplay.GameHowToPlayFragment
import com.melrelio.android.feature.game.screen.howtoplay.GameHowToPlayFragment_Factory
import com.melrelio.android.feature.game.screen.lowBalance.LowBalanceFragment
import com.melrelio.android.feature.game.screen.lowBalance.LowBalanceFragment_Factory
import com.melrelio.android.feature.game.screen.lowBalance.LowBalanceViewModel
import com.melrelio.android.feature.game.screen.lowBalance.LowBalanceViewModel_Factory
import com.melrelio.android.feature.game.screen.missingNames.GameMissingNamesFragment
import com.melrelio.android.feature.game.screen.missingNames.GameMissingNamesFragment_Factory
import com.melrelio.android.feature.game.screen.penalty.FinalTargetMapper_Factory
import com.melrelio.android.feature.game.screen.penalty.GameMapper
import com.melrelio.android.feature.game.screen.penalty.GameMapper_Factory
import com.melrelio.android.feature.game.screen.penalty.GameRoundsMapper_Factory
import com.melrelio.android.feature.game.screen.penalty.GameViewModel
import com.melrelio.android.feature.game.screen.penalty.GameViewModel_Factory
import com.melrelio.android.feature.game.screen.penalty.GameViewModel_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.PenaltyStateHolder
import com.melrelio.android.feature.game.screen.penalty.PenaltyStateHolder_Factory
import com.melrelio.android.feature.game.screen.penalty.PenaltyStateHolder_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.ScoreMapper_Factory
import com.melrelio.android.feature.game.screen.penalty.SkillGameMapper_Factory
import com.melrelio.android.feature.game.screen.penalty.UserTargetMapper_Factory
import com.melrelio.android.feature.game.screen.penalty.aiming.AimingViewComponent
import com.melrelio.android.feature.game.screen.penalty.aiming.AimingViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.aiming.AimingViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.landscape.AutoSendHelper
import com.melrelio.android.feature.game.screen.penalty.landscape.AutoSendHelper_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.AutoSendHelper_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.landscape.PenaltyLandscapeViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.PenaltyLandscapeViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.PenaltyLandscapeViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesItemViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesItemViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesItemViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilityViewStateMapper_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndPanelViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndPanelViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndPanelViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndTexts
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndTexts_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewMapper_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.ScoutingGameEndPanelViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.ScoutingGameEndPanelViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.ScoutingGameEndPanelViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.LiveGameGameStatsStrategy
import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.LiveGameGameStatsStrategy_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.overlay.PointsOverlayViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.overlay.PointsOverlayViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.landscape.overlay.PointsOverlayViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.portrait.PenaltyPortraitViewComponent
import com.melrelio.android.feature.game.screen.penalty.portrait.PenaltyPortraitViewComponent_Factory
import com.melrelio.android.feature.game.screen.penalty.portrait.PenaltyPortraitViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager_Factory
import com.melrelio.android.feature.game.screen.penalty.viewState.LiveGamePenaltyViewStateFactory
import com.melrelio.android.feature.game.screen.penalty.viewState.LiveGamePenaltyViewStateFactory_Factory
import com.melrelio.android.feature.game.screen.rivals.RivalsContentViewMapper_Factory
import com.melrelio.android.feature.game.screen.rivals.RivalsFragment
import com.melrelio.android.feature.game.screen.rivals.RivalsFragment_Factory
import com.melrelio.android.feature.game.screen.rivals.RivalsStateHolder
import com.melrelio.android.feature.game.screen.rivals.RivalsStateHolder_Factory
import com.melrelio.android.feature.game.screen.rivals.RivalsStateHolder_Factory_Impl
import com.melrelio.android.feature.game.screen.rivals.RivalsViewComponent
import com.melrelio.android.feature.game.screen.rivals.RivalsViewComponent_Factory
import com.melrelio.android.feature.game.screen.rivals.RivalsViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.rivals.team.lead.TeamLeadViewComponent
import com.melrelio.android.feature.game.screen.rivals.team.lead.TeamLeadViewComponent_Factory
import com.melrelio.android.feature.game.screen.rivals.team.lead.TeamLeadViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.ScoutingStateHolder
import com.melrelio.android.feature.game.screen.scouting.ScoutingStateHolder_Factory
import com.melrelio.android.feature.game.screen.scouting.entry.ScoutingEntryFragment
import com.melrelio.android.feature.game.screen.scouting.entry.ScoutingEntryFragment_Factory
import com.melrelio.android.feature.game.screen.scouting.entry.ScoutingEntryViewModel
import com.melrelio.android.feature.game.screen.scouting.entry.ScoutingEntryViewModel_Factory
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameFragment
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameFragment_Factory
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameViewModel
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameViewModel_Factory
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingGameViewModel_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingPenaltyViewStateFactory
import com.melrelio.android.feature.game.screen.scouting.game.ScoutingPenaltyViewStateFactory_Factory
import com.melrelio.android.feature.game.screen.scouting.game.headerStats.ScoutingGameStatsStrategy_Factory
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroFragment
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroFragment_Factory
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroStateHolder
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroStateHolder_Factory
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroStateHolder_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroViewComponent
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroViewComponent_Factory
import com.melrelio.android.feature.game.screen.scouting.intro.ScoutingIntroViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.led.LedStateHolder
import com.melrelio.android.feature.game.screen.scouting.led.LedStateHolder_Factory
import com.melrelio.android.feature.game.screen.scouting.led.LedStateHolder_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.led.LedViewComponent
import com.melrelio.android.feature.game.screen.scouting.led.LedViewComponent_Factory
import com.melrelio.android.feature.game.screen.scouting.led.LedViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.mapper.ScoutingCardViewStateMapper_Factory
import com.melrelio.android.feature.game.screen.scouting.mapper.ScoutingGameWithCardViewStateMapper
import com.melrelio.android.feature.game.screen.scouting.mapper.ScoutingGameWithCardViewStateMapper_Factory
import com.melrelio.android.feature.game.screen.scouting.mapper.ScoutingProgressViewStateMapper_Factory
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent_Factory
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.video.VideoStateHolder
import com.melrelio.android.feature.game.screen.scouting.video.VideoStateHolder_Factory
import com.melrelio.android.feature.game.screen.scouting.video.VideoStateHolder_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.video.VideoViewComponent
import com.melrelio.android.feature.game.screen.scouting.video.VideoViewComponent_Factory
import com.melrelio.android.feature.game.screen.scouting.video.VideoViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.scouting.video.player.impl.ConcatDoubleVideoPlayer
import com.melrelio.android.feature.game.screen.scouting.video.player.impl.ConcatDoubleVideoPlayer_Factory
import com.melrelio.android.feature.game.screen.scouting.video.player.impl.ConcatDoubleVideoPlayer_Factory_Impl
import com.melrelio.android.feature.game.screen.store.GameStoreFragment
import com.melrelio.android.feature.game.screen.store.GameStoreFragment_Factory
import com.melrelio.android.feature.game.screen.stream.StreamStateHolder
import com.melrelio.android.feature.game.screen.stream.StreamStateHolder_Factory
import com.melrelio.android.feature.game.screen.stream.StreamStateHolder_Factory_Impl
import com.melrelio.android.feature.game.screen.stream.StreamViewComponent
import com.melrelio.android.feature.game.screen.stream.StreamViewComponent_Factory
import com.melrelio.android.feature.game.screen.stream.StreamViewComponent_Factory_Impl
import com.melrelio.android.feature.game.screen.stream.player.impl.VeldaNoStreamPlayer
import com.melrelio.android.feature.game.screen.stream.player.impl.VeldaNoStreamPlayer_Factory
import com.melrelio.android.feature.game.screen.videoPlayer.GameFullScreenPlayerFragment
import com.melrelio.android.feature.game.screen.videoPlayer.GameFullScreenPlayerFragment_Factory
import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver_Factory
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter_Factory
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.draw.CirclePulsePainter
import com.melrelio.android.feature.game.screen.widget.goal.draw.targeting.TargetingInsideGoalPulsingPainter
import com.melrelio.android.feature.game.screen.widget.goal.generator.IndicatorGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.IndicatorGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.IndicatorGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.SpectatorSkillGameGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.SpectatorSkillGameGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.SpectatorSkillGameGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.TraceGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.TraceGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.TraceGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetDotGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetDotGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetDotGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingAimingGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingAimingGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingAimingGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingProgressGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingProgressGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingProgressGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingSelectionGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingSelectionGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.TargetingSelectionGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockCirclePulseGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockCirclePulseGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockCirclePulseGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockDotGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockDotGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockDotGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.lock.TargetingLockGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingCirclePulseGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingCirclePulseGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingCirclePulseGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingGenerator
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingGenerator_Factory
import com.melrelio.android.feature.game.screen.widget.goal.generator.targeting.pulsing.TargetingPulsingGenerator_Factory_Impl
import com.melrelio.android.feature.game.screen.widget.goal.style.DotStyle
import com.melrelio.android.feature.game.screen.widget.goal.style.IndicatorStyle
import com.melrelio.android.feature.game.screen.widget.goal.style.TargetingStyle
import com.melrelio.android.feature.game.screen.widget.goal.style.TraceStyle
import com.melrelio.android.screen.authentication.userChecker.UserCheckerStateHolder
import com.melrelio.android.screen.authentication.userChecker.UserCheckerStateHolder_Factory
import com.melrelio.android.screen.authentication.userChecker.UserCheckerStateHolder_Factory_Impl
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestFragment
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestFragment_Factory
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestStateHolder
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestStateHolder_Factory
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.progress.ProgressFragment
import com.melrelio.android.screen.common.view.progress.ProgressFragment_Factory
import com.melrelio.android.screen.common.view.warning.WarningStateHolder
import com.melrelio.android.screen.common.view.warning.WarningStateHolder_Factory
import com.melrelio.android.screen.common.view.warning.WarningStateHolder_Factory_Impl
import com.melrelio.android.screen.home.MelreLioNavHostFragment
import com.melrelio.android.screen.home.MelreLioNavHostFragment_Factory
import com.melrelio.android.screen.home.events.past.PastEventViewComponent
import com.melrelio.android.screen.home.events.past.PastEventViewComponent_Factory
import com.melrelio.android.screen.home.events.past.PastEventViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent_Factory
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent_Factory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent_Factory_Impl
import com.melrelio.android.screen.missingNames.MissingNamesStateHolder
import com.melrelio.android.screen.missingNames.MissingNamesStateHolder_Factory
import com.melrelio.android.screen.store.ProductsPagedListFactory
import com.melrelio.android.screen.store.ProductsPagedListFactory_Factory
import com.melrelio.android.screen.store.ProductsPagedListFactory_Factory_Impl
import com.melrelio.android.screen.store.StoreStateHolder
import com.melrelio.android.screen.store.StoreStateHolder_Factory
import com.melrelio.android.screen.store.StoreViewComponent
import com.melrelio.android.screen.store.StoreViewComponent_Factory
import com.melrelio.android.screen.store.StoreViewComponent_Factory_Impl
import com.melrelio.android.screen.store.mapper.AdProductMapper
import com.melrelio.android.screen.store.mapper.AdProductMapper_Factory
import com.melrelio.android.screen.store.mapper.AdsEnabledStatusViewStateMapper_Factory
import com.melrelio.android.screen.store.mapper.InAppProductMapper
import com.melrelio.android.screen.store.mapper.InAppProductMapper_Factory
import com.melrelio.android.screen.store.mapper.InAppProductTypeMapper_Factory
import com.melrelio.android.shared.DateTimeFormatter
import com.melrelio.android.shared.DateTimeFormatter_Factory
import com.melrelio.android.shared.UpdateManager
import com.melrelio.android.shared.UpdateManager_Factory
import com.melrelio.android.shared.ads.AdsManager
import com.melrelio.android.shared.billing.InAppProductsProvider
import com.melrelio.android.shared.billing.InAppProductsProvider_Factory
import com.melrelio.android.shared.billing.PurchaseManager
import com.melrelio.android.shared.media.AudioPlayer
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.analytics.Analytics
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor
import com.melrelio.domain.interactor.EventDetailInteractor
import com.melrelio.domain.interactor.GameStateOfEventInteractor
import com.melrelio.domain.interactor.IsExtraLifeEnabledInteractor
import com.melrelio.domain.interactor.UseExtraLifeInteractor
import com.melrelio.domain.interactor.billing.AdProductsInteractor
import com.melrelio.domain.interactor.billing.InAppProductsInteractor
import com.melrelio.domain.interactor.game.CurrentGameInteractor
import com.melrelio.domain.interactor.game.GameEndInteractor
import com.melrelio.domain.interactor.game.GameEndUpdateWasShownInteractor
import com.melrelio.domain.interactor.game.GameProcessingInteractor
import com.melrelio.domain.interactor.game.JoinGameInteractor
import com.melrelio.domain.interactor.game.PointsFromMatrixInteractor
import com.melrelio.domain.interactor.game.abilities.ActivateGameAbilityInteractor
import com.melrelio.domain.interactor.game.abilities.DisplayGameAbilitiesInteractor
import com.melrelio.domain.interactor.game.abilities.GameAbilitiesAvailabilityInteractor
import com.melrelio.domain.interactor.game.abilities.SkillGameConfigInteractor
import com.melrelio.domain.interactor.game.rivals.JoinTeamInteractor
import com.melrelio.domain.interactor.game.score.GameScoreInteractor
import com.melrelio.domain.interactor.game.scouting.PlaylistForGameStatusInteractor
import com.melrelio.domain.interactor.game.scouting.ScoutingUpcomingGamesWithCardInteractor
import com.melrelio.domain.interactor.game.targets.GameTargetsInteractor
import com.melrelio.domain.repository.ChatRepository
import com.melrelio.domain.repository.LeaderboardRepository
import com.melrelio.domain.repository.StreamRepository
import com.melrelio.domain.repository.UserRepository
import com.melrelio.domain.repository.game.GameRepository
import com.melrelio.tools.RemoteConfig
import com.melrelio.tools.Time
import com.melrelio.tools.network.NetworkProvider

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory

import java.util.Objects

import javax.inject.Provider

/**
 * Each component instance owns one set of memoized objects. Two components made from the same
 * contract share the contract's services, but each gets its own GameSoundsManager, AimingAnimator,
 * TargetSelectionEmitter, DaggerViewModelFactory and other DoubleCheck bindings. The constructor
 * reads no contract property: the adapters keep only the reference and query it when their get()
 * runs, so a null contract value fails at that moment, not at construction. Among this class's own
 * methods, only targetingStyle() reads a contract property itself.
 */
class DaggerGameFeatureComponent(
    @JvmField val applicationComponentContract: ApplicationComponentContract
) : GameFeatureComponent() {

    /**
     * initialize() assigns each of these lateinit fields once. Reading one before that throws
     * UninitializedPropertyAccessException, which is why the steps there run in dependency order:
     * a provider must exist before a later factory constructor receives it. Fields named get...
     * hold contract adapters. Fields typed Provider<...> hold ready providers. Fields typed with a
     * concrete _Factory class hold delegates that back the Factory interfaces.
     */
    lateinit var getEventDetailInteractorProvider: Provider<EventDetailInteractor>
    lateinit var eventDetailMapperProvider: Provider<EventDetailMapper>
    lateinit var getContextProvider: Provider<Context>
    lateinit var eventDetailLeaderItemViewMapperProvider: Provider<EventDetailLeaderItemViewMapper>
    lateinit var getLeaderboardRepositoryProvider: Provider<LeaderboardRepository>
    lateinit var leaderItemViewMapperProvider: Provider<LeaderItemViewMapper>
    /**
     * This delegate is read only by the matching _Factory_Impl.create call, whose result goes into
     * the Provider<...Factory> field that follows. Other bindings receive that Factory provider
     * instead. A holder of EventDetailLeadersPagedListFactory.Factory can therefore create paged
     * lists later with its own runtime arguments, while the leaderboard repository and the item
     * mapper come from the providers bound here.
     */
    lateinit var eventDetailLeadersPagedListFactoryProvider: EventDetailLeadersPagedListFactory_Factory
    /**
     * The numbered factoryProvider fields are numbered by assignment order in initialize(), not by
     * feature, so the type argument is the only guide to what each one holds. Several are shared
     * across screens. factoryProvider18 (PenaltyStateHolder.Factory) feeds both GameViewModel and
     * ScoutingGameViewModel. factoryProvider13 (PenaltyLandscapeViewComponent.Factory) feeds
     * GameFragment and ScoutingGameFragment. factoryProvider31 feeds both the scouting end panel
     * and the scouting intro view.
     */
    lateinit var factoryProvider: Provider<EventDetailLeadersPagedListFactory.Factory>
    lateinit var eventDetailLeadersStateHolderProvider: Provider<EventDetailLeadersStateHolder>
    lateinit var getUserRepositoryProvider: Provider<UserRepository>
    lateinit var getPurchaseManagerProvider: Provider<PurchaseManager>
    lateinit var getAdProductsInteractorProvider: Provider<AdProductsInteractor>
    lateinit var adProductMapperProvider: Provider<AdProductMapper>
    lateinit var getInAppProductsInteractorProvider: Provider<InAppProductsInteractor>
    lateinit var inAppProductMapperProvider: Provider<InAppProductMapper>
    lateinit var inAppProductsProvider: Provider<InAppProductsProvider>
    lateinit var productsPagedListFactoryProvider: ProductsPagedListFactory_Factory
    lateinit var factoryProvider2: Provider<ProductsPagedListFactory.Factory>
    lateinit var storeStateHolderProvider: Provider<StoreStateHolder>
    lateinit var warningStateHolderProvider: WarningStateHolder_Factory
    lateinit var factoryProvider3: Provider<WarningStateHolder.Factory>
    lateinit var getAppProvider: Provider<Application>
    lateinit var lowBalanceViewModelProvider: Provider<LowBalanceViewModel>
    lateinit var missingNamesStateHolderProvider: Provider<MissingNamesStateHolder>
    lateinit var verificationRequestStateHolderProvider: Provider<VerificationRequestStateHolder>
    lateinit var getVideoFramesDropTraceProvider: Provider<VideoFramesDropMonitor>
    lateinit var concatDoubleVideoPlayerProvider: ConcatDoubleVideoPlayer_Factory
    lateinit var factoryProvider4: Provider<ConcatDoubleVideoPlayer.Factory>
    lateinit var getPlaylistForGameStatusInteractorProvider: Provider<PlaylistForGameStatusInteractor>
    lateinit var getNetworkProvider: Provider<NetworkProvider>
    lateinit var videoStateHolderProvider: VideoStateHolder_Factory
    lateinit var factoryProvider5: Provider<VideoStateHolder.Factory>
    lateinit var getAudioPlayerProvider: Provider<AudioPlayer>
    lateinit var gameSoundsManagerProvider: Provider<GameSoundsManager>
    lateinit var scoutingStateHolderProvider: Provider<ScoutingStateHolder>
    lateinit var userCheckerStateHolderProvider: UserCheckerStateHolder_Factory
    lateinit var factoryProvider6: Provider<UserCheckerStateHolder.Factory>
    lateinit var scoutingEntryViewModelProvider: Provider<ScoutingEntryViewModel>
    /**
     * Holds the provider of the seven-entry map that DaggerViewModelFactory is built from. The
     * map's values are providers, not objects, and none of them is wrapped in DoubleCheck, so
     * every call through an entry constructs a new state holder or view model. Only the factory
     * built on top of this map is memoized, not the view models it hands out.
     */
    lateinit var mapOfClassOfAndProviderOfViewModelProvider: Provider<Map<Class<out ViewModel>, Provider<ViewModel>>>
    /**
     * Memoized per component. The activity's lazy viewModelFactory and fifteen of the sixteen
     * fragment bindings all receive the same DaggerViewModelFactory, built from the map provider
     * on the first get(). The one fragment binding without it comes straight from its factory's
     * InstanceHolder and takes no dependencies.
     */
    lateinit var daggerViewModelFactoryProvider: Provider<DaggerViewModelFactory>
    lateinit var progressFragmentProvider: Provider<ProgressFragment>
    lateinit var getErrorDelegateProvider: Provider<ErrorDelegate>
    lateinit var penaltyPortraitViewComponentProvider: PenaltyPortraitViewComponent_Factory
    lateinit var factoryProvider7: Provider<PenaltyPortraitViewComponent.Factory>
    lateinit var getAnalyticsProvider: Provider<Analytics>
    lateinit var getApplicationPropertiesProvider: Provider<ApplicationProperties>
    lateinit var getSkillGameConfigInteractorProvider: Provider<SkillGameConfigInteractor>
    lateinit var aimingViewComponentProvider: AimingViewComponent_Factory
    lateinit var factoryProvider8: Provider<AimingViewComponent.Factory>
    /**
     * TargetSelectionEmitter and AimingAnimator are the two component-wide objects of the goal
     * widget. Both are DoubleCheck-memoized, so every view component, state holder and generator
     * that takes them within one component receives the same instance. For example, the emitter
     * the landscape view holds is the same object PenaltyStateHolder and each targeting generator
     * hold.
     */
    lateinit var targetSelectionEmitterProvider: Provider<TargetSelectionEmitter>
    lateinit var aimingAnimatorProvider: Provider<AimingAnimator>
    lateinit var pointsOverlayViewComponentProvider: PointsOverlayViewComponent_Factory
    lateinit var factoryProvider9: Provider<PointsOverlayViewComponent.Factory>
    lateinit var penaltyActionButtonViewComponentProvider: PenaltyActionButtonViewComponent_Factory
    lateinit var factoryProvider10: Provider<PenaltyActionButtonViewComponent.Factory>
    lateinit var gameAbilitiesItemViewComponentProvider: GameAbilitiesItemViewComponent_Factory
    lateinit var factoryProvider11: Provider<GameAbilitiesItemViewComponent.Factory>
    lateinit var gameAbilitiesViewComponentProvider: GameAbilitiesViewComponent_Factory
    lateinit var factoryProvider12: Provider<GameAbilitiesViewComponent.Factory>
    lateinit var penaltyLandscapeViewComponentProvider: PenaltyLandscapeViewComponent_Factory
    lateinit var factoryProvider13: Provider<PenaltyLandscapeViewComponent.Factory>
    lateinit var getStreamRenderingTimeoutErrorMonitorProvider: Provider<StreamRenderingTimeoutErrorMonitor>
    lateinit var getRemoteConfigProvider: Provider<RemoteConfig>
    lateinit var streamViewComponentProvider: StreamViewComponent_Factory
    lateinit var factoryProvider14: Provider<StreamViewComponent.Factory>
    lateinit var liveGameGameStatsStrategyProvider: Provider<LiveGameGameStatsStrategy>
    lateinit var liveGamePenaltyViewStateFactoryProvider: Provider<LiveGamePenaltyViewStateFactory>
    lateinit var getStreamRepositoryProvider: Provider<StreamRepository>
    lateinit var veldaNoStreamPlayerProvider: Provider<VeldaNoStreamPlayer>
    lateinit var streamStateHolderProvider: StreamStateHolder_Factory
    lateinit var factoryProvider15: Provider<StreamStateHolder.Factory>
    lateinit var getChatRepositoryProvider: Provider<ChatRepository>
    lateinit var chatMessageSerializerProvider: Provider<ChatMessageSerializer>
    lateinit var getTimeProvider: Provider<Time>
    lateinit var chatStateHolderProvider: ChatStateHolder_Factory
    lateinit var factoryProvider16: Provider<ChatStateHolder.Factory>
    lateinit var getGameRepositoryProvider: Provider<GameRepository>
    lateinit var gameMapperProvider: Provider<GameMapper>
    lateinit var getGameProcessingInteractorProvider: Provider<GameProcessingInteractor>
    lateinit var getUseExtraLifeInteractorProvider: Provider<UseExtraLifeInteractor>
    lateinit var isExtraLifeEnabledInteractorProvider: Provider<IsExtraLifeEnabledInteractor>
    lateinit var getGameEndUpdateWasShownInteractorProvider: Provider<GameEndUpdateWasShownInteractor>
    lateinit var getJoinGameInteractorProvider: Provider<JoinGameInteractor>
    lateinit var getPointsFromMatrixInteractorProvider: Provider<PointsFromMatrixInteractor>
    lateinit var getDisplayGameAbilitiesInteractorProvider: Provider<DisplayGameAbilitiesInteractor>
    lateinit var getGameAbilitiesAvailabilityInteractorProvider: Provider<GameAbilitiesAvailabilityInteractor>
    lateinit var getActivateGameAbilityInteractorProvider: Provider<ActivateGameAbilityInteractor>
    lateinit var getGameEndInteractorProvider: Provider<GameEndInteractor>
    lateinit var getGameTargetsInteractorProvider: Provider<GameTargetsInteractor>
    lateinit var getGameScoreInteractorProvider: Provider<GameScoreInteractor>
    lateinit var getCurrentGameInteractorProvider: Provider<CurrentGameInteractor>
    lateinit var autoSendHelperProvider: AutoSendHelper_Factory
    lateinit var factoryProvider17: Provider<AutoSendHelper.Factory>
    lateinit var penaltyStateHolderProvider: PenaltyStateHolder_Factory
    lateinit var factoryProvider18: Provider<PenaltyStateHolder.Factory>
    lateinit var gameViewModelProvider: GameViewModel_Factory
    lateinit var factoryProvider19: Provider<GameViewModel.Factory>
    lateinit var gameEndTextsProvider: Provider<GameEndTexts>
    lateinit var gameEndPanelViewComponentProvider: GameEndPanelViewComponent_Factory
    lateinit var factoryProvider20: Provider<GameEndPanelViewComponent.Factory>
    lateinit var gameFragmentProvider: Provider<GameFragment>
    lateinit var eventDetailItemViewMapperProvider: Provider<EventDetailItemViewMapper>
    lateinit var dateTimeFormatterProvider: Provider<DateTimeFormatter>
    lateinit var getGameStateOfEventInteractorProvider: Provider<GameStateOfEventInteractor>
    lateinit var highLightedEventViewComponentProvider: HighLightedEventViewComponent_Factory
    lateinit var factoryProvider21: Provider<HighLightedEventViewComponent.Factory>
    lateinit var upcomingEventViewComponentProvider: UpcomingEventViewComponent_Factory
    lateinit var factoryProvider22: Provider<UpcomingEventViewComponent.Factory>
    lateinit var eventDetailViewComponentProvider: EventDetailViewComponent_Factory
    lateinit var factoryProvider23: Provider<EventDetailViewComponent.Factory>
    lateinit var eventDetailStateHolderProvider: EventDetailStateHolder_Factory
    lateinit var factoryProvider24: Provider<EventDetailStateHolder.Factory>
    lateinit var eventDetailFragmentProvider: Provider<EventDetailFragment>
    lateinit var eventDetailWithLeadersDialogViewComponentProvider: EventDetailWithLeadersDialogViewComponent_Factory
    lateinit var factoryProvider25: Provider<EventDetailWithLeadersDialogViewComponent.Factory>
    lateinit var eventDetailBottomSheetDialogProvider: Provider<EventDetailBottomSheetDialog>
    lateinit var pastEventViewComponentProvider: PastEventViewComponent_Factory
    lateinit var factoryProvider26: Provider<PastEventViewComponent.Factory>
    lateinit var eventDetailWithLeadersViewComponentProvider: EventDetailWithLeadersViewComponent_Factory
    lateinit var factoryProvider27: Provider<EventDetailWithLeadersViewComponent.Factory>
    lateinit var eventDetailLeadersFragmentProvider: Provider<EventDetailLeadersFragment>
    lateinit var storeViewComponentProvider: StoreViewComponent_Factory
    lateinit var factoryProvider28: Provider<StoreViewComponent.Factory>
    lateinit var getAdsManagerProvider: Provider<AdsManager>
    lateinit var gameStoreFragmentProvider: Provider<GameStoreFragment>
    lateinit var lowBalanceFragmentProvider: Provider<LowBalanceFragment>
    lateinit var gameFullScreenPlayerFragmentProvider: Provider<GameFullScreenPlayerFragment>
    lateinit var gameHowToPlayFragmentProvider: Provider<GameHowToPlayFragment>
    lateinit var gameMissingNamesFragmentProvider: Provider<GameMissingNamesFragment>
    lateinit var verificationRequestFragmentProvider: Provider<VerificationRequestFragment>
    lateinit var ledViewComponentProvider: LedViewComponent_Factory
    lateinit var factoryProvider29: Provider<LedViewComponent.Factory>
    lateinit var videoViewComponentProvider: VideoViewComponent_Factory
    lateinit var factoryProvider30: Provider<VideoViewComponent.Factory>
    lateinit var scoutingProgressViewComponentProvider: ScoutingProgressViewComponent_Factory
    lateinit var factoryProvider31: Provider<ScoutingProgressViewComponent.Factory>
    lateinit var scoutingGameEndPanelViewComponentProvider: ScoutingGameEndPanelViewComponent_Factory
    lateinit var factoryProvider32: Provider<ScoutingGameEndPanelViewComponent.Factory>
    lateinit var scoutingPenaltyViewStateFactoryProvider: Provider<ScoutingPenaltyViewStateFactory>
    lateinit var ledStateHolderProvider: LedStateHolder_Factory
    lateinit var factoryProvider33: Provider<LedStateHolder.Factory>
    lateinit var scoutingGameViewModelProvider: ScoutingGameViewModel_Factory
    lateinit var factoryProvider34: Provider<ScoutingGameViewModel.Factory>
    lateinit var scoutingGameFragmentProvider: Provider<ScoutingGameFragment>
    lateinit var teamLeadViewComponentProvider: TeamLeadViewComponent_Factory
    lateinit var factoryProvider35: Provider<TeamLeadViewComponent.Factory>
    lateinit var rivalsViewComponentProvider: RivalsViewComponent_Factory
    lateinit var factoryProvider36: Provider<RivalsViewComponent.Factory>
    lateinit var getJoinTeamInteractorProvider: Provider<JoinTeamInteractor>
    lateinit var rivalsStateHolderProvider: RivalsStateHolder_Factory
    lateinit var factoryProvider37: Provider<RivalsStateHolder.Factory>
    lateinit var rivalsFragmentProvider: Provider<RivalsFragment>
    lateinit var getScoutingGamesWithCardsInteractorProvider: Provider<ScoutingUpcomingGamesWithCardInteractor>
    lateinit var scoutingGameWithCardViewStateMapperProvider: Provider<ScoutingGameWithCardViewStateMapper>
    lateinit var scoutingIntroStateHolderProvider: ScoutingIntroStateHolder_Factory
    lateinit var factoryProvider38: Provider<ScoutingIntroStateHolder.Factory>
    lateinit var scoutingIntroViewComponentProvider: ScoutingIntroViewComponent_Factory
    lateinit var factoryProvider39: Provider<ScoutingIntroViewComponent.Factory>
    lateinit var getAppUpdateManagerProvider: Provider<AppUpdateManager>
    lateinit var updateManagerProvider: Provider<UpdateManager>
    lateinit var scoutingIntroFragmentProvider: Provider<ScoutingIntroFragment>
    lateinit var scoutingEntryFragmentProvider: Provider<ScoutingEntryFragment>
    lateinit var gameFeatureViewModelProvider: GameFeatureViewModel_Factory
    lateinit var factoryProvider40: Provider<GameFeatureViewModel.Factory>
    /**
     * The GoalModule style providers are plain module factories without DoubleCheck, so each get()
     * calls the module method again with the current context. Two of them, the aiming style and
     * the progress-dot style, are built from the targeting style provider. Every request for one
     * of those therefore first runs the targeting style provider before its own module method.
     */
    lateinit var provideTargetingStyleProvider: Provider<TargetingStyle>
    lateinit var provideTargetingAimingStyleProvider: Provider<TargetingStyle.AimingStyle>
    lateinit var aimRadiusPercentResolverProvider: Provider<AimRadiusPercentResolver>
    lateinit var targetingAimingGeneratorProvider: TargetingAimingGenerator_Factory
    lateinit var factoryProvider41: Provider<TargetingAimingGenerator.Factory>
    lateinit var targetingPulsingCirclePulseGeneratorProvider: TargetingPulsingCirclePulseGenerator_Factory
    lateinit var factoryProvider42: Provider<TargetingPulsingCirclePulseGenerator.Factory>
    lateinit var targetingPulsingGeneratorProvider: TargetingPulsingGenerator_Factory
    lateinit var factoryProvider43: Provider<TargetingPulsingGenerator.Factory>
    lateinit var targetingSelectionGeneratorProvider: TargetingSelectionGenerator_Factory
    lateinit var factoryProvider44: Provider<TargetingSelectionGenerator.Factory>
    lateinit var provideDotStyleProvider: Provider<DotStyle>
    lateinit var provideTargetingDotStyleProvider: Provider<TargetingStyle.ProgressDotStyle>
    lateinit var provideTraceStyleProvider: Provider<TraceStyle>
    lateinit var targetingLockDotGeneratorProvider: TargetingLockDotGenerator_Factory
    lateinit var factoryProvider45: Provider<TargetingLockDotGenerator.Factory>
    lateinit var targetingLockCirclePulseGeneratorProvider: TargetingLockCirclePulseGenerator_Factory
    lateinit var factoryProvider46: Provider<TargetingLockCirclePulseGenerator.Factory>
    lateinit var targetingLockGeneratorProvider: TargetingLockGenerator_Factory
    lateinit var factoryProvider47: Provider<TargetingLockGenerator.Factory>
    lateinit var targetingProgressGeneratorProvider: TargetingProgressGenerator_Factory
    lateinit var factoryProvider48: Provider<TargetingProgressGenerator.Factory>
    lateinit var targetingGeneratorProvider: TargetingGenerator_Factory
    /**
     * Top of the targeting generator tree. TargetingGenerator.Factory combines the selection, lock
     * and progress generator factories with the shared AimingAnimator. Those factories in turn
     * wrap the aiming, pulsing, lock-dot and lock-pulse factories, so creating a
     * TargetingGenerator hands it the factories needed to build the rest of the subtree with the
     * providers set in initialize().
     */
    lateinit var targetingGeneratorFactoryProvider: Provider<TargetingGenerator.Factory>
    lateinit var traceGeneratorProvider: TraceGenerator_Factory
    lateinit var traceGeneratorFactoryProvider: Provider<TraceGenerator.Factory>
    lateinit var provideIndicatorStyleProvider: Provider<IndicatorStyle>
    lateinit var indicatorGeneratorProvider: IndicatorGenerator_Factory
    lateinit var indicatorGeneratorFactoryProvider: Provider<IndicatorGenerator.Factory>
    lateinit var targetDotGeneratorProvider: TargetDotGenerator_Factory
    lateinit var targetDotGeneratorFactoryProvider: Provider<TargetDotGenerator.Factory>
    lateinit var spectatorSkillGameGeneratorProvider: SpectatorSkillGameGenerator_Factory
    /**
     * SpectatorSkillGameGenerator.Factory needs only the memoized AimRadiusPercentResolver and
     * AimingAnimator. Unlike the targeting tree, it takes no TargetSelectionEmitter, no style and
     * no sound dependency.
     */
    lateinit var spectatorSkillGameGeneratorFactoryProvider: Provider<SpectatorSkillGameGenerator.Factory>

    /**
     * Kotlin runs this block during construction after the constructor property is assigned, so
     * initialize() can already pass applicationComponentContract to the adapters. Only provider
     * objects are created there. DoubleCheck.provider, MapProviderFactory.build and the
     * _Factory_Impl.create calls wrap their inputs without calling get(), so no repository, player
     * or view model exists until a consumer asks for one.
     */
    init {
        initialize()
    }

    // Wires every binding of the component in dependency order.
    private fun initialize() { //NOSONAR
        // Each contract adapter is created once here and passed to every binding that needs the
        // same service. An adapter keeps only the contract reference, so a consumer receives
        // whatever the contract returns at the moment that consumer is built, not at the moment
        // the adapter was made.
        getEventDetailInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getEventDetailInteractor(applicationComponentContract)
        // The five sub-mappers come from InstanceHolder.INSTANCE, the shared factory object Dagger
        // uses for classes without constructor dependencies. EventDetailMapper itself is unscoped.
        // The same provider later feeds EventDetailStateHolder, so the leaders holder and each
        // detail holder get separate mapper objects.
        eventDetailMapperProvider = uncheckedProvider(EventDetailMapper_Factory(
            EventGoalKeeperMapper_Factory.InstanceHolder.INSTANCE,
            EventModeratorMapper_Factory.InstanceHolder.INSTANCE,
            EventGuestMapper_Factory.InstanceHolder.INSTANCE,
            EventTeamLeaderMapper_Factory.InstanceHolder.INSTANCE,
            EventVideoViewStateMapper_Factory.InstanceHolder.INSTANCE
        ))
        // Context is the most widely shared input here. Both leader item mappers, the products
        // paging delegate, the concat video player, GameSoundsManager, GameEndTexts,
        // EventDetailItemViewMapper, DateTimeFormatter and the GoalModule targeting, dot, trace
        // and indicator styles all read it through this one adapter.
        getContextProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getContext(applicationComponentContract)
        eventDetailLeaderItemViewMapperProvider = uncheckedProvider(EventDetailLeaderItemViewMapper_Factory(getContextProvider))
        getLeaderboardRepositoryProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getLeaderboardRepository(applicationComponentContract)
        // uncheckedProvider casts the two user-mapper factories to the parameter types
        // LeaderItemViewMapper_Factory expects. Generic casts are erased, so nothing is checked at
        // runtime. A provider of the wrong type would fail with ClassCastException only when its
        // value is used inside the mapper, not here.
        leaderItemViewMapperProvider = uncheckedProvider(LeaderItemViewMapper_Factory(
            getContextProvider,
            uncheckedProvider(EventDetailLeadCommonUserMapper_Factory.InstanceHolder.INSTANCE),
            uncheckedProvider(EventDetailLeaderCurrentUserMapper_Factory.InstanceHolder.INSTANCE)
        ))
        eventDetailLeadersPagedListFactoryProvider =
            EventDetailLeadersPagedListFactory_Factory(getLeaderboardRepositoryProvider, leaderItemViewMapperProvider)
        // create returns a Provider whose get() hands out one Factory object that forwards to the
        // delegate. The leaders state holder receives this Factory instead of a paged list, so the
        // holder decides when lists are made and with which runtime arguments. Each list pulls the
        // repository and the item mapper from the providers at that time.
        factoryProvider = EventDetailLeadersPagedListFactory_Factory_Impl.create(eventDetailLeadersPagedListFactoryProvider)
        // First entry of the ViewModel map. It receives the event detail interactor, the shared
        // EventDetailMapper provider, a collapsed-leader mapper, the item mapper and the
        // paged-list Factory. Because it is unscoped, each request through its map entry builds a
        // new holder with new mappers.
        eventDetailLeadersStateHolderProvider = uncheckedProvider(EventDetailLeadersStateHolder_Factory(
            getEventDetailInteractorProvider,
            eventDetailMapperProvider,
            uncheckedProvider(EventDetailLeaderCollapsedViewMapper_Factory.InstanceHolder.INSTANCE),
            eventDetailLeaderItemViewMapperProvider,
            factoryProvider
        ))
        getUserRepositoryProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getUserRepository(applicationComponentContract)
        getPurchaseManagerProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getPurchaseManager(applicationComponentContract)
        getAdProductsInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getAdProductsInteractor(applicationComponentContract)
        // The ad and in-app product mappers each wrap a status or type mapper taken from
        // InstanceHolder. Both are unscoped, so each ProductsPagedListFactory build asks for its
        // own AdProductMapper. The in-app mapper, by contrast, is requested only once, because its
        // single consumer is memoized.
        adProductMapperProvider = uncheckedProvider(AdProductMapper_Factory(uncheckedProvider(AdsEnabledStatusViewStateMapper_Factory.InstanceHolder.INSTANCE)))
        getInAppProductsInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getInAppProductsInteractor(applicationComponentContract)
        inAppProductMapperProvider = uncheckedProvider(InAppProductMapper_Factory(uncheckedProvider(InAppProductTypeMapper_Factory.InstanceHolder.INSTANCE)))
        // DoubleCheck makes the first get() build one InAppProductsProvider from the purchase
        // manager, the in-app interactor and the mapper, and returns that same object for the rest
        // of this component's life. Its double-checked locking keeps two threads calling get() at
        // once from building two. Every paged list factory created for the store therefore shares
        // one InAppProductsProvider.
        inAppProductsProvider = uncheckedProvider(DoubleCheck.provider(
            InAppProductsProvider_Factory(getPurchaseManagerProvider, getInAppProductsInteractorProvider, inAppProductMapperProvider)
        ))
        // The paged-list delegate mixes an unscoped ad-product path (interactor plus a mapper
        // requested fresh per build) with the memoized in-app provider. Example: two paged list
        // factories made through factoryProvider2 hold the same InAppProductsProvider object but
        // two different AdProductMapper objects.
        productsPagedListFactoryProvider = ProductsPagedListFactory_Factory(
            getContextProvider,
            getAdProductsInteractorProvider,
            adProductMapperProvider,
            inAppProductsProvider
        )
        factoryProvider2 = ProductsPagedListFactory_Factory_Impl.create(productsPagedListFactoryProvider)
        // StoreStateHolder gets PurchaseManager directly and reaches products only through
        // ProductsPagedListFactory.Factory. The paged lists it creates therefore carry the
        // context, interactors and mappers bound above.
        storeStateHolderProvider =
            uncheckedProvider(StoreStateHolder_Factory(getUserRepositoryProvider, getPurchaseManagerProvider, factoryProvider2))
        // This delegate takes no providers, so a WarningStateHolder is built purely from the
        // arguments passed to its Factory. The same Factory provider goes to LowBalanceViewModel
        // and VerificationRequestStateHolder.
        warningStateHolderProvider = WarningStateHolder_Factory()
        factoryProvider3 = WarningStateHolder_Factory_Impl.create(warningStateHolderProvider)
        // Application and Context are separate contract properties with separate adapters. The
        // view models that take Application (low balance, verification request, scouting intro)
        // use this adapter, while the mappers, styles, sounds and players use the Context adapter.
        getAppProvider = com_melrelio_android_di_component_ApplicationComponentContract_getApp(applicationComponentContract)
        lowBalanceViewModelProvider = uncheckedProvider(LowBalanceViewModel_Factory(factoryProvider3, getAppProvider))
        missingNamesStateHolderProvider = uncheckedProvider(MissingNamesStateHolder_Factory(getUserRepositoryProvider))
        verificationRequestStateHolderProvider =
            uncheckedProvider(VerificationRequestStateHolder_Factory(getUserRepositoryProvider, factoryProvider3, getAppProvider))
        getVideoFramesDropTraceProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getVideoFramesDropTrace(applicationComponentContract)
        // The player delegate pairs Context and the frame-drop monitor with ExoPlayerModule's
        // data-source-factory binding. That binding is unscoped, so each player built through the
        // Factory gets the module method's result from a separate call.
        concatDoubleVideoPlayerProvider = ConcatDoubleVideoPlayer_Factory(
            getContextProvider,
            getVideoFramesDropTraceProvider,
            ExoPlayerModule_ProvidesDataSourceFactory.InstanceHolder.INSTANCE
        )
        factoryProvider4 = ConcatDoubleVideoPlayer_Factory_Impl.create(concatDoubleVideoPlayerProvider)
        getPlaylistForGameStatusInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getPlaylistForGameStatusInteractor(applicationComponentContract)
        getNetworkProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getNetworkProvider(applicationComponentContract)
        // VideoStateHolder receives the player Factory rather than a player, together with the
        // playlist interactor and the network provider. Its own Factory then goes to
        // ScoutingStateHolder. A scouting holder can thus create video holders, and each video
        // holder can create players with its own runtime arguments.
        videoStateHolderProvider =
            VideoStateHolder_Factory(factoryProvider4, getPlaylistForGameStatusInteractorProvider, getNetworkProvider)
        factoryProvider5 = VideoStateHolder_Factory_Impl.create(videoStateHolderProvider)
        getAudioPlayerProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getAudioPlayer(applicationComponentContract)
        // GameSoundsManager is memoized, so ScoutingStateHolder, PenaltyLandscapeViewComponent,
        // GameViewModel, TargetingSelectionGenerator and ScoutingIntroViewComponent all share one
        // instance per component. Example: the first GameViewModel build triggers the manager's
        // construction, and a scouting intro view built later gets that same object. The audio
        // player adapter is read only when that single manager is first built.
        gameSoundsManagerProvider =
            uncheckedProvider(DoubleCheck.provider(GameSoundsManager_Factory(getContextProvider, getAudioPlayerProvider)))
        scoutingStateHolderProvider = uncheckedProvider(ScoutingStateHolder_Factory(factoryProvider5, gameSoundsManagerProvider))
        // UserCheckerStateHolder is reachable only through its Factory, which
        // ScoutingEntryViewModel receives. The holder itself needs nothing from the graph except
        // UserRepository.
        userCheckerStateHolderProvider = UserCheckerStateHolder_Factory(getUserRepositoryProvider)
        factoryProvider6 = UserCheckerStateHolder_Factory_Impl.create(userCheckerStateHolderProvider)
        scoutingEntryViewModelProvider = uncheckedProvider(ScoutingEntryViewModel_Factory(factoryProvider6))
        // An expected size of 7 matches the seven put calls. These seven classes are the only keys
        // of the map behind DaggerViewModelFactory. GameViewModel, ScoutingGameViewModel and
        // GameFeatureViewModel are not keys, and in this component they are built only through
        // their Factory providers.
        val builder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(7)
        // Each value goes through uncheckedProvider to widen Provider<ConcreteType> to
        // Provider<ViewModel>. The map is keyed by Class object equality, so a later lookup finds
        // an entry only when asked with exactly the class registered here, not a subclass or
        // interface of it.
        builder.put(EventDetailLeadersStateHolder::class.java, uncheckedProvider(eventDetailLeadersStateHolderProvider))
        builder.put(StoreStateHolder::class.java, uncheckedProvider(storeStateHolderProvider))
        builder.put(LowBalanceViewModel::class.java, uncheckedProvider(lowBalanceViewModelProvider))
        builder.put(MissingNamesStateHolder::class.java, uncheckedProvider(missingNamesStateHolderProvider))
        builder.put(VerificationRequestStateHolder::class.java, uncheckedProvider(verificationRequestStateHolderProvider))
        builder.put(ScoutingStateHolder::class.java, uncheckedProvider(scoutingStateHolderProvider))
        builder.put(ScoutingEntryViewModel::class.java, uncheckedProvider(scoutingEntryViewModelProvider))
        // build() returns a Provider whose value is the map of providers itself. No state holder
        // is constructed here or when the map is fetched; construction happens only when one
        // entry's get() runs.
        mapOfClassOfAndProviderOfViewModelProvider = builder.build()
        // Memoizing DaggerViewModelFactory means the map is fetched once, on the first get(). The
        // map's entries stay unscoped, so the factory still hands out new view models on each
        // request it serves.
        daggerViewModelFactoryProvider =
            uncheckedProvider(DoubleCheck.provider(DaggerViewModelFactory_Factory(mapOfClassOfAndProviderOfViewModelProvider)))
        // ProgressFragment needs only the view-model factory. Like the other fragment bindings, it
        // is unscoped, so each request through the fragment map constructs a new fragment object.
        progressFragmentProvider = uncheckedProvider(ProgressFragment_Factory(daggerViewModelFactoryProvider))
        // ErrorDelegate is passed to more bindings than any other contract service here. The
        // portrait, landscape, stream, event, leaders dialog, leaders, store, LED, video, rivals
        // and scouting intro view components take it, as do GameFragment, the verification
        // fragment and the activity.
        getErrorDelegateProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getErrorDelegate(applicationComponentContract)
        // PenaltyPortraitViewComponent needs only ErrorDelegate beyond its runtime arguments. Its
        // Factory goes to GameFragment, which also receives the landscape Factory, so both
        // orientations are available to the same fragment.
        penaltyPortraitViewComponentProvider = PenaltyPortraitViewComponent_Factory(getErrorDelegateProvider)
        factoryProvider7 = PenaltyPortraitViewComponent_Factory_Impl.create(penaltyPortraitViewComponentProvider)
        getAnalyticsProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getAnalytics(applicationComponentContract)
        getApplicationPropertiesProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getApplicationProperties(applicationComponentContract)
        getSkillGameConfigInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getSkillGameConfigInteractor(applicationComponentContract)
        // The aiming view component reads only the skill-game config interactor. Its Factory is
        // one of the nine inputs of PenaltyLandscapeViewComponent.
        aimingViewComponentProvider = AimingViewComponent_Factory(getSkillGameConfigInteractorProvider)
        factoryProvider8 = AimingViewComponent_Factory_Impl.create(aimingViewComponentProvider)
        // Memoized per component, so the landscape view, AutoSendHelper, PenaltyStateHolder and
        // the targeting generators all hold one emitter. InstanceHolder.INSTANCE supplies a
        // no-dependency factory that would return a new object on each get(). Wrapping it in
        // DoubleCheck turns that into one object per component.
        targetSelectionEmitterProvider = uncheckedProvider(DoubleCheck.provider(TargetSelectionEmitter_Factory.InstanceHolder.INSTANCE))
        // One AimingAnimator per component is shared by the points overlay and by every goal
        // generator further down, from TargetingAimingGenerator to SpectatorSkillGameGenerator.
        aimingAnimatorProvider = uncheckedProvider(DoubleCheck.provider(AimingAnimator_Factory.InstanceHolder.INSTANCE))
        pointsOverlayViewComponentProvider = PointsOverlayViewComponent_Factory(aimingAnimatorProvider)
        factoryProvider9 = PointsOverlayViewComponent_Factory_Impl.create(pointsOverlayViewComponentProvider)
        // The action button and ability item delegates take no providers, so their objects come
        // only from the runtime arguments given to their Factories. factoryProvider10 is also
        // reused by ScoutingIntroViewComponent.
        penaltyActionButtonViewComponentProvider = PenaltyActionButtonViewComponent_Factory()
        factoryProvider10 = PenaltyActionButtonViewComponent_Factory_Impl.create(penaltyActionButtonViewComponentProvider)
        gameAbilitiesItemViewComponentProvider = GameAbilitiesItemViewComponent_Factory()
        factoryProvider11 = GameAbilitiesItemViewComponent_Factory_Impl.create(gameAbilitiesItemViewComponentProvider)
        // GameAbilitiesViewComponent receives the item Factory rather than items, so it creates
        // its item components itself with whatever arguments it supplies.
        gameAbilitiesViewComponentProvider = GameAbilitiesViewComponent_Factory(factoryProvider11)
        factoryProvider12 = GameAbilitiesViewComponent_Factory_Impl.create(gameAbilitiesViewComponentProvider)
        // The landscape view combines nine inputs: ErrorDelegate, Analytics,
        // ApplicationProperties, the aiming and points-overlay Factories, the shared emitter and
        // GameSoundsManager, and the action-button and abilities Factories. Arguments are
        // positional and must follow the constructor order of
        // PenaltyLandscapeViewComponent_Factory. Its Factory serves both the live and the scouting
        // game fragments.
        penaltyLandscapeViewComponentProvider = PenaltyLandscapeViewComponent_Factory(
            getErrorDelegateProvider,
            getAnalyticsProvider,
            getApplicationPropertiesProvider,
            factoryProvider8,
            targetSelectionEmitterProvider,
            factoryProvider9,
            gameSoundsManagerProvider,
            factoryProvider10,
            factoryProvider12
        )
        factoryProvider13 = PenaltyLandscapeViewComponent_Factory_Impl.create(penaltyLandscapeViewComponentProvider)
        getStreamRenderingTimeoutErrorMonitorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getStreamRenderingTimeoutErrorMonitor(applicationComponentContract)
        getRemoteConfigProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getRemoteConfig(applicationComponentContract)
        // StreamViewComponent combines ApplicationProperties, ErrorDelegate, the rendering-timeout
        // monitor and RemoteConfig. Its Factory goes only to GameFragment, since the scouting
        // fragment uses video components instead.
        streamViewComponentProvider = StreamViewComponent_Factory(
            getApplicationPropertiesProvider,
            getErrorDelegateProvider,
            getStreamRenderingTimeoutErrorMonitorProvider,
            getRemoteConfigProvider
        )
        factoryProvider14 = StreamViewComponent_Factory_Impl.create(streamViewComponentProvider)
        // This is the live view-state chain: the stats strategy reads RemoteConfig and feeds
        // LiveGamePenaltyViewStateFactory, which GameViewModel receives. Both are unscoped, so
        // each GameViewModel build gets its own pair. The scouting flow uses
        // ScoutingPenaltyViewStateFactory with a ScoutingGameStatsStrategy instead.
        liveGameGameStatsStrategyProvider = uncheckedProvider(LiveGameGameStatsStrategy_Factory(getRemoteConfigProvider))
        liveGamePenaltyViewStateFactoryProvider = uncheckedProvider(LiveGamePenaltyViewStateFactory_Factory(liveGameGameStatsStrategyProvider))
        getStreamRepositoryProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getStreamRepository(applicationComponentContract)
        // Not memoized, so each StreamStateHolder built through factoryProvider15 gets its own
        // VeldaNoStreamPlayer.
        veldaNoStreamPlayerProvider = uncheckedProvider(VeldaNoStreamPlayer_Factory(getApplicationPropertiesProvider, getRemoteConfigProvider))
        // StreamStateHolder combines StreamRepository, UserRepository and the player provider. The
        // extra uncheckedProvider call changes only the static type. Its Factory goes to
        // GameViewModel, so each game view model can create its stream holder with its own runtime
        // arguments.
        streamStateHolderProvider = StreamStateHolder_Factory(
            getStreamRepositoryProvider,
            getUserRepositoryProvider,
            uncheckedProvider(veldaNoStreamPlayerProvider)
        )
        factoryProvider15 = StreamStateHolder_Factory_Impl.create(streamStateHolderProvider)
        getChatRepositoryProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getChatRepository(applicationComponentContract)
        // Chat serialization nests ChatUserSerializer inside ChatMessageSerializer. The serializer
        // provider is unscoped and is used here only by ChatStateHolder.
        chatMessageSerializerProvider = ChatMessageSerializer_Factory(ChatUserSerializer_Factory.InstanceHolder.INSTANCE)
        getTimeProvider = com_melrelio_android_di_component_ApplicationComponentContract_getTime(applicationComponentContract)
        // ChatStateHolder takes six inputs: UserRepository, ChatRepository, the message
        // serializer, a signed-in user mapper from InstanceHolder, RemoteConfig and Time. Each
        // holder created through its Factory gets a new serializer and mapper.
        chatStateHolderProvider = ChatStateHolder_Factory(
            getUserRepositoryProvider,
            getChatRepositoryProvider,
            chatMessageSerializerProvider,
            SignedInUserMapper_Factory.InstanceHolder.INSTANCE,
            getRemoteConfigProvider,
            getTimeProvider
        )
        factoryProvider16 = ChatStateHolder_Factory_Impl.create(chatStateHolderProvider)
        // GameRepository is read here only by PenaltyStateHolder.
        getGameRepositoryProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getGameRepository(applicationComponentContract)
        // This GameMapper is the penalty-screen mapper, combining the skill-game and rounds
        // mappers. A different class with the same simple name, for event screens, is bound later
        // under its fully qualified name.
        gameMapperProvider = uncheckedProvider(GameMapper_Factory(uncheckedProvider(SkillGameMapper_Factory.InstanceHolder.INSTANCE), uncheckedProvider(GameRoundsMapper_Factory.InstanceHolder.INSTANCE)))
        // The thirteen adapters from here to the current-game interactor all feed
        // PenaltyStateHolder. The join-game and game-score adapters are also read by
        // ScoutingIntroStateHolder, and the points-matrix adapter also by
        // AimRadiusPercentResolver.
        getGameProcessingInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getGameProcessingInteractor(applicationComponentContract)
        getUseExtraLifeInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getUseExtraLifeInteractor(applicationComponentContract)
        isExtraLifeEnabledInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_isExtraLifeEnabledInteractor(applicationComponentContract)
        getGameEndUpdateWasShownInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getGameEndUpdateWasShownInteractor(applicationComponentContract)
        getJoinGameInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getJoinGameInteractor(applicationComponentContract)
        getPointsFromMatrixInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getPointsFromMatrixInteractor(applicationComponentContract)
        getDisplayGameAbilitiesInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getDisplayGameAbilitiesInteractor(applicationComponentContract)
        getGameAbilitiesAvailabilityInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getGameAbilitiesAvailabilityInteractor(applicationComponentContract)
        getActivateGameAbilityInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getActivateGameAbilityInteractor(applicationComponentContract)
        getGameEndInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getGameEndInteractor(applicationComponentContract)
        getGameTargetsInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getGameTargetsInteractor(applicationComponentContract)
        getGameScoreInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getGameScoreInteractor(applicationComponentContract)
        getCurrentGameInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getCurrentGameInteractor(applicationComponentContract)
        // AutoSendHelper needs only the shared emitter. Its Factory is the last argument of
        // PenaltyStateHolder, so helpers created by a penalty holder hold the same emitter that
        // the holder itself receives.
        autoSendHelperProvider = AutoSendHelper_Factory(targetSelectionEmitterProvider)
        factoryProvider17 = AutoSendHelper_Factory_Impl.create(autoSendHelperProvider)
        // The twenty-four arguments are positional and must follow the PenaltyStateHolder_Factory
        // constructor order. Each uncheckedProvider call takes its type parameter from the slot it
        // fills. Swapping two of those mapper arguments therefore still compiles, and fails with
        // ClassCastException only once a swapped value is used.
        penaltyStateHolderProvider = PenaltyStateHolder_Factory(
            targetSelectionEmitterProvider,
            getGameRepositoryProvider,
            getUserRepositoryProvider,
            gameMapperProvider,
            uncheckedProvider(ScoreMapper_Factory.InstanceHolder.INSTANCE),
            uncheckedProvider(FinalTargetMapper_Factory.InstanceHolder.INSTANCE),
            uncheckedProvider(UserTargetMapper_Factory.InstanceHolder.INSTANCE),
            getGameProcessingInteractorProvider,
            getUseExtraLifeInteractorProvider,
            isExtraLifeEnabledInteractorProvider,
            getGameEndUpdateWasShownInteractorProvider,
            getJoinGameInteractorProvider,
            uncheckedProvider(GameEndViewMapper_Factory.InstanceHolder.INSTANCE),
            getAnalyticsProvider,
            getPointsFromMatrixInteractorProvider,
            getDisplayGameAbilitiesInteractorProvider,
            getGameAbilitiesAvailabilityInteractorProvider,
            uncheckedProvider(GameAbilityViewStateMapper_Factory.InstanceHolder.INSTANCE),
            getActivateGameAbilityInteractorProvider,
            getGameEndInteractorProvider,
            getGameTargetsInteractorProvider,
            getGameScoreInteractorProvider,
            getCurrentGameInteractorProvider,
            factoryProvider17
        )
        // This PenaltyStateHolder.Factory is shared by the live GameViewModel and
        // ScoutingGameViewModel. Both flows thus build penalty holders with identical
        // dependencies, including the one component-wide TargetSelectionEmitter.
        factoryProvider18 = PenaltyStateHolder_Factory_Impl.create(penaltyStateHolderProvider)
        // GameViewModel receives three Factories (stream, chat, penalty) plus the live view-state
        // factory, the shared sounds manager and Analytics. Its own Factory goes to GameFragment,
        // not to the ViewModel map, so DaggerViewModelFactory cannot create it.
        gameViewModelProvider = GameViewModel_Factory(
            liveGamePenaltyViewStateFactoryProvider,
            factoryProvider15,
            factoryProvider16,
            factoryProvider18,
            gameSoundsManagerProvider,
            getAnalyticsProvider
        )
        factoryProvider19 = GameViewModel_Factory_Impl.create(gameViewModelProvider)
        // GameEndTexts is memoized, so the live game-end panel and the scouting game-end panel
        // share one instance. This binding reads Context once, when that instance is first built.
        gameEndTextsProvider = uncheckedProvider(DoubleCheck.provider(GameEndTexts_Factory(getContextProvider)))
        gameEndPanelViewComponentProvider = GameEndPanelViewComponent_Factory(gameEndTextsProvider)
        factoryProvider20 = GameEndPanelViewComponent_Factory_Impl.create(gameEndPanelViewComponentProvider)
        // GameFragment gathers the portrait, landscape, stream, game view model and game-end panel
        // Factories with ErrorDelegate, Analytics and the shared view-model factory. Each request
        // through the fragment map builds a new fragment with these eight inputs.
        gameFragmentProvider = GameFragment_Factory(
            getErrorDelegateProvider,
            factoryProvider7,
            factoryProvider13,
            factoryProvider14,
            factoryProvider19,
            getAnalyticsProvider,
            factoryProvider20,
            daggerViewModelFactoryProvider
        )
        eventDetailItemViewMapperProvider = uncheckedProvider(EventDetailItemViewMapper_Factory(getContextProvider))
        // DateTimeFormatter is memoized. The highlighted, upcoming and past event view components
        // and ScoutingProgressViewComponent all share one instance, and this binding reads Context
        // only once.
        dateTimeFormatterProvider = uncheckedProvider(DoubleCheck.provider(DateTimeFormatter_Factory(getContextProvider)))
        getGameStateOfEventInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getGameStateOfEventInteractor(applicationComponentContract)
        // This is a local val, not a field, so it exists only inside initialize(). It binds the
        // event-screen GameMapper, a different class from the imported penalty GameMapper, so both
        // the type argument and the factory are written with full package names to avoid the
        // clash. Only the highlighted and upcoming event view components use it.
        val eventGameMapperFactory = uncheckedProvider<com.melrelio.android.screen.common.view.event.mapper.GameMapper>(
            com.melrelio.android.screen.common.view.event.mapper.GameMapper_Factory.InstanceHolder.INSTANCE)
        // The highlighted and upcoming event views take the same four inputs in the same order.
        // Both Factories then go to EventDetailViewComponent, which receives them alongside the
        // item mapper.
        highLightedEventViewComponentProvider = HighLightedEventViewComponent_Factory(
            dateTimeFormatterProvider,
            getErrorDelegateProvider,
            getGameStateOfEventInteractorProvider,
            eventGameMapperFactory
        )
        factoryProvider21 = HighLightedEventViewComponent_Factory_Impl.create(highLightedEventViewComponentProvider)
        upcomingEventViewComponentProvider = UpcomingEventViewComponent_Factory(
            dateTimeFormatterProvider,
            getErrorDelegateProvider,
            getGameStateOfEventInteractorProvider,
            eventGameMapperFactory
        )
        factoryProvider22 = UpcomingEventViewComponent_Factory_Impl.create(upcomingEventViewComponentProvider)
        eventDetailViewComponentProvider = EventDetailViewComponent_Factory(
            getErrorDelegateProvider,
            eventDetailItemViewMapperProvider,
            factoryProvider21,
            factoryProvider22
        )
        factoryProvider23 = EventDetailViewComponent_Factory_Impl.create(eventDetailViewComponentProvider)
        // EventDetailStateHolder reuses the EventDetailMapper provider from the start of
        // initialize(), so each holder created through its Factory gets a fresh mapper.
        eventDetailStateHolderProvider = EventDetailStateHolder_Factory(eventDetailMapperProvider)
        factoryProvider24 = EventDetailStateHolder_Factory_Impl.create(eventDetailStateHolderProvider)
        // EventDetailFragment receives the view component and state holder Factories plus the
        // shared view-model factory. It holds Factories rather than built objects, so it creates
        // both with its own runtime arguments.
        eventDetailFragmentProvider =
            uncheckedProvider(EventDetailFragment_Factory(factoryProvider23, factoryProvider24, daggerViewModelFactoryProvider))
        eventDetailWithLeadersDialogViewComponentProvider =
            EventDetailWithLeadersDialogViewComponent_Factory(getErrorDelegateProvider)
        factoryProvider25 =
            EventDetailWithLeadersDialogViewComponent_Factory_Impl.create(eventDetailWithLeadersDialogViewComponentProvider)
        // The bottom-sheet dialog is a fragment-map entry like the others, built from the leaders
        // dialog view Factory and the view-model factory.
        eventDetailBottomSheetDialogProvider =
            uncheckedProvider(EventDetailBottomSheetDialog_Factory(factoryProvider25, daggerViewModelFactoryProvider))
        pastEventViewComponentProvider = PastEventViewComponent_Factory(dateTimeFormatterProvider)
        factoryProvider26 = PastEventViewComponent_Factory_Impl.create(pastEventViewComponentProvider)
        // The full-screen leaders view embeds past-event components through factoryProvider26 and
        // also takes ErrorDelegate. The dialog variant takes only ErrorDelegate.
        eventDetailWithLeadersViewComponentProvider =
            EventDetailWithLeadersViewComponent_Factory(getErrorDelegateProvider, factoryProvider26)
        factoryProvider27 = EventDetailWithLeadersViewComponent_Factory_Impl.create(eventDetailWithLeadersViewComponentProvider)
        eventDetailLeadersFragmentProvider =
            uncheckedProvider(EventDetailLeadersFragment_Factory(factoryProvider27, daggerViewModelFactoryProvider))
        storeViewComponentProvider = StoreViewComponent_Factory(getErrorDelegateProvider)
        factoryProvider28 = StoreViewComponent_Factory_Impl.create(storeViewComponentProvider)
        getAdsManagerProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getAdsManager(applicationComponentContract)
        // GameStoreFragment takes the store view Factory, PurchaseManager, UserRepository,
        // AdsManager and the view-model factory. AdsManager is read by no other binding here.
        gameStoreFragmentProvider = uncheckedProvider(GameStoreFragment_Factory(
            factoryProvider28,
            getPurchaseManagerProvider,
            getUserRepositoryProvider,
            getAdsManagerProvider,
            daggerViewModelFactoryProvider
        ))
        // These four fragments take nothing but the shared view-model factory.
        lowBalanceFragmentProvider = uncheckedProvider(LowBalanceFragment_Factory(daggerViewModelFactoryProvider))
        gameFullScreenPlayerFragmentProvider = uncheckedProvider(GameFullScreenPlayerFragment_Factory(daggerViewModelFactoryProvider))
        gameHowToPlayFragmentProvider = uncheckedProvider(GameHowToPlayFragment_Factory(daggerViewModelFactoryProvider))
        gameMissingNamesFragmentProvider = uncheckedProvider(GameMissingNamesFragment_Factory(daggerViewModelFactoryProvider))
        verificationRequestFragmentProvider =
            uncheckedProvider(VerificationRequestFragment_Factory(getErrorDelegateProvider, daggerViewModelFactoryProvider))
        // Scouting view components: the LED view takes ApplicationProperties and ErrorDelegate,
        // the video view takes ErrorDelegate, and the progress view takes the shared
        // DateTimeFormatter. The progress Factory is reused by both the scouting end panel and the
        // scouting intro view.
        ledViewComponentProvider = LedViewComponent_Factory(getApplicationPropertiesProvider, getErrorDelegateProvider)
        factoryProvider29 = LedViewComponent_Factory_Impl.create(ledViewComponentProvider)
        videoViewComponentProvider = VideoViewComponent_Factory(getErrorDelegateProvider)
        factoryProvider30 = VideoViewComponent_Factory_Impl.create(videoViewComponentProvider)
        scoutingProgressViewComponentProvider = ScoutingProgressViewComponent_Factory(dateTimeFormatterProvider)
        factoryProvider31 = ScoutingProgressViewComponent_Factory_Impl.create(scoutingProgressViewComponentProvider)
        scoutingGameEndPanelViewComponentProvider =
            ScoutingGameEndPanelViewComponent_Factory(gameEndTextsProvider, factoryProvider31)
        factoryProvider32 = ScoutingGameEndPanelViewComponent_Factory_Impl.create(scoutingGameEndPanelViewComponentProvider)
        // This scouting view-state chain is the counterpart of the live one. Its stats strategy
        // comes from InstanceHolder and needs nothing, whereas the live strategy reads
        // RemoteConfig.
        scoutingPenaltyViewStateFactoryProvider =
            uncheckedProvider(ScoutingPenaltyViewStateFactory_Factory(uncheckedProvider(ScoutingGameStatsStrategy_Factory.InstanceHolder.INSTANCE)))
        ledStateHolderProvider = LedStateHolder_Factory(getUserRepositoryProvider)
        factoryProvider33 = LedStateHolder_Factory_Impl.create(ledStateHolderProvider)
        // ScoutingGameViewModel reuses the live PenaltyStateHolder.Factory and adds the LED holder
        // Factory. Unlike GameViewModel, it gets no stream or chat Factory and no sounds manager.
        scoutingGameViewModelProvider =
            ScoutingGameViewModel_Factory(scoutingPenaltyViewStateFactoryProvider, factoryProvider18, factoryProvider33)
        factoryProvider34 = ScoutingGameViewModel_Factory_Impl.create(scoutingGameViewModelProvider)
        // ScoutingGameFragment reuses the live landscape view Factory and adds the LED, video,
        // scouting end-panel and scouting view-model Factories.
        scoutingGameFragmentProvider = uncheckedProvider(ScoutingGameFragment_Factory(
            factoryProvider13,
            factoryProvider29,
            factoryProvider30,
            factoryProvider32,
            factoryProvider34,
            daggerViewModelFactoryProvider
        ))
        // On the rivals screen, the team-lead view delegate takes no providers, and
        // RivalsViewComponent embeds team-lead views through its Factory.
        teamLeadViewComponentProvider = TeamLeadViewComponent_Factory()
        factoryProvider35 = TeamLeadViewComponent_Factory_Impl.create(teamLeadViewComponentProvider)
        rivalsViewComponentProvider = RivalsViewComponent_Factory(factoryProvider35, getErrorDelegateProvider)
        factoryProvider36 = RivalsViewComponent_Factory_Impl.create(rivalsViewComponentProvider)
        getJoinTeamInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getJoinTeamInteractor(applicationComponentContract)
        // RivalsStateHolder takes a content mapper from InstanceHolder, JoinTeamInteractor, whose
        // adapter is used only here, and UserRepository.
        rivalsStateHolderProvider = RivalsStateHolder_Factory(
            uncheckedProvider(RivalsContentViewMapper_Factory.InstanceHolder.INSTANCE),
            getJoinTeamInteractorProvider,
            getUserRepositoryProvider
        )
        factoryProvider37 = RivalsStateHolder_Factory_Impl.create(rivalsStateHolderProvider)
        rivalsFragmentProvider = uncheckedProvider(RivalsFragment_Factory(factoryProvider36, factoryProvider37, daggerViewModelFactoryProvider))
        getScoutingGamesWithCardsInteractorProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getScoutingGamesWithCardsInteractor(applicationComponentContract)
        // The card and progress mappers are unscoped, so each ScoutingGameWithCardViewStateMapper
        // gets its own. That mapper is in turn unscoped and is read only by
        // ScoutingIntroStateHolder.
        scoutingGameWithCardViewStateMapperProvider = uncheckedProvider(ScoutingGameWithCardViewStateMapper_Factory(
            uncheckedProvider(ScoutingCardViewStateMapper_Factory.InstanceHolder.INSTANCE),
            uncheckedProvider(ScoutingProgressViewStateMapper_Factory.InstanceHolder.INSTANCE)
        ))
        // ScoutingIntroStateHolder takes six inputs, including Application. It shares the
        // game-score and join-game adapters with PenaltyStateHolder.
        scoutingIntroStateHolderProvider = ScoutingIntroStateHolder_Factory(
            getScoutingGamesWithCardsInteractorProvider,
            getUserRepositoryProvider,
            getGameScoreInteractorProvider,
            getJoinGameInteractorProvider,
            getAppProvider,
            scoutingGameWithCardViewStateMapperProvider
        )
        factoryProvider38 = ScoutingIntroStateHolder_Factory_Impl.create(scoutingIntroStateHolderProvider)
        // The scouting intro view reuses the progress Factory, the penalty action-button Factory
        // and the shared GameSoundsManager, and adds ErrorDelegate.
        scoutingIntroViewComponentProvider = ScoutingIntroViewComponent_Factory(
            factoryProvider31,
            factoryProvider10,
            getErrorDelegateProvider,
            gameSoundsManagerProvider
        )
        factoryProvider39 = ScoutingIntroViewComponent_Factory_Impl.create(scoutingIntroViewComponentProvider)
        getAppUpdateManagerProvider =
            com_melrelio_android_di_component_ApplicationComponentContract_getAppUpdateManager(applicationComponentContract)
        // UpdateManager is memoized, so ScoutingIntroFragment and the activity receive the same
        // instance within one component. AppUpdateManager is read from the contract only when that
        // instance is first built.
        updateManagerProvider = uncheckedProvider(DoubleCheck.provider(UpdateManager_Factory(getAppUpdateManagerProvider)))
        scoutingIntroFragmentProvider = uncheckedProvider(ScoutingIntroFragment_Factory(
            factoryProvider38,
            factoryProvider39,
            updateManagerProvider,
            daggerViewModelFactoryProvider
        ))
        scoutingEntryFragmentProvider = uncheckedProvider(ScoutingEntryFragment_Factory(daggerViewModelFactoryProvider))
        // GameFeatureViewModel depends only on the event detail interactor. Its Factory is handed
        // to the activity in inject.
        gameFeatureViewModelProvider = GameFeatureViewModel_Factory(getEventDetailInteractorProvider)
        factoryProvider40 = GameFeatureViewModel_Factory_Impl.create(gameFeatureViewModelProvider)
        // The targeting style is an unscoped module binding. The aiming style provider calls it on
        // every get(), so each TargetingAimingGenerator build starts from a newly provided
        // TargetingStyle.
        provideTargetingStyleProvider = GoalModule_ProvideTargetingStyleFactory(getContextProvider)
        provideTargetingAimingStyleProvider = GoalModule_ProvideTargetingAimingStyleFactory(provideTargetingStyleProvider)
        // AimRadiusPercentResolver is memoized and shared by the aiming, pulsing-circle-pulse,
        // selection, lock-dot, lock-circle-pulse, lock, progress and spectator generators. This
        // binding reads PointsFromMatrixInteractor once.
        aimRadiusPercentResolverProvider =
            uncheckedProvider(DoubleCheck.provider(AimRadiusPercentResolver_Factory(getPointsFromMatrixInteractorProvider)))
        // TargetingAimingGenerator combines the shared animator, resolver and emitter with the
        // aiming style. Its Factory is one of the two generator sub-factories of
        // TargetingSelectionGenerator.
        targetingAimingGeneratorProvider = TargetingAimingGenerator_Factory(
            aimingAnimatorProvider,
            provideTargetingAimingStyleProvider,
            aimRadiusPercentResolverProvider,
            targetSelectionEmitterProvider
        )
        factoryProvider41 = TargetingAimingGenerator_Factory_Impl.create(targetingAimingGeneratorProvider)
        // In the pulsing chain, the circle-pulse generator takes the animator, resolver and
        // emitter. TargetingPulsingGenerator gets only the animator and the circle-pulse Factory,
        // so it holds neither the emitter nor the resolver directly.
        targetingPulsingCirclePulseGeneratorProvider = TargetingPulsingCirclePulseGenerator_Factory(
            aimingAnimatorProvider,
            aimRadiusPercentResolverProvider,
            targetSelectionEmitterProvider
        )
        factoryProvider42 =
            TargetingPulsingCirclePulseGenerator_Factory_Impl.create(targetingPulsingCirclePulseGeneratorProvider)
        targetingPulsingGeneratorProvider = TargetingPulsingGenerator_Factory(aimingAnimatorProvider, factoryProvider42)
        factoryProvider43 = TargetingPulsingGenerator_Factory_Impl.create(targetingPulsingGeneratorProvider)
        // TargetingSelectionGenerator joins the aiming and pulsing Factories with the shared
        // animator, emitter, resolver and GameSoundsManager. It is the only goal generator here
        // that takes the sounds manager.
        targetingSelectionGeneratorProvider = TargetingSelectionGenerator_Factory(
            aimingAnimatorProvider,
            targetSelectionEmitterProvider,
            factoryProvider41,
            factoryProvider43,
            gameSoundsManagerProvider,
            aimRadiusPercentResolverProvider
        )
        factoryProvider44 = TargetingSelectionGenerator_Factory_Impl.create(targetingSelectionGeneratorProvider)
        // The dot and trace styles read Context through GoalModule, while the targeting-dot style
        // is built from the targeting style provider. All three are unscoped and are requested
        // again on each build of the lock-dot, trace and target-dot generators that use them.
        provideDotStyleProvider = GoalModule_ProvideDotStyleFactory(getContextProvider)
        provideTargetingDotStyleProvider = GoalModule_ProvideTargetingDotStyleFactory(provideTargetingStyleProvider)
        provideTraceStyleProvider = GoalModule_ProvideTraceStyleFactory(getContextProvider)
        // The lock-dot generator takes the most inputs in the lock chain: three styles plus the
        // shared animator, resolver and emitter.
        targetingLockDotGeneratorProvider = TargetingLockDotGenerator_Factory(
            aimingAnimatorProvider,
            provideDotStyleProvider,
            provideTargetingDotStyleProvider,
            provideTraceStyleProvider,
            aimRadiusPercentResolverProvider,
            targetSelectionEmitterProvider
        )
        factoryProvider45 = TargetingLockDotGenerator_Factory_Impl.create(targetingLockDotGeneratorProvider)
        // The lock-circle-pulse generator mirrors the pulsing one, taking the animator, resolver
        // and emitter. TargetingLockGenerator then combines the lock-dot and lock-circle-pulse
        // Factories with those same three shared objects.
        targetingLockCirclePulseGeneratorProvider = TargetingLockCirclePulseGenerator_Factory(
            aimingAnimatorProvider,
            aimRadiusPercentResolverProvider,
            targetSelectionEmitterProvider
        )
        factoryProvider46 = TargetingLockCirclePulseGenerator_Factory_Impl.create(targetingLockCirclePulseGeneratorProvider)
        targetingLockGeneratorProvider = TargetingLockGenerator_Factory(
            aimingAnimatorProvider,
            factoryProvider45,
            factoryProvider46,
            targetSelectionEmitterProvider,
            aimRadiusPercentResolverProvider
        )
        factoryProvider47 = TargetingLockGenerator_Factory_Impl.create(targetingLockGeneratorProvider)
        // TargetingProgressGenerator takes only the three shared objects: the animator, the
        // emitter and the resolver.
        targetingProgressGeneratorProvider = TargetingProgressGenerator_Factory(
            aimingAnimatorProvider,
            targetSelectionEmitterProvider,
            aimRadiusPercentResolverProvider
        )
        factoryProvider48 = TargetingProgressGenerator_Factory_Impl.create(targetingProgressGeneratorProvider)
        targetingGeneratorProvider = TargetingGenerator_Factory(
            factoryProvider44,
            factoryProvider47,
            factoryProvider48,
            aimingAnimatorProvider
        )
        targetingGeneratorFactoryProvider = TargetingGenerator_Factory_Impl.create(targetingGeneratorProvider)
        // The trace and target-dot generators both reuse the dot style. Trace adds the trace
        // style, target-dot adds the indicator style, and both take the shared animator.
        traceGeneratorProvider =
            TraceGenerator_Factory(provideTraceStyleProvider, provideDotStyleProvider, aimingAnimatorProvider)
        traceGeneratorFactoryProvider = TraceGenerator_Factory_Impl.create(traceGeneratorProvider)
        // The indicator style reads Context through GoalModule and feeds both IndicatorGenerator
        // and TargetDotGenerator. Because it is unscoped, each generator build gets the module
        // method's result from a new call.
        provideIndicatorStyleProvider = GoalModule_ProvideIndicatorStyleFactory(getContextProvider)
        indicatorGeneratorProvider = IndicatorGenerator_Factory(provideIndicatorStyleProvider, aimingAnimatorProvider)
        indicatorGeneratorFactoryProvider = IndicatorGenerator_Factory_Impl.create(indicatorGeneratorProvider)
        targetDotGeneratorProvider =
            TargetDotGenerator_Factory(provideIndicatorStyleProvider, provideDotStyleProvider, aimingAnimatorProvider)
        targetDotGeneratorFactoryProvider = TargetDotGenerator_Factory_Impl.create(targetDotGeneratorProvider)
        spectatorSkillGameGeneratorProvider =
            SpectatorSkillGameGenerator_Factory(aimRadiusPercentResolverProvider, aimingAnimatorProvider)
        spectatorSkillGameGeneratorFactoryProvider = SpectatorSkillGameGenerator_Factory_Impl.create(spectatorSkillGameGeneratorProvider)
    }

    // Bindings of a subtype are handed to slots typed with their supertype, as the raw Dagger casts do.
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedProvider(provider: Provider<*>): Provider<T> = provider as Provider<T>

    /**
     * Unlike the provider fields, this reads the context straight from the contract and calls the
     * module's provideTargetingStyle directly, so each call gets the result of a fresh module call
     * with nothing cached. A null context throws NullPointerException with the shown message
     * before the module runs.
     */
    fun targetingStyle(): TargetingStyle {
        val context = Objects.requireNonNull(
            applicationComponentContract.context,
            "Cannot return null from a non-@Nullable component method"
        )
        return GoalModule_ProvideTargetingStyleFactory.provideTargetingStyle(context)
    }

    /**
     * targetingStyle() runs twice here, once for insidePulse and once for circleStyle, so the two
     * values come from two separate provideTargetingStyle calls. A null value in either throws
     * NullPointerException before the painter is constructed. The pulse value is wrapped in a
     * CirclePulsePainter first.
     */
    fun targetingInsideGoalPulsingPainter(): TargetingInsideGoalPulsingPainter {
        return TargetingInsideGoalPulsingPainter(
            CirclePulsePainter(
                Objects.requireNonNull(
                    targetingStyle().insidePulse,
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            ),
            Objects.requireNonNull(
                targetingStyle().circleStyle,
                "Cannot return null from a non-@Nullable @Provides method"
            )
        )
    }

    /**
     * Builds a new ImmutableMap on every call. The providers inside are the fields set in
     * initialize(), so maps from two calls hand out fragments wired to the same memoized
     * singletons. MelreLioNavHostFragment has no dependencies, so its factory is created inline
     * rather than kept in a field. ImmutableMap.Builder rejects duplicate keys at build() with
     * IllegalArgumentException, so each fragment class may appear only once.
     */
    override val mapOfClassAndFragmentProvider: Map<Class<out Fragment>, Provider<Fragment>> get() {
        // There are sixteen put calls, matching the expected size. Guava's ImmutableMap keeps
        // insertion order for iteration and throws NullPointerException on a null key or value.
        // The provider fields read here are set during construction, so the getter works on any
        // constructed component.
        return ImmutableMap.builderWithExpectedSize<Class<out Fragment>, Provider<Fragment>>(16)
            .put(ProgressFragment::class.java, uncheckedProvider(progressFragmentProvider))
            .put(GameFragment::class.java, uncheckedProvider(gameFragmentProvider))
            .put(EventDetailFragment::class.java, uncheckedProvider(eventDetailFragmentProvider))
            .put(EventDetailBottomSheetDialog::class.java, uncheckedProvider(eventDetailBottomSheetDialogProvider))
            .put(
                EventDetailLeadersFragment::class.java,
                uncheckedProvider(eventDetailLeadersFragmentProvider)
            )
            .put(GameStoreFragment::class.java, uncheckedProvider(gameStoreFragmentProvider))
            .put(LowBalanceFragment::class.java, uncheckedProvider(lowBalanceFragmentProvider))
            .put(
                GameFullScreenPlayerFragment::class.java,
                uncheckedProvider(gameFullScreenPlayerFragmentProvider)
            )
            .put(GameHowToPlayFragment::class.java, uncheckedProvider(gameHowToPlayFragmentProvider))
            .put(GameMissingNamesFragment::class.java, uncheckedProvider(gameMissingNamesFragmentProvider))
            .put(
                VerificationRequestFragment::class.java,
                uncheckedProvider(verificationRequestFragmentProvider)
            )
            .put(
                ScoutingGameFragment::class.java,
                uncheckedProvider(scoutingGameFragmentProvider)
            )
            .put(RivalsFragment::class.java, uncheckedProvider(rivalsFragmentProvider))
            .put(MelreLioNavHostFragment::class.java, uncheckedProvider(MelreLioNavHostFragment_Factory.InstanceHolder.INSTANCE))
            .put(ScoutingIntroFragment::class.java, uncheckedProvider(scoutingIntroFragmentProvider))
            .put(ScoutingEntryFragment::class.java, uncheckedProvider(scoutingEntryFragmentProvider))
            .build()
    }

    /**
     * Fills the activity's injected fields. Its fragment factory builds every fragment of the
     * feature's graph from this component's map.
     */
    override fun inject(activity: GameFeatureActivity) {
        // The getter builds a new fragment map on each read, so each inject gives the activity a
        // new DaggerFragmentFactory. All of those factories still share this component's memoized
        // objects.
        activity.fragmentFactory = DaggerFragmentFactory(mapOfClassAndFragmentProvider, emptySet())
        // Time, UserRepository and ErrorDelegate are read from the contract once here and kept by
        // the activity. A later change to those contract properties does not reach an activity
        // that was already injected.
        activity.time = getTimeProvider.get()
        // This is the same UpdateManager instance that ScoutingIntroFragment receives within this
        // component.
        activity.updateManager = updateManagerProvider.get()
        activity.userRepository = getUserRepositoryProvider.get()
        // DoubleCheck.lazy defers the first get(). DaggerViewModelFactory, and with it the
        // ViewModel map, is built only when the activity first reads the Lazy. Later reads return
        // the same instance that the fragments use.
        activity.viewModelFactory = DoubleCheck.lazy(daggerViewModelFactoryProvider)
        activity.errorDelegate = getErrorDelegateProvider.get()
        // The activity keeps a GameFeatureViewModel.Factory rather than a view model and supplies
        // any runtime arguments when it creates one.
        activity.gameFeatureViewModelFactory = factoryProvider40.get()
    }

    /**
     * get() rereads the contract property on every call and caches nothing. A null value throws
     * NullPointerException with the message shown. The consumers are
     * PenaltyLandscapeViewComponent, StreamViewComponent, VeldaNoStreamPlayer and
     * LedViewComponent.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getApplicationProperties(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<ApplicationProperties> {
        /**
         * Objects.requireNonNull returns its argument unchanged when it is non-null, so get() adds
         * only the null check and no wrapping.
         */
        override fun get(): ApplicationProperties {
            return Objects.requireNonNull(applicationComponentContract.applicationProperties, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * Read by the low-balance, verification-request and scouting-intro bindings. Those are
     * unscoped, so each of their builds reads the contract again.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getApp(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<Application> {
        override fun get(): Application {
            return Objects.requireNonNull(applicationComponentContract.app, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getInAppProductsInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<InAppProductsInteractor> {
        override fun get(): InAppProductsInteractor {
            return Objects.requireNonNull(applicationComponentContract.inAppProductsInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getAdProductsInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<AdProductsInteractor> {
        override fun get(): AdProductsInteractor {
            return Objects.requireNonNull(applicationComponentContract.adProductsInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * Read by InAppProductsProvider once, since that binding is memoized, and by StoreStateHolder
     * and GameStoreFragment on each of their builds.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getPurchaseManager(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<PurchaseManager> {
        override fun get(): PurchaseManager {
            return Objects.requireNonNull(applicationComponentContract.purchaseManager, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * UserRepository feeds the store, MissingNames, verification, user-checker, stream, chat,
     * penalty, LED, rivals and scouting-intro holders, the game store fragment and the activity,
     * all through this one adapter.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getUserRepository(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<UserRepository> {
        override fun get(): UserRepository {
            return Objects.requireNonNull(applicationComponentContract.userRepository, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * Read only by EventDetailLeadersPagedListFactory builds, which happen when the leaders holder
     * uses its Factory.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getLeaderboardRepository(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<LeaderboardRepository> {
        override fun get(): LeaderboardRepository {
            return Objects.requireNonNull(applicationComponentContract.leaderboardRepository, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * targetingStyle() bypasses this adapter but reads the same contract property with the same
     * null check and message.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getContext(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<Context> {
        override fun get(): Context {
            return Objects.requireNonNull(applicationComponentContract.context, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * The event detail interactor feeds EventDetailLeadersStateHolder and GameFeatureViewModel.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getEventDetailInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<EventDetailInteractor> {
        override fun get(): EventDetailInteractor {
            return Objects.requireNonNull(applicationComponentContract.eventDetailInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getAdsManager(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<AdsManager> {
        override fun get(): AdsManager {
            return Objects.requireNonNull(applicationComponentContract.adsManager, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * GameStateOfEventInteractor is read only by the highlighted and upcoming event view
     * components.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getGameStateOfEventInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<GameStateOfEventInteractor> {
        override fun get(): GameStateOfEventInteractor {
            return Objects.requireNonNull(applicationComponentContract.gameStateOfEventInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getCurrentGameInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<CurrentGameInteractor> {
        override fun get(): CurrentGameInteractor {
            return Objects.requireNonNull(applicationComponentContract.currentGameInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getGameScoreInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<GameScoreInteractor> {
        override fun get(): GameScoreInteractor {
            return Objects.requireNonNull(applicationComponentContract.gameScoreInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getGameTargetsInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<GameTargetsInteractor> {
        override fun get(): GameTargetsInteractor {
            return Objects.requireNonNull(applicationComponentContract.gameTargetsInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getGameEndInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<GameEndInteractor> {
        override fun get(): GameEndInteractor {
            return Objects.requireNonNull(applicationComponentContract.gameEndInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getActivateGameAbilityInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<ActivateGameAbilityInteractor> {
        override fun get(): ActivateGameAbilityInteractor {
            return Objects.requireNonNull(applicationComponentContract.activateGameAbilityInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getGameAbilitiesAvailabilityInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<GameAbilitiesAvailabilityInteractor> {
        override fun get(): GameAbilitiesAvailabilityInteractor {
            return Objects.requireNonNull(applicationComponentContract.gameAbilitiesAvailabilityInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getDisplayGameAbilitiesInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<DisplayGameAbilitiesInteractor> {
        override fun get(): DisplayGameAbilitiesInteractor {
            return Objects.requireNonNull(applicationComponentContract.displayGameAbilitiesInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * Read on each PenaltyStateHolder build, and once for the memoized AimRadiusPercentResolver.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getPointsFromMatrixInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<PointsFromMatrixInteractor> {
        override fun get(): PointsFromMatrixInteractor {
            return Objects.requireNonNull(applicationComponentContract.pointsFromMatrixInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getJoinGameInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<JoinGameInteractor> {
        override fun get(): JoinGameInteractor {
            return Objects.requireNonNull(applicationComponentContract.joinGameInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getGameEndUpdateWasShownInteractor(
        @JvmField val applicationComponentContract: ApplicationComponentContract
    ) : Provider<GameEndUpdateWasShownInteractor> {
        override fun get(): GameEndUpdateWasShownInteractor {
            return Objects.requireNonNull(applicationComponentContract.gameEndUpdateWasShownInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_isExtraLifeEnabledInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<IsExtraLifeEnabledInteractor> {
        override fun get(): IsExtraLifeEnabledInteractor {
            // Unlike its neighbours, this get() calls a contract function, not a property getter,
            // so that function runs on every get(). Objects.requireNonNull then checks the value
            // it returns.
            return Objects.requireNonNull(applicationComponentContract.isExtraLifeEnabledInteractor(), "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getUseExtraLifeInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<UseExtraLifeInteractor> {
        override fun get(): UseExtraLifeInteractor {
            return Objects.requireNonNull(applicationComponentContract.useExtraLifeInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getGameProcessingInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<GameProcessingInteractor> {
        override fun get(): GameProcessingInteractor {
            return Objects.requireNonNull(applicationComponentContract.gameProcessingInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getGameRepository(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<GameRepository> {
        override fun get(): GameRepository {
            return Objects.requireNonNull(applicationComponentContract.gameRepository, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * Time is read by ChatStateHolder on each build and once by inject for the activity.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getTime(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<Time> {
        override fun get(): Time {
            return Objects.requireNonNull(applicationComponentContract.time, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getChatRepository(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<ChatRepository> {
        override fun get(): ChatRepository {
            return Objects.requireNonNull(applicationComponentContract.chatRepository, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getStreamRepository(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<StreamRepository> {
        override fun get(): StreamRepository {
            // StreamRepository is read only by StreamStateHolder builds.
            return Objects.requireNonNull(applicationComponentContract.streamRepository, "Cannot return null from a non-@Nullable component method")
        }
    }

    /**
     * Reread on every get(). Consumers are StreamViewComponent, LiveGameGameStatsStrategy,
     * VeldaNoStreamPlayer and ChatStateHolder.
     */
    class com_melrelio_android_di_component_ApplicationComponentContract_getRemoteConfig(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<RemoteConfig> {
        override fun get(): RemoteConfig {
            return Objects.requireNonNull(applicationComponentContract.remoteConfig, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getStreamRenderingTimeoutErrorMonitor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<StreamRenderingTimeoutErrorMonitor> {
        override fun get(): StreamRenderingTimeoutErrorMonitor {
            return Objects.requireNonNull(applicationComponentContract.streamRenderingTimeoutErrorMonitor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getSkillGameConfigInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<SkillGameConfigInteractor> {
        override fun get(): SkillGameConfigInteractor {
            return Objects.requireNonNull(applicationComponentContract.skillGameConfigInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getAnalytics(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<Analytics> {
        override fun get(): Analytics {
            return Objects.requireNonNull(applicationComponentContract.analytics, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getErrorDelegate(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<ErrorDelegate> {
        override fun get(): ErrorDelegate {
            return Objects.requireNonNull(applicationComponentContract.errorDelegate, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getAudioPlayer(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<AudioPlayer> {
        override fun get(): AudioPlayer {
            return Objects.requireNonNull(applicationComponentContract.audioPlayer, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getNetworkProvider(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<NetworkProvider> {
        override fun get(): NetworkProvider {
            // NetworkProvider is read only by VideoStateHolder builds.
            return Objects.requireNonNull(applicationComponentContract.networkProvider, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getPlaylistForGameStatusInteractor(
        @JvmField val applicationComponentContract: ApplicationComponentContract
    ) : Provider<PlaylistForGameStatusInteractor> {
        override fun get(): PlaylistForGameStatusInteractor {
            return Objects.requireNonNull(applicationComponentContract.playlistForGameStatusInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getVideoFramesDropTrace(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<VideoFramesDropMonitor> {
        override fun get(): VideoFramesDropMonitor {
            // The contract property is named videoFramesDropTrace, while the type is
            // VideoFramesDropMonitor. Only ConcatDoubleVideoPlayer builds read it.
            return Objects.requireNonNull(applicationComponentContract.videoFramesDropTrace, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getScoutingGamesWithCardsInteractor(
        @JvmField val applicationComponentContract: ApplicationComponentContract
    ) : Provider<ScoutingUpcomingGamesWithCardInteractor> {
        override fun get(): ScoutingUpcomingGamesWithCardInteractor {
            return Objects.requireNonNull(applicationComponentContract.scoutingGamesWithCardsInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getJoinTeamInteractor(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<JoinTeamInteractor> {
        override fun get(): JoinTeamInteractor {
            // JoinTeamInteractor is read only by RivalsStateHolder builds.
            return Objects.requireNonNull(applicationComponentContract.joinTeamInteractor, "Cannot return null from a non-@Nullable component method")
        }
    }

    class com_melrelio_android_di_component_ApplicationComponentContract_getAppUpdateManager(@JvmField val applicationComponentContract: ApplicationComponentContract): Provider<AppUpdateManager> {
        override fun get(): AppUpdateManager {
            return Objects.requireNonNull(applicationComponentContract.appUpdateManager, "Cannot return null from a non-@Nullable component method")
        }
    }
}
