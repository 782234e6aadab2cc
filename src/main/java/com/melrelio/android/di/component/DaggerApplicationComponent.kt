/*
 * Wires the app's object graph: from a domain contract, the Application and its properties, the
 * init block assigns one javax.inject Provider per dependency, each built from providers assigned
 * earlier in the block. Objects are made lazily on get(). DoubleCheck and SingleCheck providers
 * keep one instance per component, InstanceFactory returns a fixed object, and other factories
 * build a new object on every call. Domain services are read from the contract on each request and
 * null-checked. ViewModel providers go into a class-keyed map behind one shared view model factory
 * that every fragment provider receives. Nested billing classes build a BillingClient per purchase
 * listener.
 */
package com.melrelio.android.di.component

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.ads.consent.ConsentInformation
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.FirebaseMessaging
import com.melrelio.android.di.DaggerViewModelFactory
import com.melrelio.android.di.DaggerViewModelFactory_Factory
import com.melrelio.android.di.module.ApplicationModule_Companion_ProvideAdRequestConfigurationBuilderFactory
import com.melrelio.android.di.module.ApplicationModule_Companion_ProvideAppUpdateManagerFactory
import com.melrelio.android.di.module.ApplicationModule_Companion_ProvideClassLoaderFactory
import com.melrelio.android.di.module.ApplicationModule_Companion_ProvideConsentInformationFactory
import com.melrelio.android.di.module.ApplicationModule_Companion_ProvideDeviceIdHashFactory
import com.melrelio.android.di.module.ApplicationModule_Companion_ProvideFirebaseMessagingFactory
import com.melrelio.android.di.module.GoogleSignInModule_ProvideGoogleSignInClientFactory
import com.melrelio.android.di.module.GoogleSignInModule_ProvideGoogleSignInOptionsFactory
import com.melrelio.android.di.module.MediaModule_ProvidesAudioPlayerFactory
import com.melrelio.android.screen.authentication.forgotPassword.ForgotPasswordFragment
import com.melrelio.android.screen.authentication.forgotPassword.ForgotPasswordFragment_Factory
import com.melrelio.android.screen.authentication.forgotPassword.ForgotPasswordStateHolder
import com.melrelio.android.screen.authentication.forgotPassword.ForgotPasswordStateHolder_Factory
import com.melrelio.android.screen.authentication.resetPassword.ResetPasswordFragment
import com.melrelio.android.screen.authentication.resetPassword.ResetPasswordFragment_Factory
import com.melrelio.android.screen.authentication.resetPassword.ResetPasswordStateHolder
import com.melrelio.android.screen.authentication.resetPassword.ResetPasswordStateHolder_Factory
import com.melrelio.android.screen.authentication.signIn.SignInFragment
import com.melrelio.android.screen.authentication.signIn.SignInFragment_Factory
import com.melrelio.android.screen.authentication.signIn.SignInStateHolder
import com.melrelio.android.screen.authentication.signIn.SignInStateHolder_Factory
import com.melrelio.android.screen.authentication.signUp.SignUpStateHolder
import com.melrelio.android.screen.authentication.signUp.SignUpStateHolder_Factory
import com.melrelio.android.screen.authentication.signUp.SignUpStateHolder_Factory_Impl
import com.melrelio.android.screen.authentication.signUp.SignUpViewModel
import com.melrelio.android.screen.authentication.signUp.SignUpViewModel_Factory
import com.melrelio.android.screen.authentication.signUp.account_details.AccountDetailsFragment
import com.melrelio.android.screen.authentication.signUp.account_details.AccountDetailsFragment_Factory
import com.melrelio.android.screen.authentication.signUp.account_details.AccountDetailsSubmitStateEmitter
import com.melrelio.android.screen.authentication.signUp.account_details.AccountDetailsSubmitStateEmitter_Factory
import com.melrelio.android.screen.authentication.signUp.account_details.AccountDetailsSubmitStateEmitter_Factory_Impl
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarPickerFragment
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarPickerFragment_Factory
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarStateHolder
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarStateHolder_Factory
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarStateHolder_Factory_Impl
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarSubmitStateEmitter
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarSubmitStateEmitter_Factory
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarSubmitStateEmitter_Factory_Impl
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarViewModel
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarViewModel_Factory
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsFragment
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsFragment_Factory
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsSubmitStateEmitter
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsSubmitStateEmitter_Factory
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsSubmitStateEmitter_Factory_Impl
import com.melrelio.android.screen.authentication.verification.VerificationDialogFragment
import com.melrelio.android.screen.authentication.verification.VerificationDialogFragment_Factory
import com.melrelio.android.screen.authentication.verification.VerificationStateHolder
import com.melrelio.android.screen.authentication.verification.VerificationStateHolder_Factory
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestFragment
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestFragment_Factory
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestStateHolder
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestStateHolder_Factory
import com.melrelio.android.screen.authentication.welcome.WelcomeFragment
import com.melrelio.android.screen.authentication.welcome.WelcomeFragment_Factory
import com.melrelio.android.screen.authentication.welcome.WelcomeStateHolder
import com.melrelio.android.screen.authentication.welcome.WelcomeStateHolder_Factory
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.ErrorDelegateImpl
import com.melrelio.android.screen.common.ErrorDelegateImpl_Factory
import com.melrelio.android.screen.common.view.event.mapper.GameMapper
import com.melrelio.android.screen.common.view.event.mapper.GameMapper_Factory
import com.melrelio.android.screen.common.view.event.mapper.PastEventItemMapper
import com.melrelio.android.screen.common.view.event.mapper.PastEventItemMapper_Factory
import com.melrelio.android.screen.common.view.event.mapper.UpcomingEventItemMapper
import com.melrelio.android.screen.common.view.event.mapper.UpcomingEventItemMapper_Factory
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedStateHolder
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedStateHolder_Factory
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedStateHolder_Factory_Impl
import com.melrelio.android.screen.common.view.progress.ProgressFragment
import com.melrelio.android.screen.common.view.progress.ProgressFragment_Factory
import com.melrelio.android.screen.common.view.videoPlayer.FullScreenPlayerFragment
import com.melrelio.android.screen.common.view.videoPlayer.FullScreenPlayerFragment_Factory
import com.melrelio.android.screen.common.view.warning.WarningStateHolder
import com.melrelio.android.screen.common.view.warning.WarningStateHolder_Factory
import com.melrelio.android.screen.common.view.warning.WarningStateHolder_Factory_Impl
import com.melrelio.android.screen.home.HomeFragment
import com.melrelio.android.screen.home.HomeFragment_Factory
import com.melrelio.android.screen.home.events.EventsFragment
import com.melrelio.android.screen.home.events.EventsFragment_Factory
import com.melrelio.android.screen.home.events.EventsStateHolder
import com.melrelio.android.screen.home.events.EventsStateHolder_Factory
import com.melrelio.android.screen.home.events.coins.CoinsStateHolder
import com.melrelio.android.screen.home.events.coins.CoinsStateHolder_Factory
import com.melrelio.android.screen.home.events.coins.CoinsStateHolder_Factory_Impl
import com.melrelio.android.screen.home.events.past.PastEventItemViewComponent
import com.melrelio.android.screen.home.events.past.PastEventItemViewComponent_Factory
import com.melrelio.android.screen.home.events.past.PastEventItemViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.past.PastEventViewComponent
import com.melrelio.android.screen.home.events.past.PastEventViewComponent_Factory
import com.melrelio.android.screen.home.events.past.PastEventViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.past.PastEventsFragment
import com.melrelio.android.screen.home.events.past.PastEventsFragment_Factory
import com.melrelio.android.screen.home.events.past.PastEventsListViewComponent
import com.melrelio.android.screen.home.events.past.PastEventsListViewComponent_Factory
import com.melrelio.android.screen.home.events.past.PastEventsListViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.past.PastEventsPagedAdapter
import com.melrelio.android.screen.home.events.past.PastEventsPagedAdapter_Factory
import com.melrelio.android.screen.home.events.past.PastEventsPagedAdapter_Factory_Impl
import com.melrelio.android.screen.home.events.past.PastEventsPagedListFactory
import com.melrelio.android.screen.home.events.past.PastEventsPagedListFactory_Factory
import com.melrelio.android.screen.home.events.past.PastEventsPagedListFactory_Factory_Impl
import com.melrelio.android.screen.home.events.past.PastEventsStateHolder
import com.melrelio.android.screen.home.events.past.PastEventsStateHolder_Factory
import com.melrelio.android.screen.home.events.past.PastEventsStateHolder_Factory_Impl
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomItemViewStateMapper
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomItemViewStateMapper_Factory
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomViewComponent
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomViewComponent_Factory
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomsStateHolder
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomsStateHolder_Factory
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomsStateHolder_Factory_Impl
import com.melrelio.android.screen.home.events.switcher.EventsSwitcherViewComponent
import com.melrelio.android.screen.home.events.switcher.EventsSwitcherViewComponent_Factory
import com.melrelio.android.screen.home.events.switcher.EventsSwitcherViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent_Factory
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.HighlightedEventItemViewComponent
import com.melrelio.android.screen.home.events.upcoming.HighlightedEventItemViewComponent_Factory
import com.melrelio.android.screen.home.events.upcoming.HighlightedEventItemViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewComponent
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewComponent_Factory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent_Factory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsFragment
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsFragment_Factory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsListViewComponent
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsListViewComponent_Factory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsListViewComponent_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsPagedAdapter
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsPagedAdapter_Factory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsPagedAdapter_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsPagedListFactory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsPagedListFactory_Factory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsPagedListFactory_Factory_Impl
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsStateHolder
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsStateHolder_Factory
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsStateHolder_Factory_Impl
import com.melrelio.android.screen.home.events.update.AppUpdateStateHolder
import com.melrelio.android.screen.home.events.update.AppUpdateStateHolder_Factory
import com.melrelio.android.screen.home.events.update.AppUpdateStateHolder_Factory_Impl
import com.melrelio.android.screen.home.leaderboard.LeaderboardFragment
import com.melrelio.android.screen.home.leaderboard.LeaderboardFragment_Factory
import com.melrelio.android.screen.home.leaderboard.LeaderboardSource
import com.melrelio.android.screen.home.leaderboard.LeaderboardSource_Factory
import com.melrelio.android.screen.home.leaderboard.LeaderboardSource_Factory_Impl
import com.melrelio.android.screen.home.leaderboard.LeaderboardStateHolder
import com.melrelio.android.screen.home.leaderboard.LeaderboardStateHolder_Factory
import com.melrelio.android.screen.home.leaderboard.LeaderboardTimeFrameBottomSheetDialog
import com.melrelio.android.screen.home.leaderboard.LeaderboardTimeFrameBottomSheetDialog_Factory
import com.melrelio.android.screen.home.leaderboard.item.leader.CommonLeaderMapper
import com.melrelio.android.screen.home.leaderboard.item.leader.CommonLeaderMapper_Factory
import com.melrelio.android.screen.home.leaderboard.item.leader.CurrentUserLeaderMapper
import com.melrelio.android.screen.home.leaderboard.item.leader.CurrentUserLeaderMapper_Factory
import com.melrelio.android.screen.home.leaderboard.item.reward.LeaderboardRewardMapper
import com.melrelio.android.screen.home.leaderboard.item.reward.LeaderboardRewardMapper_Factory
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrameMapper
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrameMapper_Factory
import com.melrelio.android.screen.home.leaderboard.item.toast.ToastMapper
import com.melrelio.android.screen.home.leaderboard.item.toast.ToastMapper_Factory
import com.melrelio.android.screen.home.leaderboard.item.topLeader.TopLeaderMapper
import com.melrelio.android.screen.home.leaderboard.item.topLeader.TopLeaderMapper_Factory
import com.melrelio.android.screen.home.profile.AvatarActionConsumer
import com.melrelio.android.screen.home.profile.AvatarActionConsumer_Factory
import com.melrelio.android.screen.home.profile.AvatarActionConsumer_Factory_Impl
import com.melrelio.android.screen.home.profile.ProfileFragment
import com.melrelio.android.screen.home.profile.ProfileFragment_Factory
import com.melrelio.android.screen.home.profile.ProfileStateHolder
import com.melrelio.android.screen.home.profile.ProfileStateHolder_Factory
import com.melrelio.android.screen.home.profile.change_password.ChangePasswordFragment
import com.melrelio.android.screen.home.profile.change_password.ChangePasswordFragment_Factory
import com.melrelio.android.screen.home.profile.change_password.ChangePasswordStateHolder
import com.melrelio.android.screen.home.profile.change_password.ChangePasswordStateHolder_Factory
import com.melrelio.android.screen.home.profile.menu.ProfileMenuStateHolder
import com.melrelio.android.screen.home.profile.menu.ProfileMenuStateHolder_Factory
import com.melrelio.android.screen.home.profile.menu.ProfileMenuStateHolder_Factory_Impl
import com.melrelio.android.screen.home.profile.menu.ProfileMenuViewComponent
import com.melrelio.android.screen.home.profile.menu.ProfileMenuViewComponent_Factory
import com.melrelio.android.screen.home.profile.menu.ProfileMenuViewComponent_Factory_Impl
import com.melrelio.android.screen.home.profile.user_info.UserInfoStateHolder
import com.melrelio.android.screen.home.profile.user_info.UserInfoStateHolder_Factory
import com.melrelio.android.screen.home.profile.user_info.UserInfoStateHolder_Factory_Impl
import com.melrelio.android.screen.home.profile.user_info.UserInfoStateMapper
import com.melrelio.android.screen.home.profile.user_info.UserInfoStateMapper_Factory
import com.melrelio.android.screen.howtoplay.HowToPlayFragment
import com.melrelio.android.screen.howtoplay.HowToPlayFragment_Factory
import com.melrelio.android.screen.main.MainStateHolder
import com.melrelio.android.screen.main.MainStateHolder_Factory
import com.melrelio.android.screen.missingNames.MissingNamesFragment
import com.melrelio.android.screen.missingNames.MissingNamesFragment_Factory
import com.melrelio.android.screen.missingNames.MissingNamesStateHolder
import com.melrelio.android.screen.missingNames.MissingNamesStateHolder_Factory
import com.melrelio.android.screen.store.HomeStoreFragment
import com.melrelio.android.screen.store.HomeStoreFragment_Factory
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
import com.melrelio.android.screen.store.mapper.AdsEnabledStatusViewStateMapper
import com.melrelio.android.screen.store.mapper.AdsEnabledStatusViewStateMapper_Factory
import com.melrelio.android.screen.store.mapper.InAppProductMapper
import com.melrelio.android.screen.store.mapper.InAppProductMapper_Factory
import com.melrelio.android.screen.store.mapper.InAppProductTypeMapper
import com.melrelio.android.screen.store.mapper.InAppProductTypeMapper_Factory
import com.melrelio.android.service.LocalStorageCleanerWorker_Factory
import com.melrelio.android.service.LocalStorageCleanerWorker_Factory_Impl
import com.melrelio.android.service.notification.NotificationManager
import com.melrelio.android.service.notification.NotificationManager_Factory
import com.melrelio.android.shared.AvatarUploader
import com.melrelio.android.shared.AvatarUploader_Factory
import com.melrelio.android.shared.BitmapDecoder
import com.melrelio.android.shared.BitmapDecoder_Factory
import com.melrelio.android.shared.CameraAvatarPicker
import com.melrelio.android.shared.CameraAvatarPicker_Factory
import com.melrelio.android.shared.DateTimeFormatter
import com.melrelio.android.shared.DateTimeFormatter_Factory
import com.melrelio.android.shared.GalleryAvatarPicker
import com.melrelio.android.shared.GalleryAvatarPicker_Factory
import com.melrelio.android.shared.TimeChangeBroadcastReceiver
import com.melrelio.android.shared.TimeChangeBroadcastReceiver_Factory
import com.melrelio.android.shared.UpdateManager
import com.melrelio.android.shared.UpdateManager_Factory
import com.melrelio.android.shared.ads.AdsManager
import com.melrelio.android.shared.ads.AdsManagerImpl
import com.melrelio.android.shared.ads.AdsManagerImpl_Factory
import com.melrelio.android.shared.billing.InAppProductsProvider
import com.melrelio.android.shared.billing.InAppProductsProvider_Factory
import com.melrelio.android.shared.billing.PurchaseManager
import com.melrelio.android.shared.billing.PurchaseManager_Factory
import com.melrelio.android.shared.media.AudioPlayer
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.analytics.Analytics
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor
import com.melrelio.domain.di.DomainContract
import com.melrelio.domain.interactor.EventDetailInteractor
import com.melrelio.domain.interactor.GameStateOfEventInteractor
import com.melrelio.domain.interactor.GoogleSignInInteractor
import com.melrelio.domain.interactor.IsExtraLifeEnabledInteractor
import com.melrelio.domain.interactor.RemoveLocalInactiveGamesInteractor
import com.melrelio.domain.interactor.UseExtraLifeInteractor
import com.melrelio.domain.interactor.billing.AdProductsInteractor
import com.melrelio.domain.interactor.billing.InAppProductsInteractor
import com.melrelio.domain.interactor.cards.GetCardDetailInteractor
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
import com.melrelio.domain.interactor.game.scouting.ScoutingRoomsInteractor
import com.melrelio.domain.interactor.game.scouting.ScoutingUpcomingGamesWithCardInteractor
import com.melrelio.domain.interactor.game.targets.GameTargetsInteractor
import com.melrelio.domain.interactor.goalkeepers.GoalkeepersInteractor
import com.melrelio.domain.interactor.user.FansOfUserInteractor
import com.melrelio.domain.interactor.user.LiveCoinsOfUserInteractor
import com.melrelio.domain.repository.ChatRepository
import com.melrelio.domain.repository.EventsRepository
import com.melrelio.domain.repository.LeaderboardRepository
import com.melrelio.domain.repository.StreamRepository
import com.melrelio.domain.repository.UserRepository
import com.melrelio.domain.repository.billing.PurchasesRepository
import com.melrelio.domain.repository.game.GameRepository
import com.melrelio.tools.RemoteConfig
import com.melrelio.tools.Time
import com.melrelio.tools.UserPropertiesListener
import com.melrelio.tools.network.NetworkProvider

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck

import java.util.Objects

import javax.inject.Provider

/**
 * Implements ApplicationComponent over three inputs that are stored as given. domainContract
 * supplies repositories, interactors, analytics and time. app and appProperties are wrapped in
 * InstanceFactory providers so graph nodes can depend on them. All wiring happens once, in init,
 * while the component is constructed. After that, each property getter below returns a memoized
 * instance, builds a new object, or forwards to domainContract. Many lateinit fields are public,
 * so other code can read them, but only after construction has finished; reading one earlier
 * throws.
 */
class DaggerApplicationComponent(
  val domainContract: DomainContract,
  /**
   * Same object as context, typed as Application.
   */
  override val app: Application,
  val appProperties: ApplicationProperties
) : ApplicationComponent {
  /**
   * Holds a reference to this component for the object expression in init. Inside that object,
   * this means the anonymous provider, so the anonymous provider uses this field to hand the
   * enclosing component to BillingComponentFactory.
   */
  private val applicationComponent: DaggerApplicationComponent = this

  /**
   * Reads domainContract.time on every get() rather than holding a copy. It is the first provider
   * assigned in init because the broadcast receiver provider on the next lines is built from it.
   */
  private lateinit var getTimeProvider: Provider<Time>

  /**
   * Memoized through DoubleCheck, so every get() after the first returns the same receiver for the
   * life of this component. The field is public; any read before init has assigned it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var timeChangeBroadcastReceiverProvider: Provider<TimeChangeBroadcastReceiver>

  /**
   * Returns the constructor's app object on every get(). Wherever a factory asks for a Context,
   * init casts this same provider to Provider<Context>, so the Application-typed and Context-typed
   * dependencies resolve to one object.
   */
  private lateinit var appProvider: Provider<Application>

  /**
   * Memoized. The appUpdateManager getter and UpdateManager_Factory both read it, so they see one
   * AppUpdateManager.
   */
  private lateinit var provideAppUpdateManagerProvider: Provider<AppUpdateManager>

  private lateinit var appPropertiesProvider: Provider<ApplicationProperties>

  /**
   * Memoized string computed from the Application on first use. Both the consent information
   * factory and the ad request builder factory read it, so they always see the same value for the
   * life of the component.
   */
  private lateinit var provideDeviceIdHashProvider: Provider<String>

  /**
   * Not memoized: each get() runs the consent information factory again with the app, the
   * properties and the memoized device id hash. Each AdsManagerImpl built through
   * adsManagerImplProvider therefore receives its own factory result.
   */
  private lateinit var provideConsentInformationProvider: Provider<ConsentInformation>

  /**
   * Memoized, so every AdsManagerImpl receives the same builder object, including the one the
   * adsManager getter builds by hand; a change one of them makes to the builder is visible to the
   * others.
   */
  private lateinit var provideAdRequestConfigurationBuilderProvider:
    Provider<RequestConfiguration.Builder>

  /**
   * Unscoped, so each consumer that calls get() receives a distinct AdsManagerImpl. In this file
   * these consumers are the error delegate, the profile menu state holder, the profile menu view
   * component and the home store fragment. The adsManager getter builds its own instance without
   * this provider.
   */
  private lateinit var adsManagerImplProvider: Provider<AdsManagerImpl>

  /**
   * Forwards to domainContract.userRepository on every get(). It is passed to most state holders,
   * the store holder, the avatar uploader and the home fragments, so the repository those objects
   * share is whatever the contract returns.
   */
  private lateinit var getUserRepositoryProvider: Provider<UserRepository>

  private lateinit var errorDelegateImplProvider: Provider<ErrorDelegateImpl>

  /**
   * Read only by PurchaseManager_Factory. Because purchaseManagerProvider is memoized, the factory
   * runs only when the first PurchaseManager is built.
   */
  private lateinit var getPurchasesRepositoryProvider: Provider<PurchasesRepository>

  /**
   * Assigned to an object expression in init rather than to a factory class, because the object
   * must capture applicationComponent. PurchaseManager receives this provider, not a
   * BillingComponent, so a billing component only exists once PurchaseManager asks the factory
   * with a listener.
   */
  private lateinit var billingComponentFactoryProvider: Provider<BillingComponent.Factory>

  /**
   * DoubleCheck-memoized. One PurchaseManager is shared by the purchaseManager getter, the in-app
   * products provider, the store state holder and the home store fragment, so purchase state kept
   * inside it is seen by all of them.
   */
  lateinit var purchaseManagerProvider: Provider<PurchaseManager>

  /**
   * Memoized and built from the Application. It is exposed only through the audioPlayer getter.
   */
  private lateinit var providesAudioPlayerProvider: Provider<AudioPlayer>

  private lateinit var getRemoveLocalInactiveGamesInteractorProvider:
    Provider<RemoveLocalInactiveGamesInteractor>

  /**
   * Typed as the concrete factory class because the _Impl wrapper assigned to factoryProvider is
   * constructed from this exact object; it has no memoization of its own.
   */
  private lateinit var localStorageCleanerWorkerProvider: LocalStorageCleanerWorker_Factory

  /**
   * Always returns the same LocalStorageCleanerWorker_Factory_Impl instance. It is typed as
   * Provider<Any>, so a caller must cast the result to the worker factory type before using it.
   */
  lateinit var factoryProvider: Provider<Any>

  /**
   * Unscoped, but its only consumer is the memoized client provider, so in practice the options
   * are built once, when the client is first requested.
   */
  private lateinit var provideGoogleSignInOptionsProvider: Provider<GoogleSignInOptions>

  /**
   * Memoized. WelcomeFragment_Factory is its only consumer here, so all welcome fragments use one
   * sign-in client.
   */
  private lateinit var provideGoogleSignInClientProvider: Provider<GoogleSignInClient>

  private lateinit var verificationStateHolderProvider: Provider<VerificationStateHolder>

  private lateinit var signInStateHolderProvider: Provider<SignInStateHolder>

  private lateinit var forgotPasswordStateHolderProvider: Provider<ForgotPasswordStateHolder>

  private lateinit var resetPasswordStateHolderProvider: Provider<ResetPasswordStateHolder>

  private lateinit var changePasswordStateHolderProvider: Provider<ChangePasswordStateHolder>

  /**
   * Each concrete _Factory field that is paired with a numbered factoryProvider field has the same
   * shape. The factory builds new instances from its dependency providers. The numbered provider
   * wraps that factory in a _Factory_Impl that is created once in init and returned by
   * InstanceFactory on every get(). The numbers only record assignment order in init and say
   * nothing about the type, so check the declared type before passing a numbered provider
   * somewhere new.
   */
  private lateinit var appUpdateStateHolderProvider: AppUpdateStateHolder_Factory

  private lateinit var factoryProvider2: Provider<AppUpdateStateHolder.Factory>

  private lateinit var coinsStateHolderProvider: CoinsStateHolder_Factory

  private lateinit var factoryProvider3: Provider<CoinsStateHolder.Factory>

  /**
   * Unscoped: each get() builds a new NotificationManager from the Application and the properties.
   */
  private lateinit var notificationManagerProvider: Provider<NotificationManager>

  private lateinit var notificationsBlockedStateHolderProvider:
    NotificationsBlockedStateHolder_Factory

  private lateinit var factoryProvider4: Provider<NotificationsBlockedStateHolder.Factory>

  /**
   * Forwards to domainContract.eventsRepository on every get(). Both the upcoming and the past
   * paged list factories read it.
   */
  private lateinit var getEventsRepositoryProvider: Provider<EventsRepository>

  private lateinit var upcomingEventItemMapperProvider: Provider<UpcomingEventItemMapper>

  private lateinit var upcomingEventsPagedListFactoryProvider:
        UpcomingEventsPagedListFactory_Factory

  private lateinit var factoryProvider5: Provider<UpcomingEventsPagedListFactory.Factory>

  private lateinit var upcomingEventsStateHolderProvider: UpcomingEventsStateHolder_Factory

  private lateinit var factoryProvider6: Provider<UpcomingEventsStateHolder.Factory>

  private lateinit var pastEventsPagedListFactoryProvider: PastEventsPagedListFactory_Factory

  private lateinit var factoryProvider7: Provider<PastEventsPagedListFactory.Factory>

  private lateinit var pastEventsStateHolderProvider: PastEventsStateHolder_Factory

  private lateinit var factoryProvider8: Provider<PastEventsStateHolder.Factory>

  private lateinit var getScoutingRoomsInteractorProvider: Provider<ScoutingRoomsInteractor>

  private lateinit var scoutingRoomsStateHolderProvider: ScoutingRoomsStateHolder_Factory

  private lateinit var factoryProvider9: Provider<ScoutingRoomsStateHolder.Factory>

  private lateinit var eventsStateHolderProvider: Provider<EventsStateHolder>

  /**
   * Forwards to domainContract.leaderboardRepository on every get(). LeaderboardSource_Factory is
   * its only consumer in init.
   */
  private lateinit var getLeaderboardRepositoryProvider: Provider<LeaderboardRepository>

  private lateinit var topLeaderMapperProvider: Provider<TopLeaderMapper>

  private lateinit var leaderboardSourceProvider: LeaderboardSource_Factory

  private lateinit var factoryProvider10: Provider<LeaderboardSource.Factory>

  private lateinit var leaderboardStateHolderProvider: Provider<LeaderboardStateHolder>

  private lateinit var getAdProductsInteractorProvider: Provider<AdProductsInteractor>

  private lateinit var adProductMapperProvider: Provider<AdProductMapper>

  private lateinit var getInAppProductsInteractorProvider: Provider<InAppProductsInteractor>

  private lateinit var inAppProductMapperProvider: Provider<InAppProductMapper>

  /**
   * Memoized. It is shared by every ProductsPagedListFactory the _Impl builds, and it sits on the
   * shared PurchaseManager.
   */
  private lateinit var inAppProductsProvider: Provider<InAppProductsProvider>

  private lateinit var productsPagedListFactoryProvider: ProductsPagedListFactory_Factory

  private lateinit var factoryProvider11: Provider<ProductsPagedListFactory.Factory>

  private lateinit var storeStateHolderProvider: Provider<StoreStateHolder>

  private lateinit var warningStateHolderProvider: WarningStateHolder_Factory

  private lateinit var factoryProvider12: Provider<WarningStateHolder.Factory>

  private lateinit var verificationRequestStateHolderProvider:
    Provider<VerificationRequestStateHolder>

  private lateinit var signUpStateHolderProvider: SignUpStateHolder_Factory

  private lateinit var factoryProvider13: Provider<SignUpStateHolder.Factory>

  private lateinit var accountDetailsSubmitStateEmitterProvider:
    AccountDetailsSubmitStateEmitter_Factory

  private lateinit var factoryProvider14: Provider<AccountDetailsSubmitStateEmitter.Factory>

  private lateinit var personalDetailsSubmitStateEmitterProvider:
    PersonalDetailsSubmitStateEmitter_Factory

  private lateinit var factoryProvider15: Provider<PersonalDetailsSubmitStateEmitter.Factory>

  private lateinit var signUpViewModelProvider: Provider<SignUpViewModel>

  private lateinit var userInfoStateHolderProvider: UserInfoStateHolder_Factory

  private lateinit var factoryProvider16: Provider<UserInfoStateHolder.Factory>

  /**
   * SingleCheck-memoized. AvatarStateHolder_Factory is its only consumer, so every avatar state
   * holder uses the same uploader.
   */
  private lateinit var avatarUploaderProvider: Provider<AvatarUploader>

  private lateinit var avatarStateHolderProvider: AvatarStateHolder_Factory

  private lateinit var factoryProvider17: Provider<AvatarStateHolder.Factory>

  private lateinit var profileMenuStateHolderProvider: ProfileMenuStateHolder_Factory

  private lateinit var factoryProvider18: Provider<ProfileMenuStateHolder.Factory>

  private lateinit var profileStateHolderProvider: Provider<ProfileStateHolder>

  private lateinit var getGoogleSignInInteractorProvider: Provider<GoogleSignInInteractor>

  private lateinit var welcomeStateHolderProvider: Provider<WelcomeStateHolder>

  private lateinit var avatarSubmitStateEmitterProvider: AvatarSubmitStateEmitter_Factory

  private lateinit var factoryProvider19: Provider<AvatarSubmitStateEmitter.Factory>

  private lateinit var avatarViewModelProvider: Provider<AvatarViewModel>

  private lateinit var missingNamesStateHolderProvider: Provider<MissingNamesStateHolder>

  /**
   * Maps each ViewModel class to the provider that builds it, and get() on this field returns that
   * map. None of the fifteen value providers is wrapped in DoubleCheck or SingleCheck, so each
   * get() on a value builds a new ViewModel. Keeping instances across configuration changes is
   * therefore left to whatever stores them.
   */
  private
      lateinit var
      mapOfClassOfAndProviderOfViewModelProvider:
      Provider<Map<Class<out ViewModel>, Provider<ViewModel>>>

  /**
   * One DaggerViewModelFactory per component, built lazily over the ViewModel map. Every fragment
   * and dialog provider assigned in init takes this field, so all of them share one factory and
   * one map.
   */
  lateinit var daggerViewModelFactoryProvider: Provider<DaggerViewModelFactory>

  /**
   * This and the other public fragment providers below are unscoped, so each get() returns a new
   * fragment wired with the current shared dependencies.
   */
  lateinit var progressFragmentProvider: Provider<ProgressFragment>

  private lateinit var galleryAvatarPickerProvider: Provider<GalleryAvatarPicker>

  private lateinit var cameraAvatarPickerProvider: Provider<CameraAvatarPicker>

  /**
   * Forwards to domainContract.analytics on every get(). ProfileFragment_Factory is its only
   * consumer.
   */
  private lateinit var getAnalyticsProvider: Provider<Analytics>

  private lateinit var avatarActionConsumerProvider: AvatarActionConsumer_Factory

  private lateinit var factoryProvider20: Provider<AvatarActionConsumer.Factory>

  private lateinit var profileMenuViewComponentProvider: ProfileMenuViewComponent_Factory

  private lateinit var factoryProvider21: Provider<ProfileMenuViewComponent.Factory>

  lateinit var profileFragmentProvider: Provider<ProfileFragment>

  lateinit var missingNamesFragmentProvider: Provider<MissingNamesFragment>

  private lateinit var pastEventsListViewComponentProvider: PastEventsListViewComponent_Factory

  private lateinit var factoryProvider22: Provider<PastEventsListViewComponent.Factory>

  /**
   * Memoized, so every view component that takes this provider formats with the same
   * DateTimeFormatter. These are the past event, highlighted event and upcoming event view
   * components.
   */
  private lateinit var dateTimeFormatterProvider: Provider<DateTimeFormatter>

  private lateinit var pastEventViewComponentProvider: PastEventViewComponent_Factory

  private lateinit var factoryProvider23: Provider<PastEventViewComponent.Factory>

  private lateinit var pastEventItemViewComponentProvider: PastEventItemViewComponent_Factory

  private lateinit var factoryProvider24: Provider<PastEventItemViewComponent.Factory>

  private lateinit var pastEventsPagedAdapterProvider: PastEventsPagedAdapter_Factory

  private lateinit var factoryProvider25: Provider<PastEventsPagedAdapter.Factory>

  lateinit var pastEventsFragmentProvider: Provider<PastEventsFragment>

  /**
   * Memoized wrapper over the memoized AppUpdateManager. EventsFragment_Factory is its only
   * consumer here.
   */
  private lateinit var updateManagerProvider: Provider<UpdateManager>

  private lateinit var getGameStateOfEventInteractorProvider: Provider<GameStateOfEventInteractor>

  private lateinit var highLightedEventViewComponentProvider: HighLightedEventViewComponent_Factory

  private lateinit var factoryProvider26: Provider<HighLightedEventViewComponent.Factory>

  private
      lateinit
      var
      highlightedEventItemViewComponentProvider:
      HighlightedEventItemViewComponent_Factory

  private lateinit var factoryProvider27: Provider<HighlightedEventItemViewComponent.Factory>

  private lateinit var scoutingRoomViewComponentProvider: ScoutingRoomViewComponent_Factory

  private lateinit var factoryProvider28: Provider<ScoutingRoomViewComponent.Factory>

  /**
   * Unscoped: each get() asks the module factory again for a ClassLoader taken from the Context.
   */
  private lateinit var provideClassLoaderProvider: Provider<ClassLoader>

  private lateinit var eventsSwitcherViewComponentProvider: EventsSwitcherViewComponent_Factory

  private lateinit var factoryProvider29: Provider<EventsSwitcherViewComponent.Factory>

  lateinit var eventsFragmentProvider: Provider<EventsFragment>

  private
      lateinit
      var
      upcomingEventsListViewComponentProvider:
      UpcomingEventsListViewComponent_Factory

  private lateinit var factoryProvider30: Provider<UpcomingEventsListViewComponent.Factory>

  private lateinit var upcomingEventViewComponentProvider: UpcomingEventViewComponent_Factory

  private lateinit var factoryProvider31: Provider<UpcomingEventViewComponent.Factory>

  private
      lateinit
      var
      upcomingEventItemViewComponentProvider:
      UpcomingEventItemViewComponent_Factory

  private lateinit var factoryProvider32: Provider<UpcomingEventItemViewComponent.Factory>

  private lateinit var upcomingEventsPagedAdapterProvider: UpcomingEventsPagedAdapter_Factory

  private lateinit var factoryProvider33: Provider<UpcomingEventsPagedAdapter.Factory>

  lateinit var upcomingEventsFragmentProvider: Provider<UpcomingEventsFragment>

  lateinit var leaderboardFragmentProvider: Provider<LeaderboardFragment>

  lateinit var howToPlayFragmentProvider: Provider<HowToPlayFragment>

  lateinit var changePasswordFragmentProvider: Provider<ChangePasswordFragment>

  lateinit
      var
      leaderboardTimeFrameBottomSheetDialogProvider:
      Provider<LeaderboardTimeFrameBottomSheetDialog>

  private lateinit var storeViewComponentProvider: StoreViewComponent_Factory

  private lateinit var factoryProvider34: Provider<StoreViewComponent.Factory>

  lateinit var homeStoreFragmentProvider: Provider<HomeStoreFragment>

  lateinit var signInFragmentProvider: Provider<SignInFragment>

  lateinit var forgotPasswordFragmentProvider: Provider<ForgotPasswordFragment>

  lateinit var resetPasswordFragmentProvider: Provider<ResetPasswordFragment>

  lateinit var accountDetailsFragmentProvider: Provider<AccountDetailsFragment>

  lateinit var personalDetailsFragmentProvider: Provider<PersonalDetailsFragment>

  lateinit var avatarPickerFragmentProvider: Provider<AvatarPickerFragment>

  lateinit var welcomeFragmentProvider: Provider<WelcomeFragment>

  lateinit var verificationRequestFragmentProvider: Provider<VerificationRequestFragment>

  lateinit var verificationDialogFragmentProvider: Provider<VerificationDialogFragment>

  lateinit var homeFragmentProvider: Provider<HomeFragment>

  lateinit var fullScreenPlayerFragmentProvider: Provider<FullScreenPlayerFragment>

  /**
   * Memoized, built by a factory that takes no arguments. The field is public and is read nowhere
   * else in this file.
   */
  lateinit var provideFirebaseMessagingProvider: Provider<FirebaseMessaging>

  /**
   * Assigns every lateinit provider in dependency order. A field must be assigned before any later
   * line reads it; otherwise Kotlin throws UninitializedPropertyAccessException during
   * construction, and the component is never created. Moving a line above the assignment of a
   * field it reads fails in that way. The block builds provider objects, the _Impl wrappers and
   * the map factory; the instances the providers describe only appear on their first get().
   */
  init {
    // Wraps the contract in a provider that reads domainContract.time on each get(), instead of
    // reading the value now.
    val domainContractProvider: com_melrelio_domain_di_DomainContract_getTime
    domainContractProvider = com_melrelio_domain_di_DomainContract_getTime(domainContract)
    getTimeProvider = domainContractProvider as Provider<Time>
    // DoubleCheck stores the result only after a get() returns normally. If building the receiver
    // throws, nothing is stored and the next get() tries again.
    timeChangeBroadcastReceiverProvider =
      DoubleCheck.provider(
        TimeChangeBroadcastReceiver_Factory(getTimeProvider)
      ) as Provider<TimeChangeBroadcastReceiver>
    // InstanceFactory.create returns this same app object on every get(), so nothing here builds a
    // second Application-typed value.
    appProvider = InstanceFactory.create(app)
    // The update manager factory receives the app cast to a Context. DoubleCheck builds the
    // manager once; the appUpdateManager getter and UpdateManager then share it.
    provideAppUpdateManagerProvider =
      DoubleCheck.provider(
        ApplicationModule_Companion_ProvideAppUpdateManagerFactory(appProvider as Provider<Context>)
      ) as Provider<AppUpdateManager>
    // appProperties is wrapped the same way. It feeds the ads, sign-in options, notification
    // manager, notifications blocked holder and upcoming item mapper factories.
    appPropertiesProvider = InstanceFactory.create(appProperties)
    // Receives appProvider without the Context cast, so this factory takes the Application type.
    // DoubleCheck computes the hash string once and every later read returns that string.
    provideDeviceIdHashProvider =
      DoubleCheck.provider(
          ApplicationModule_Companion_ProvideDeviceIdHashFactory(appProvider)
        )
        as Provider<String>
    // Left unscoped: the three inputs are read again on every call. Two of them return fixed
    // objects and the hash is memoized, so only the factory body reruns.
    provideConsentInformationProvider =
      ApplicationModule_Companion_ProvideConsentInformationFactory(
        appProvider as Provider<Context>,
        appPropertiesProvider,
        provideDeviceIdHashProvider
      ) as Provider<ConsentInformation>
    // Built from the properties and the hash, then memoized. That is why the builder is shared by
    // every AdsManagerImpl, as noted on its field.
    provideAdRequestConfigurationBuilderProvider =
      DoubleCheck.provider(
        ApplicationModule_Companion_ProvideAdRequestConfigurationBuilderFactory(
          appPropertiesProvider,
          provideDeviceIdHashProvider
        )
      ) as Provider<RequestConfiguration.Builder>
    adsManagerImplProvider =
      AdsManagerImpl_Factory(
        provideConsentInformationProvider,
        appPropertiesProvider,
        provideAdRequestConfigurationBuilderProvider
      ) as Provider<AdsManagerImpl>
    // Like the other contract wrappers, this stores only domainContract. Nothing is read from the
    // contract until a consumer calls get().
    getUserRepositoryProvider =
      com_melrelio_domain_di_DomainContract_getUserRepository(domainContract)
    // ErrorDelegateImpl is memoized. It receives appProvider twice, typed once as Application and
    // once cast to Context; both resolve to the same app object. On first build it takes one
    // AdsManagerImpl from the unscoped provider and keeps it as long as the delegate lives.
    errorDelegateImplProvider =
      DoubleCheck.provider(
        ErrorDelegateImpl_Factory(
          appProvider,
          adsManagerImplProvider as Provider<AdsManager>,
          getUserRepositoryProvider,
          appProvider as Provider<Context>
        )
      ) as Provider<ErrorDelegateImpl>
    getPurchasesRepositoryProvider =
      com_melrelio_domain_di_DomainContract_getPurchasesRepository(domainContract)
    // Each get() hands out a new billing subcomponent factory.
    billingComponentFactoryProvider =
      object : Provider<BillingComponent.Factory> {
        // Refers to applicationComponent because this, inside the object expression, would be the
        // anonymous provider rather than the component.
        override fun get(): BillingComponent.Factory = BillingComponentFactory(applicationComponent)
      }
    // Built once. It receives the purchases repository provider and the billing factory provider,
    // so it can create billing components later with its own PurchasesUpdatedListener.
    purchaseManagerProvider =
      DoubleCheck.provider(
        PurchaseManager_Factory(
          getPurchasesRepositoryProvider,
          billingComponentFactoryProvider
        )
      ) as Provider<PurchaseManager>
    // Memoized. MediaModule_ProvidesAudioPlayerFactory receives the Application-typed provider
    // directly, without a Context cast.
    providesAudioPlayerProvider =
      DoubleCheck.provider(MediaModule_ProvidesAudioPlayerFactory(appProvider))
        as Provider<AudioPlayer>
    getRemoveLocalInactiveGamesInteractorProvider =
      com_melrelio_domain_di_DomainContract_getRemoveLocalInactiveGamesInteractor(domainContract)
    // Builds workers from a Context and getRemoveLocalInactiveGamesInteractorProvider. The next
    // line wraps it once in its _Impl.
    localStorageCleanerWorkerProvider =
      LocalStorageCleanerWorker_Factory(
        appProvider as Provider<Context>,
        getRemoveLocalInactiveGamesInteractorProvider
      )
    // The _Impl wrapper is created here, once, and InstanceFactory returns that same object every
    // time. The cast widens its type to Provider<Any>.
    factoryProvider =
      InstanceFactory.create(LocalStorageCleanerWorker_Factory_Impl(localStorageCleanerWorkerProvider))
        as Provider<Any>
    // Built from the properties only; see the field comment for why it effectively runs once.
    provideGoogleSignInOptionsProvider =
      GoogleSignInModule_ProvideGoogleSignInOptionsFactory(appPropertiesProvider)
    // The client factory receives the app as a Context and the options provider. DoubleCheck keeps
    // the resulting client for the life of the component.
    provideGoogleSignInClientProvider =
      DoubleCheck.provider(
        GoogleSignInModule_ProvideGoogleSignInClientFactory(
          appProvider as Provider<Context>,
          provideGoogleSignInOptionsProvider
        )
      ) as Provider<GoogleSignInClient>
    // The state holder providers from here to changePasswordStateHolderProvider are unscoped
    // factories over the user repository provider. Each get() constructs a new holder, and the
    // ViewModel map below is their only consumer.
    verificationStateHolderProvider = VerificationStateHolder_Factory(getUserRepositoryProvider) as Provider<VerificationStateHolder>
    signInStateHolderProvider = SignInStateHolder_Factory(getUserRepositoryProvider) as Provider<SignInStateHolder>
    forgotPasswordStateHolderProvider =
      ForgotPasswordStateHolder_Factory(getUserRepositoryProvider) as Provider<ForgotPasswordStateHolder>
    resetPasswordStateHolderProvider =
      ResetPasswordStateHolder_Factory(getUserRepositoryProvider) as Provider<ResetPasswordStateHolder>
    changePasswordStateHolderProvider =
      ChangePasswordStateHolder_Factory(getUserRepositoryProvider) as Provider<ChangePasswordStateHolder>
    // AppUpdateStateHolder_Factory takes no dependencies. Its _Impl becomes factoryProvider2,
    // which EventsStateHolder receives.
    appUpdateStateHolderProvider = AppUpdateStateHolder_Factory()
    factoryProvider2 =
      InstanceFactory.create(AppUpdateStateHolder_Factory_Impl(appUpdateStateHolderProvider))
    // The coins holder factory depends only on the user repository. Its _Impl becomes
    // factoryProvider3, which EventsStateHolder receives.
    coinsStateHolderProvider = CoinsStateHolder_Factory(getUserRepositoryProvider)
    factoryProvider3 =
      InstanceFactory.create(CoinsStateHolder_Factory_Impl(coinsStateHolderProvider))
    // Unscoped. A notifications blocked holder built through the factory below asks this provider
    // for its manager, so holders do not share one by default.
    notificationManagerProvider =
      NotificationManager_Factory(appProvider,
        appPropertiesProvider) as Provider<NotificationManager>
    notificationsBlockedStateHolderProvider =
      NotificationsBlockedStateHolder_Factory(
        notificationManagerProvider,
        appPropertiesProvider
      )
    // factoryProvider4 is passed to both EventsStateHolder and ProfileStateHolder. The two screens
    // therefore share the same _Impl factory object, even though each create call on it builds its
    // own holder.
    factoryProvider4 =
      InstanceFactory.create(
        NotificationsBlockedStateHolder_Factory_Impl(notificationsBlockedStateHolderProvider)
      )
    getEventsRepositoryProvider =
      com_melrelio_domain_di_DomainContract_getEventsRepository(domainContract)
    upcomingEventItemMapperProvider = UpcomingEventItemMapper_Factory(appPropertiesProvider) as Provider<UpcomingEventItemMapper>
    // Start of the upcoming paging chain. The paged list factory takes the events repository and
    // the item mapper. Its _Impl, factoryProvider5, is injected into
    // UpcomingEventsStateHolder_Factory, whose _Impl, factoryProvider6, goes to EventsStateHolder.
    // Each level must be assigned before the next one reads it.
    upcomingEventsPagedListFactoryProvider =
      UpcomingEventsPagedListFactory_Factory(
        getEventsRepositoryProvider,
        upcomingEventItemMapperProvider
      )
    factoryProvider5 =
      InstanceFactory.create(
        UpcomingEventsPagedListFactory_Factory_Impl(upcomingEventsPagedListFactoryProvider)
      )
    upcomingEventsStateHolderProvider =
      UpcomingEventsStateHolder_Factory(factoryProvider5)
    factoryProvider6 =
      InstanceFactory.create(
        UpcomingEventsStateHolder_Factory_Impl(upcomingEventsStateHolderProvider)
      )
    // The past events chain mirrors the upcoming one. Instead of a mapper field, it uses the
    // shared instance of PastEventItemMapper_Factory, which takes no dependencies. The chain ends
    // in factoryProvider8.
    pastEventsPagedListFactoryProvider =
      PastEventsPagedListFactory_Factory(
        getEventsRepositoryProvider,
        PastEventItemMapper_Factory.InstanceHolder.INSTANCE as Provider<PastEventItemMapper>
      )
    factoryProvider7 =
      InstanceFactory.create(
        PastEventsPagedListFactory_Factory_Impl(pastEventsPagedListFactoryProvider)
      )
    pastEventsStateHolderProvider = PastEventsStateHolder_Factory(factoryProvider7)
    factoryProvider8 =
      InstanceFactory.create(PastEventsStateHolder_Factory_Impl(pastEventsStateHolderProvider))
    getScoutingRoomsInteractorProvider =
      com_melrelio_domain_di_DomainContract_getScoutingRoomsInteractor(domainContract)
    // The scouting holder gets its interactor from the contract and its item mapper from the
    // shared dependency-free factory. Its _Impl becomes factoryProvider9.
    scoutingRoomsStateHolderProvider =
      ScoutingRoomsStateHolder_Factory(
        getScoutingRoomsInteractorProvider,
        ScoutingRoomItemViewStateMapper_Factory.InstanceHolder.INSTANCE as Provider<ScoutingRoomItemViewStateMapper>
      )
    factoryProvider9 =
      InstanceFactory.create(
        ScoutingRoomsStateHolder_Factory_Impl(scoutingRoomsStateHolderProvider)
      )
    // EventsStateHolder takes six _Impl factories in this order: app update, coins, notifications
    // blocked, upcoming events, past events and scouting rooms. This line must follow all six
    // chains because it reads every one of those fields.
    eventsStateHolderProvider =
      EventsStateHolder_Factory(
        factoryProvider2,
        factoryProvider3,
        factoryProvider4,
        factoryProvider6,
        factoryProvider8,
        factoryProvider9
      ) as Provider<EventsStateHolder>
    getLeaderboardRepositoryProvider =
      com_melrelio_domain_di_DomainContract_getLeaderboardRepository(domainContract)
    // TopLeaderMapper is built from the shared TimeFrameMapper factory. The same factory object
    // also reaches LeaderboardSource directly on the next statement.
    topLeaderMapperProvider = TopLeaderMapper_Factory(TimeFrameMapper_Factory.InstanceHolder.INSTANCE as Provider<TimeFrameMapper>) as Provider<TopLeaderMapper>
    // LeaderboardSource_Factory takes the Context and then seven providers: the leaderboard
    // repository, the top leader mapper, and five mapper factories that take no dependencies. The
    // argument order must match that constructor.
    leaderboardSourceProvider =
      LeaderboardSource_Factory(
        appProvider as Provider<Context>,
        getLeaderboardRepositoryProvider,
        topLeaderMapperProvider,
        CommonLeaderMapper_Factory.InstanceHolder.INSTANCE as Provider<CommonLeaderMapper>,
        CurrentUserLeaderMapper_Factory.InstanceHolder.INSTANCE as Provider<CurrentUserLeaderMapper>,
        LeaderboardRewardMapper_Factory.InstanceHolder.INSTANCE as Provider<LeaderboardRewardMapper>,
        TimeFrameMapper_Factory.InstanceHolder.INSTANCE as Provider<TimeFrameMapper>,
        ToastMapper_Factory.InstanceHolder.INSTANCE as Provider<ToastMapper>
      )
    factoryProvider10 =
      InstanceFactory.create(LeaderboardSource_Factory_Impl(leaderboardSourceProvider))
    // The leaderboard holder gets only the _Impl factory of LeaderboardSource. A source is made
    // only when the holder calls create, not while this line runs.
    leaderboardStateHolderProvider = LeaderboardStateHolder_Factory(factoryProvider10) as Provider<LeaderboardStateHolder>
    getAdProductsInteractorProvider =
      com_melrelio_domain_di_DomainContract_getAdProductsInteractor(domainContract)
    // Both product mappers are unscoped and take one shared dependency-free mapper factory each:
    // the ads-enabled mapper for ad products and the type mapper for in-app products.
    adProductMapperProvider = AdProductMapper_Factory(AdsEnabledStatusViewStateMapper_Factory.InstanceHolder.INSTANCE as Provider<AdsEnabledStatusViewStateMapper>) as Provider<AdProductMapper>
    getInAppProductsInteractorProvider =
      com_melrelio_domain_di_DomainContract_getInAppProductsInteractor(domainContract)
    inAppProductMapperProvider = InAppProductMapper_Factory(InAppProductTypeMapper_Factory.InstanceHolder.INSTANCE as Provider<InAppProductTypeMapper>) as Provider<InAppProductMapper>
    // InAppProductsProvider is memoized and built from the shared PurchaseManager, the in-app
    // products interactor and the in-app mapper. It is read by the products paged list factory
    // below, which is why it must be assigned before that line.
    inAppProductsProvider =
      DoubleCheck.provider(
          InAppProductsProvider_Factory(
            purchaseManagerProvider,
            getInAppProductsInteractorProvider,
            inAppProductMapperProvider
          )
        )
        as Provider<InAppProductsProvider>
    // The products paged list factory combines the Context, the ad products interactor and mapper,
    // and the memoized in-app products provider. Its _Impl becomes factoryProvider11.
    productsPagedListFactoryProvider =
      ProductsPagedListFactory_Factory(
        appProvider as Provider<Context>,
        getAdProductsInteractorProvider,
        adProductMapperProvider,
        inAppProductsProvider
      )
    factoryProvider11 =
      InstanceFactory.create(
        ProductsPagedListFactory_Factory_Impl(productsPagedListFactoryProvider)
      )
    // StoreStateHolder is unscoped. Every new holder still reaches the one PurchaseManager and the
    // single ProductsPagedListFactory _Impl.
    storeStateHolderProvider =
      StoreStateHolder_Factory(
        getUserRepositoryProvider,
        purchaseManagerProvider,
        factoryProvider11
      ) as Provider<StoreStateHolder>
    warningStateHolderProvider = WarningStateHolder_Factory()
    factoryProvider12 =
      InstanceFactory.create(WarningStateHolder_Factory_Impl(warningStateHolderProvider))
    // Besides the user repository, VerificationRequestStateHolder takes the warning holder's _Impl
    // factory and the Application-typed provider.
    verificationRequestStateHolderProvider =
      VerificationRequestStateHolder_Factory(
        getUserRepositoryProvider,
        factoryProvider12,
        appProvider
      ) as Provider<VerificationRequestStateHolder>
    signUpStateHolderProvider = SignUpStateHolder_Factory(getUserRepositoryProvider)
    factoryProvider13 =
      InstanceFactory.create(SignUpStateHolder_Factory_Impl(signUpStateHolderProvider))
    accountDetailsSubmitStateEmitterProvider =
      AccountDetailsSubmitStateEmitter_Factory()
    factoryProvider14 =
      InstanceFactory.create(
        AccountDetailsSubmitStateEmitter_Factory_Impl(accountDetailsSubmitStateEmitterProvider)
      )
    personalDetailsSubmitStateEmitterProvider =
      PersonalDetailsSubmitStateEmitter_Factory()
    factoryProvider15 =
      InstanceFactory.create(
        PersonalDetailsSubmitStateEmitter_Factory_Impl(personalDetailsSubmitStateEmitterProvider)
      )
    // SignUpViewModel combines three _Impl factories: the sign-up holder factory over the user
    // repository, and the account details and personal details emitter factories, which take no
    // dependencies.
    signUpViewModelProvider =
      SignUpViewModel_Factory(
        factoryProvider13,
        factoryProvider14,
        factoryProvider15
      ) as Provider<SignUpViewModel>
    // The user info holder factory takes the user repository and the shared dependency-free
    // UserInfoStateMapper factory. Its _Impl becomes factoryProvider16.
    userInfoStateHolderProvider =
      UserInfoStateHolder_Factory(
        getUserRepositoryProvider,
        UserInfoStateMapper_Factory.InstanceHolder.INSTANCE as Provider<UserInfoStateMapper>
      )
    factoryProvider16 =
      InstanceFactory.create(UserInfoStateHolder_Factory_Impl(userInfoStateHolderProvider))
    // SingleCheck memoizes without locking. One AvatarUploader is normally kept and shared, but
    // two threads making the first call at once could each run the factory, and then only one
    // result is kept.
    avatarUploaderProvider =
      SingleCheck.provider(AvatarUploader_Factory(getUserRepositoryProvider))
        as Provider<AvatarUploader>
    // The avatar holder factory takes the shared uploader provider and the user repository. Its
    // _Impl, factoryProvider17, is used by both ProfileStateHolder and AvatarViewModel.
    avatarStateHolderProvider =
      AvatarStateHolder_Factory(avatarUploaderProvider, getUserRepositoryProvider)
    factoryProvider17 =
      InstanceFactory.create(AvatarStateHolder_Factory_Impl(avatarStateHolderProvider))
    // The profile menu holder factory receives the unscoped ads manager provider cast to the
    // AdsManager interface.
    profileMenuStateHolderProvider =
      ProfileMenuStateHolder_Factory(getUserRepositoryProvider, adsManagerImplProvider as Provider<AdsManager>)
    factoryProvider18 =
      InstanceFactory.create(
        ProfileMenuStateHolder_Factory_Impl(profileMenuStateHolderProvider)
      )
    // ProfileStateHolder combines four factories: user info, avatar, profile menu and
    // notifications blocked. The last one is the same object that EventsStateHolder receives.
    profileStateHolderProvider =
      ProfileStateHolder_Factory(
        factoryProvider16,
        factoryProvider17,
        factoryProvider18,
        factoryProvider4
      ) as Provider<ProfileStateHolder>
    getGoogleSignInInteractorProvider =
      com_melrelio_domain_di_DomainContract_getGoogleSignInInteractor(domainContract)
    // The welcome holder takes the user repository and the Google sign-in interactor read from the
    // contract; it does not take the GoogleSignInClient.
    welcomeStateHolderProvider =
      WelcomeStateHolder_Factory(getUserRepositoryProvider, getGoogleSignInInteractorProvider) as Provider<WelcomeStateHolder>
    avatarSubmitStateEmitterProvider = AvatarSubmitStateEmitter_Factory()
    factoryProvider19 =
      InstanceFactory.create(
        AvatarSubmitStateEmitter_Factory_Impl(avatarSubmitStateEmitterProvider)
      )
    // AvatarViewModel reuses factoryProvider17, the avatar holder factory that ProfileStateHolder
    // also receives, and adds the avatar submit emitter factory.
    avatarViewModelProvider =
      AvatarViewModel_Factory(factoryProvider17, factoryProvider19) as Provider<AvatarViewModel>
    missingNamesStateHolderProvider = MissingNamesStateHolder_Factory(getUserRepositoryProvider) as Provider<MissingNamesStateHolder>
    // The initial capacity of 15 equals the number of put calls below. MainStateHolder has no
    // dependencies, so its entry uses the shared factory instance directly. A ViewModel class that
    // is missing from this map has no provider in this component.
    mapOfClassOfAndProviderOfViewModelProvider =
      MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(
          15)
        .put(VerificationStateHolder::class.java, verificationStateHolderProvider as Provider<ViewModel>)
        .put(SignInStateHolder::class.java, signInStateHolderProvider as Provider<ViewModel>)
        .put(ForgotPasswordStateHolder::class.java, forgotPasswordStateHolderProvider as Provider<ViewModel>)
        .put(ResetPasswordStateHolder::class.java, resetPasswordStateHolderProvider as Provider<ViewModel>)
        .put(ChangePasswordStateHolder::class.java, changePasswordStateHolderProvider as Provider<ViewModel>)
        .put(EventsStateHolder::class.java, eventsStateHolderProvider as Provider<ViewModel>)
        .put(LeaderboardStateHolder::class.java, leaderboardStateHolderProvider as Provider<ViewModel>)
        .put(StoreStateHolder::class.java, storeStateHolderProvider as Provider<ViewModel>)
        .put(VerificationRequestStateHolder::class.java, verificationRequestStateHolderProvider as Provider<ViewModel>)
        .put(SignUpViewModel::class.java, signUpViewModelProvider as Provider<ViewModel>)
        .put(ProfileStateHolder::class.java, profileStateHolderProvider as Provider<ViewModel>)
        .put(WelcomeStateHolder::class.java, welcomeStateHolderProvider as Provider<ViewModel>)
        .put(AvatarViewModel::class.java, avatarViewModelProvider as Provider<ViewModel>)
        .put(MissingNamesStateHolder::class.java, missingNamesStateHolderProvider as Provider<ViewModel>)
        .put(MainStateHolder::class.java, MainStateHolder_Factory.InstanceHolder.INSTANCE as Provider<ViewModel>)
        .build()
    // Memoized. Every fragment provider below receives the same DaggerViewModelFactory and
    // therefore the same map. All map values must be assigned before this line.
    daggerViewModelFactoryProvider =
      DoubleCheck.provider(DaggerViewModelFactory_Factory(mapOfClassOfAndProviderOfViewModelProvider))
        as Provider<DaggerViewModelFactory>
    progressFragmentProvider = ProgressFragment_Factory(daggerViewModelFactoryProvider) as Provider<ProgressFragment>
    // The gallery picker is unscoped, so each consumer gets its own. It is built from the
    // dependency-free BitmapDecoder factory.
    galleryAvatarPickerProvider = GalleryAvatarPicker_Factory(BitmapDecoder_Factory.InstanceHolder.INSTANCE as Provider<BitmapDecoder>) as Provider<GalleryAvatarPicker>
    // SingleCheck makes the camera picker one shared instance for ProfileFragment,
    // AvatarPickerFragment and the avatar action consumer, while the gallery picker on the line
    // above stays per consumer.
    cameraAvatarPickerProvider =
      SingleCheck.provider(CameraAvatarPicker_Factory(BitmapDecoder_Factory.InstanceHolder.INSTANCE as Provider<BitmapDecoder>))
        as Provider<CameraAvatarPicker>
    getAnalyticsProvider = com_melrelio_domain_di_DomainContract_getAnalytics(domainContract)
    // AvatarActionConsumer takes the same gallery and camera picker providers. Its _Impl,
    // factoryProvider20, goes to ProfileFragment.
    avatarActionConsumerProvider =
      AvatarActionConsumer_Factory(galleryAvatarPickerProvider, cameraAvatarPickerProvider)
    factoryProvider20 =
      InstanceFactory.create(
        AvatarActionConsumer_Factory_Impl(avatarActionConsumerProvider)
      )
    // The profile menu view component gets the memoized error delegate and the unscoped ads
    // manager provider. Its _Impl becomes factoryProvider21.
    profileMenuViewComponentProvider =
      ProfileMenuViewComponent_Factory(
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        adsManagerImplProvider as Provider<AdsManager>
      )
    factoryProvider21 =
      InstanceFactory.create(
        ProfileMenuViewComponent_Factory_Impl(profileMenuViewComponentProvider)
      )
    // ProfileFragment receives seven dependencies in this order: the error delegate, the picker
    // providers, analytics, the action consumer and menu view factories, and the view model
    // factory. The picker providers passed here are the same ones inside factoryProvider20.
    profileFragmentProvider =
      ProfileFragment_Factory(
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        galleryAvatarPickerProvider,
        cameraAvatarPickerProvider,
        getAnalyticsProvider,
        factoryProvider20,
        factoryProvider21,
        daggerViewModelFactoryProvider
      ) as Provider<ProfileFragment>
    missingNamesFragmentProvider =
      MissingNamesFragment_Factory(daggerViewModelFactoryProvider) as Provider<MissingNamesFragment>
    pastEventsListViewComponentProvider =
      PastEventsListViewComponent_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>)
    factoryProvider22 =
      InstanceFactory.create(
        PastEventsListViewComponent_Factory_Impl(pastEventsListViewComponentProvider)
      )
    // Memoized. It is assigned before the three view component factories that read it.
    dateTimeFormatterProvider =
      DoubleCheck.provider(DateTimeFormatter_Factory(appProvider as Provider<Context>))
        as Provider<DateTimeFormatter>
    // The past event UI is a chain of three factories. PastEventViewComponent takes the formatter
    // and feeds PastEventItemViewComponent, which feeds PastEventsPagedAdapter. Each _Impl is
    // fixed, and each step must follow the one it reads.
    pastEventViewComponentProvider = PastEventViewComponent_Factory(dateTimeFormatterProvider)
    factoryProvider23 =
      InstanceFactory.create(PastEventViewComponent_Factory_Impl(pastEventViewComponentProvider))
    pastEventItemViewComponentProvider =
      PastEventItemViewComponent_Factory(factoryProvider23)
    factoryProvider24 =
      InstanceFactory.create(
        PastEventItemViewComponent_Factory_Impl(pastEventItemViewComponentProvider)
      )
    pastEventsPagedAdapterProvider = PastEventsPagedAdapter_Factory(factoryProvider24)
    factoryProvider25 =
      InstanceFactory.create(
        PastEventsPagedAdapter_Factory_Impl(pastEventsPagedAdapterProvider)
      )
    // PastEventsFragment gets the list view component factory, the paged adapter factory and the
    // view model factory, not the components themselves.
    pastEventsFragmentProvider =
      PastEventsFragment_Factory(
        factoryProvider22,
        factoryProvider25,
        daggerViewModelFactoryProvider
      ) as Provider<PastEventsFragment>
    // UpdateManager is memoized around the memoized AppUpdateManager, so one pair exists per
    // component.
    updateManagerProvider =
      DoubleCheck.provider(UpdateManager_Factory(provideAppUpdateManagerProvider))
        as Provider<UpdateManager>
    getGameStateOfEventInteractorProvider =
      com_melrelio_domain_di_DomainContract_getGameStateOfEventInteractor(domainContract)
    // The highlighted and the upcoming event view component factories take identical arguments:
    // the formatter, the error delegate, the game state interactor from the contract, and the
    // shared dependency-free GameMapper factory.
    highLightedEventViewComponentProvider =
      HighLightedEventViewComponent_Factory(
        dateTimeFormatterProvider,
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        getGameStateOfEventInteractorProvider,
        GameMapper_Factory.InstanceHolder.INSTANCE as Provider<GameMapper>
      )
    factoryProvider26 =
      InstanceFactory.create(
        HighLightedEventViewComponent_Factory_Impl(highLightedEventViewComponentProvider)
      )
    // The highlighted item factory wraps factoryProvider26. Its _Impl, factoryProvider27, is
    // passed to both the events switcher and the upcoming paged adapter.
    highlightedEventItemViewComponentProvider =
      HighlightedEventItemViewComponent_Factory(factoryProvider26)
    factoryProvider27 =
      InstanceFactory.create(
        HighlightedEventItemViewComponent_Factory_Impl(highlightedEventItemViewComponentProvider)
      )
    // The scouting room view component factory takes no dependencies. Its _Impl becomes
    // factoryProvider28.
    scoutingRoomViewComponentProvider = ScoutingRoomViewComponent_Factory()
    factoryProvider28 =
      InstanceFactory.create(
        ScoutingRoomViewComponent_Factory_Impl(scoutingRoomViewComponentProvider)
      )
    // Re-derived on every get() from the Context; EventsSwitcherViewComponent_Factory is its only
    // consumer.
    provideClassLoaderProvider = ApplicationModule_Companion_ProvideClassLoaderFactory(appProvider as Provider<Context>) as Provider<ClassLoader>
    // The events switcher factory takes the highlighted item factory, the scouting room factory,
    // the error delegate and the class loader provider. Its _Impl becomes factoryProvider29.
    eventsSwitcherViewComponentProvider =
      EventsSwitcherViewComponent_Factory(
        factoryProvider27,
        factoryProvider28,
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        provideClassLoaderProvider
      )
    factoryProvider29 =
      InstanceFactory.create(
        EventsSwitcherViewComponent_Factory_Impl(eventsSwitcherViewComponentProvider)
      )
    // EventsFragment receives the switcher factory rather than switcher instances, together with
    // the error delegate, the memoized UpdateManager and the view model factory.
    eventsFragmentProvider =
      EventsFragment_Factory(
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        updateManagerProvider,
        factoryProvider29,
        daggerViewModelFactoryProvider
      ) as Provider<EventsFragment>
    // The upcoming list view component factory needs only the error delegate. Its _Impl becomes
    // factoryProvider30.
    upcomingEventsListViewComponentProvider =
      UpcomingEventsListViewComponent_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>)
    factoryProvider30 =
      InstanceFactory.create(
        UpcomingEventsListViewComponent_Factory_Impl(upcomingEventsListViewComponentProvider)
      )
    upcomingEventViewComponentProvider =
      UpcomingEventViewComponent_Factory(
        dateTimeFormatterProvider,
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        getGameStateOfEventInteractorProvider,
        GameMapper_Factory.InstanceHolder.INSTANCE as Provider<GameMapper>
      )
    factoryProvider31 =
      InstanceFactory.create(
        UpcomingEventViewComponent_Factory_Impl(upcomingEventViewComponentProvider)
      )
    // The upcoming item factory wraps factoryProvider31, the upcoming event view component
    // factory.
    upcomingEventItemViewComponentProvider =
      UpcomingEventItemViewComponent_Factory(factoryProvider31)
    factoryProvider32 =
      InstanceFactory.create(
        UpcomingEventItemViewComponent_Factory_Impl(upcomingEventItemViewComponentProvider)
      )
    // The upcoming paged adapter takes factoryProvider27 as well as factoryProvider32, so
    // highlighted items are created through the same _Impl object the events switcher uses.
    upcomingEventsPagedAdapterProvider =
      UpcomingEventsPagedAdapter_Factory(factoryProvider27, factoryProvider32)
    factoryProvider33 =
      InstanceFactory.create(
        UpcomingEventsPagedAdapter_Factory_Impl(upcomingEventsPagedAdapterProvider)
      )
    upcomingEventsFragmentProvider =
      UpcomingEventsFragment_Factory(
        factoryProvider30,
        factoryProvider33,
        daggerViewModelFactoryProvider
      ) as Provider<UpcomingEventsFragment>
    // The fragment providers from here on all take daggerViewModelFactoryProvider. Most of them
    // also take the memoized error delegate cast to ErrorDelegate, and a change to the delegate
    // affects every one of them.
    leaderboardFragmentProvider =
      LeaderboardFragment_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>, daggerViewModelFactoryProvider) as Provider<LeaderboardFragment>
    howToPlayFragmentProvider = HowToPlayFragment_Factory(daggerViewModelFactoryProvider) as Provider<HowToPlayFragment>
    changePasswordFragmentProvider =
      ChangePasswordFragment_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>, daggerViewModelFactoryProvider) as Provider<ChangePasswordFragment>
    leaderboardTimeFrameBottomSheetDialogProvider =
      LeaderboardTimeFrameBottomSheetDialog_Factory(daggerViewModelFactoryProvider) as Provider<LeaderboardTimeFrameBottomSheetDialog>
    storeViewComponentProvider = StoreViewComponent_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>)
    factoryProvider34 =
      InstanceFactory.create(StoreViewComponent_Factory_Impl(storeViewComponentProvider))
    // The home store fragment reaches the shared PurchaseManager directly. It also takes the store
    // view component factory, the user repository, a fresh AdsManagerImpl provider and the view
    // model factory.
    homeStoreFragmentProvider =
      HomeStoreFragment_Factory(
        factoryProvider34,
        purchaseManagerProvider,
        getUserRepositoryProvider,
        adsManagerImplProvider as Provider<AdsManager>,
        daggerViewModelFactoryProvider
      ) as Provider<HomeStoreFragment>
    signInFragmentProvider =
      SignInFragment_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>, daggerViewModelFactoryProvider) as Provider<SignInFragment>
    forgotPasswordFragmentProvider =
      ForgotPasswordFragment_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>, daggerViewModelFactoryProvider) as Provider<ForgotPasswordFragment>
    resetPasswordFragmentProvider =
      ResetPasswordFragment_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>, daggerViewModelFactoryProvider) as Provider<ResetPasswordFragment>
    accountDetailsFragmentProvider =
      AccountDetailsFragment_Factory(errorDelegateImplProvider as Provider<ErrorDelegate>, daggerViewModelFactoryProvider) as Provider<AccountDetailsFragment>
    personalDetailsFragmentProvider =
      PersonalDetailsFragment_Factory(daggerViewModelFactoryProvider) as Provider<PersonalDetailsFragment>
    // The avatar picker fragment receives the same picker providers as ProfileFragment. The camera
    // picker is shared through SingleCheck; the gallery picker is not.
    avatarPickerFragmentProvider =
      AvatarPickerFragment_Factory(
        galleryAvatarPickerProvider,
        cameraAvatarPickerProvider,
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        daggerViewModelFactoryProvider
      ) as Provider<AvatarPickerFragment>
    // WelcomeFragment receives the memoized GoogleSignInClient, so every welcome fragment uses the
    // single client built from the options provider.
    welcomeFragmentProvider =
      WelcomeFragment_Factory(
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        provideGoogleSignInClientProvider,
        daggerViewModelFactoryProvider
      ) as Provider<WelcomeFragment>
    verificationRequestFragmentProvider =
      VerificationRequestFragment_Factory(
        errorDelegateImplProvider as Provider<ErrorDelegate>,
        daggerViewModelFactoryProvider
      ) as Provider<VerificationRequestFragment>
    verificationDialogFragmentProvider =
      VerificationDialogFragment_Factory(
        daggerViewModelFactoryProvider,
        errorDelegateImplProvider as Provider<ErrorDelegate>
      ) as Provider<VerificationDialogFragment>
    homeFragmentProvider =
      HomeFragment_Factory(getUserRepositoryProvider, daggerViewModelFactoryProvider) as Provider<HomeFragment>
    fullScreenPlayerFragmentProvider =
      FullScreenPlayerFragment_Factory(daggerViewModelFactoryProvider) as Provider<FullScreenPlayerFragment>
    // FirebaseMessaging comes from a factory that takes no dependencies and is memoized.
    provideFirebaseMessagingProvider =
      DoubleCheck.provider(ApplicationModule_Companion_ProvideFirebaseMessagingFactory.InstanceHolder.INSTANCE)
        as Provider<FirebaseMessaging>
  }

  /**
   * This getter and the next one return the constructor arguments directly rather than going
   * through appPropertiesProvider or appProvider; the objects are the same either way.
   */
  override val applicationProperties: ApplicationProperties get() = appProperties

  override val context: Context get() = app

  /**
   * Returns the one memoized AppUpdateManager, the same object UpdateManager wraps.
   */
  override val appUpdateManager: AppUpdateManager get() = provideAppUpdateManagerProvider.get()

  /**
   * Builds a new AdsManagerImpl on every read instead of calling adsManagerImplProvider. It calls
   * the consent factory's static method directly with app and appProperties. The device id hash
   * and the ad request builder come from their memoized providers, so those two parts are shared
   * with every other AdsManagerImpl.
   */
  override val adsManager: AdsManager get() =
    AdsManagerImpl(
      ApplicationModule_Companion_ProvideConsentInformationFactory.provideConsentInformation(
        app,
        appProperties,
        provideDeviceIdHashProvider.get()
      ),
      appProperties,
      provideAdRequestConfigurationBuilderProvider.get()
    )

  /**
   * Returns the memoized ErrorDelegateImpl typed as the ErrorDelegate interface, the same instance
   * the fragments and view components receive.
   */
  override val errorDelegate: ErrorDelegate get() = errorDelegateImplProvider.get()

  /**
   * This getter and the audioPlayer getter return memoized instances, so repeated reads give the
   * same object.
   */
  override val purchaseManager: PurchaseManager get() = purchaseManagerProvider.get()

  override val audioPlayer: AudioPlayer get() = providesAudioPlayerProvider.get()

  override
  /**
   * Each domain getter from here down reads its property from domainContract on every access and
   * passes it through Objects.requireNonNull. A null from the contract throws NullPointerException
   * with the message shown. Nothing is cached in this component, so whether repeated reads return
   * the same object depends on the contract.
   */
  val skillGameConfigInteractor: SkillGameConfigInteractor get() =
    domainContract.skillGameConfigInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val gameProcessingInteractor: GameProcessingInteractor get() =
    domainContract.gameProcessingInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val currentGameInteractor: CurrentGameInteractor get() =
    domainContract.currentGameInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val gameAbilitiesAvailabilityInteractor: GameAbilitiesAvailabilityInteractor get() =
    domainContract.gameAbilitiesAvailabilityInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val gameEndInteractor: GameEndInteractor get() = domainContract.gameEndInteractor
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override
  val gameEndUpdateWasShownInteractor: GameEndUpdateWasShownInteractor get() =
    domainContract.gameEndUpdateWasShownInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  /**
   * Reads the same contract property as getUserRepositoryProvider, so graph objects and callers of
   * this getter share whatever object the contract returns.
   */
  override val userRepository: UserRepository get() = domainContract.userRepository
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override
  val cardDetailInteractor: GetCardDetailInteractor get() =
    domainContract.cardDetailInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val removeLocalInactiveGamesInteractor: RemoveLocalInactiveGamesInteractor get() =
    domainContract.removeLocalInactiveGamesInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val gameScoreInteractor: GameScoreInteractor get() = domainContract.gameScoreInteractor
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override val joinGameInteractor: JoinGameInteractor get() = domainContract.joinGameInteractor
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override
  val pointsFromMatrixInteractor: PointsFromMatrixInteractor get() =
    domainContract.pointsFromMatrixInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val gameRepository: GameRepository get() = domainContract.gameRepository
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override
  val scoutingGamesWithCardsInteractor: ScoutingUpcomingGamesWithCardInteractor get() =
    domainContract.scoutingGamesWithCardsInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val playlistForGameStatusInteractor: PlaylistForGameStatusInteractor get() =
    domainContract.playlistForGameStatusInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val eventsRepository: EventsRepository get() = domainContract.eventsRepository
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override val useExtraLifeInteractor: UseExtraLifeInteractor get() =
    domainContract.useExtraLifeInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  /**
   * Unlike the property getters, this is a function and calls the contract's function on every
   * call; the same null check applies to its result.
   */
  fun isExtraLifeEnabledInteractor(): IsExtraLifeEnabledInteractor =
    domainContract.isExtraLifeEnabledInteractor()
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val goalkeepersInteractor: GoalkeepersInteractor get() = domainContract.goalkeepersInteractor
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override
  val gameStateOfEventInteractor: GameStateOfEventInteractor get() =
    domainContract.gameStateOfEventInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val streamRepository: StreamRepository get() = domainContract.streamRepository
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override
  val activateGameAbilityInteractor: ActivateGameAbilityInteractor get() =
    domainContract.activateGameAbilityInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val gameTargetsInteractor: GameTargetsInteractor get() = domainContract.gameTargetsInteractor
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override
  val scoutingRoomsInteractor: ScoutingRoomsInteractor get() =
    domainContract.scoutingRoomsInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val joinTeamInteractor: JoinTeamInteractor get() = domainContract.joinTeamInteractor
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override val googleSignInInteractor: GoogleSignInInteractor get() =
    domainContract.googleSignInInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val analytics: Analytics get() = domainContract.analytics
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  /**
   * Returns the contract's set as it is; an empty set passes the null check.
   */
  override val userPropertiesListeners: Set<UserPropertiesListener> get() =
    domainContract.userPropertiesListeners
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val remoteConfig: RemoteConfig get() = domainContract.remoteConfig
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override val eventDetailInteractor: EventDetailInteractor get() =
    domainContract.eventDetailInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val streamRenderingTimeoutErrorMonitor: StreamRenderingTimeoutErrorMonitor get() =
    domainContract.streamRenderingTimeoutErrorMonitor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val videoFramesDropTrace: VideoFramesDropMonitor get() =
    domainContract.videoFramesDropTrace
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val inAppProductsInteractor: InAppProductsInteractor get() =
    domainContract.inAppProductsInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val adProductsInteractor: AdProductsInteractor get() =
    domainContract.adProductsInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val purchasesRepository: PurchasesRepository get() =
    domainContract.purchasesRepository
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val displayGameAbilitiesInteractor: DisplayGameAbilitiesInteractor get() =
    domainContract.displayGameAbilitiesInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  /**
   * Reads the same contract property as getTimeProvider. The instance the memoized broadcast
   * receiver got and the one returned here match only if the contract always returns the same
   * object.
   */
  override val time: Time get() = domainContract.time
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override val fansOfUserInteractor: FansOfUserInteractor get() =
    domainContract.fansOfUserInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override
  val liveCoinsOfUserInteractor: LiveCoinsOfUserInteractor get() =
    domainContract.liveCoinsOfUserInteractor
      .apply { Objects.requireNonNull(this,
        "Cannot return null from a non-@Nullable component method") }

  override val networkProvider: NetworkProvider get() = domainContract.networkProvider
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override val chatRepository: ChatRepository get() = domainContract.chatRepository
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  override
  val leaderboardRepository: LeaderboardRepository get() = domainContract.leaderboardRepository
    .apply { Objects.requireNonNull(this,
      "Cannot return null from a non-@Nullable component method") }

  /**
   * These nested Provider classes each adapt one contract property to javax.inject.Provider so the
   * factories in init can depend on it. get() reads the property again on every call and applies
   * the same null check as the component getters.
   */
  class com_melrelio_domain_di_DomainContract_getGameStateOfEventInteractor(
    private val domainContract: DomainContract,
  ) : Provider<GameStateOfEventInteractor> {
    override fun get(): GameStateOfEventInteractor =
      domainContract.gameStateOfEventInteractor
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getAnalytics(
    private val domainContract: DomainContract,
  ) : Provider<Analytics> {
    override fun get(): Analytics =
      domainContract.analytics
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getGoogleSignInInteractor(
    private val domainContract: DomainContract,
  ) : Provider<GoogleSignInInteractor> {
    override fun get(): GoogleSignInInteractor =
      domainContract.googleSignInInteractor
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getInAppProductsInteractor(
    private val domainContract: DomainContract,
  ) : Provider<InAppProductsInteractor> {
    override fun get(): InAppProductsInteractor =
      domainContract.inAppProductsInteractor
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getAdProductsInteractor(
    private val domainContract: DomainContract,
  ) : Provider<AdProductsInteractor> {
    override fun get(): AdProductsInteractor =
      domainContract.adProductsInteractor
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getLeaderboardRepository(
    private val domainContract: DomainContract,
  ) : Provider<LeaderboardRepository> {
    override fun get(): LeaderboardRepository =
      domainContract.leaderboardRepository
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getScoutingRoomsInteractor(
    private val domainContract: DomainContract,
  ) : Provider<ScoutingRoomsInteractor> {
    override fun get(): ScoutingRoomsInteractor =
      domainContract.scoutingRoomsInteractor
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getEventsRepository(
    private val domainContract: DomainContract,
  ) : Provider<EventsRepository> {
    override fun get(): EventsRepository =
      domainContract.eventsRepository
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  /**
   * Same rule as the Time wrapper.
   */
  class com_melrelio_domain_di_DomainContract_getRemoveLocalInactiveGamesInteractor(
    private val domainContract: DomainContract,
  ) : Provider<RemoveLocalInactiveGamesInteractor> {
    override fun get(): RemoveLocalInactiveGamesInteractor =
      domainContract.removeLocalInactiveGamesInteractor
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getPurchasesRepository(
    private val domainContract: DomainContract,
  ) : Provider<PurchasesRepository> {
    override fun get(): PurchasesRepository =
      domainContract.purchasesRepository
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  class com_melrelio_domain_di_DomainContract_getUserRepository(
    private val domainContract: DomainContract,
  ) : Provider<UserRepository> {
    override fun get(): UserRepository =
      domainContract.userRepository
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  /**
   * Assigned first in init, because the memoized TimeChangeBroadcastReceiver provider is built
   * from it.
   */
  class com_melrelio_domain_di_DomainContract_getTime(
    private val domainContract: DomainContract,
  ) : Provider<Time> {
    override fun get(): Time =
      domainContract.time
        .apply { Objects.requireNonNull(this,
          "Cannot return null from a non-@Nullable component method") }
  }

  /**
   * Each create call returns a new BillingComponentImpl bound to the given listener and to the
   * component stored at construction; nothing is cached between calls.
   */
  private class BillingComponentFactory(
    private val applicationComponent: DaggerApplicationComponent,
  ) : BillingComponent.Factory {
    override fun create(purchasesUpdatedListener: PurchasesUpdatedListener): BillingComponent =
      BillingComponentImpl(applicationComponent, purchasesUpdatedListener)
  }

  /**
   * Holds one PurchasesUpdatedListener. Every BillingClient it builds reports purchase updates to
   * that listener and uses the component's application Context.
   */
  private class BillingComponentImpl(
    private val applicationComponent: DaggerApplicationComponent,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
  ) : BillingComponent {
    /**
     * Builds a new BillingClient on every call, so a caller that calls billingClient() twice holds
     * two separate clients. The builder needs a listener before build() will succeed, which is why
     * setListener runs inside apply, before build.
     */
    override fun billingClient(): com.android.billingclient.api.BillingClient =
      BillingClient.newBuilder(getContext())
        .apply {
          setListener(getPurchasesUpdatedListener())
          // Opts the client into pending purchases, so purchases that are not yet paid can reach
          // the listener in a pending state.
          enablePendingPurchases()
        }
        .build()

    /**
     * Reads the context through the component's getter, which returns the Application, so the
     * client is never given an Activity context.
     */
    private fun getContext(): Context = applicationComponent.context

    private fun getPurchasesUpdatedListener(): PurchasesUpdatedListener = purchasesUpdatedListener
  }
}
