/*
 * Wires the domain layer's interactors and repositories from two contracts: a DataSourceContract
 * that supplies API, local and realtime data sources, and a SharedContract that supplies tools
 * such as remote config, time, analytics and the network provider. The constructor keeps both
 * contracts and then runs initialize, which links Dagger providers for six objects that exist once
 * per component: the game-processing and skill-game-config interactors and the user, events, game
 * and purchases repositories. Tool getters pass the SharedContract's object straight through. The
 * remaining getters build a fresh object on each call, fetching dependencies through private
 * getters that ask the contracts again every time. Wherever a contract hands back null, the call
 * fails at once with a NullPointerException instead of passing null on.
 */
package com.melrelio.domain.di;

import com.melrelio.domain.ApplicationProperties;
import com.melrelio.domain.analytics.Analytics;
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor;
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor;
import com.melrelio.domain.dataSource.apiDataSource.AuthApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.EventsApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.GoalkeepersApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.LeaderboardApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.MediaApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.PenaltyPointsLocalDataSource;
import com.melrelio.domain.dataSource.apiDataSource.ProductsApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.PurchasesApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.RivalsApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.ScoutingApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.StreamApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.UserApiDataSource;
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource;
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource;
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource;
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource;
import com.melrelio.domain.dataSource.realTimeDataSource.ChatRealtimeDataSource;
import com.melrelio.domain.dataSource.realTimeDataSource.PlaylistRealtimeDataSource;
import com.melrelio.domain.dataSource.realTimeDataSource.ScoutingRealtimeDataSource;
import com.melrelio.domain.dataSource.realTimeDataSource.UserRealtimeDataSource;
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource;
import com.melrelio.domain.interactor.EventDetailInteractor;
import com.melrelio.domain.interactor.EventDetailInteractorImpl;
import com.melrelio.domain.interactor.GameStateOfEventInteractor;
import com.melrelio.domain.interactor.GameStateOfEventInteractorImpl;
import com.melrelio.domain.interactor.GoogleSignInInteractor;
import com.melrelio.domain.interactor.GoogleSignInInteractorImpl;
import com.melrelio.domain.interactor.IsExtraLifeEnabledInteractor;
import com.melrelio.domain.interactor.IsExtraLifeEnabledInteractorImpl;
import com.melrelio.domain.interactor.RemoveLocalInactiveGamesInteractor;
import com.melrelio.domain.interactor.RemoveLocalInactiveGamesInteractorImpl;
import com.melrelio.domain.interactor.UseExtraLifeInteractor;
import com.melrelio.domain.interactor.UseExtraLifeInteractorImpl;
import com.melrelio.domain.interactor.billing.AdProductWithEnabledStatusMapper;
import com.melrelio.domain.interactor.billing.AdProductsInteractor;
import com.melrelio.domain.interactor.billing.AdProductsInteractorImpl;
import com.melrelio.domain.interactor.billing.InAppProductsInteractor;
import com.melrelio.domain.interactor.billing.InAppProductsInteractorImpl;
import com.melrelio.domain.interactor.cards.GetCardDetailInteractor;
import com.melrelio.domain.interactor.cards.GetCardDetailInteractorImpl;
import com.melrelio.domain.interactor.game.CurrentGameInteractor;
import com.melrelio.domain.interactor.game.CurrentGameInteractorImpl;
import com.melrelio.domain.interactor.game.GameEndInteractor;
import com.melrelio.domain.interactor.game.GameEndInteractorImpl;
import com.melrelio.domain.interactor.game.GameEndUpdateWasShownInteractor;
import com.melrelio.domain.interactor.game.GameEndUpdateWasShownInteractorImpl;
import com.melrelio.domain.interactor.game.GameProcessingInteractor;
import com.melrelio.domain.interactor.game.GameProcessingInteractorImpl;
import com.melrelio.domain.interactor.game.GameProcessingInteractorImpl_Factory;
import com.melrelio.domain.interactor.game.JoinGameInteractor;
import com.melrelio.domain.interactor.game.JoinGameInteractorImpl;
import com.melrelio.domain.interactor.game.PointsFromMatrixInteractor;
import com.melrelio.domain.interactor.game.PointsFromMatrixInteractorImpl;
import com.melrelio.domain.interactor.game.abilities.ActivateGameAbilityInteractor;
import com.melrelio.domain.interactor.game.abilities.ActivateGameAbilityInteractorImpl;
import com.melrelio.domain.interactor.game.abilities.DisplayGameAbilitiesInteractor;
import com.melrelio.domain.interactor.game.abilities.DisplayGameAbilitiesInteractorImpl;
import com.melrelio.domain.interactor.game.abilities.GameAbilitiesAvailabilityInteractor;
import com.melrelio.domain.interactor.game.abilities.GameAbilitiesAvailabilityInteractorImpl;
import com.melrelio.domain.interactor.game.abilities.SkillGameConfigInteractor;
import com.melrelio.domain.interactor.game.abilities.SkillGameConfigInteractorImpl;
import com.melrelio.domain.interactor.game.abilities.SkillGameConfigInteractorImpl_Factory;
import com.melrelio.domain.interactor.game.rivals.JoinTeamInteractor;
import com.melrelio.domain.interactor.game.rivals.JoinTeamInteractorImpl;
import com.melrelio.domain.interactor.game.score.GameScoreInteractor;
import com.melrelio.domain.interactor.game.score.GameScoreInteractorImpl;
import com.melrelio.domain.interactor.game.score.ScoreCalculationInteractorImpl;
import com.melrelio.domain.interactor.game.score.ScoreCalculationInteractorImpl_Factory;
import com.melrelio.domain.interactor.game.scouting.PlaylistForGameStatusInteractor;
import com.melrelio.domain.interactor.game.scouting.PlaylistForGameStatusInteractorImpl;
import com.melrelio.domain.interactor.game.scouting.ScoutingRoomsInteractor;
import com.melrelio.domain.interactor.game.scouting.ScoutingRoomsInteractorImpl;
import com.melrelio.domain.interactor.game.scouting.ScoutingUpcomingGamesWithCardInteractor;
import com.melrelio.domain.interactor.game.scouting.ScoutingUpcomingGamesWithCardInteractorImpl;
import com.melrelio.domain.interactor.game.targets.GameTargetsInteractor;
import com.melrelio.domain.interactor.game.targets.GameTargetsInteractorImpl;
import com.melrelio.domain.interactor.goalkeepers.GoalkeepersInteractor;
import com.melrelio.domain.interactor.goalkeepers.GoalkeepersInteractorImpl;
import com.melrelio.domain.interactor.user.FansOfUserInteractor;
import com.melrelio.domain.interactor.user.FansOfUserInteractorImpl;
import com.melrelio.domain.interactor.user.LiveCoinsOfUserInteractor;
import com.melrelio.domain.interactor.user.LiveCoinsOfUserInteractorImpl;
import com.melrelio.domain.repository.ChatRepository;
import com.melrelio.domain.repository.ChatRepositoryImpl;
import com.melrelio.domain.repository.EventsRepository;
import com.melrelio.domain.repository.EventsRepositoryImpl;
import com.melrelio.domain.repository.EventsRepositoryImpl_Factory;
import com.melrelio.domain.repository.LeaderboardRepository;
import com.melrelio.domain.repository.LeaderboardRepositoryImpl;
import com.melrelio.domain.repository.StreamRepository;
import com.melrelio.domain.repository.StreamRepositoryImpl;
import com.melrelio.domain.repository.UserRepository;
import com.melrelio.domain.repository.UserRepositoryImpl;
import com.melrelio.domain.repository.UserRepositoryImpl_Factory;
import com.melrelio.domain.repository.billing.PurchasesRepository;
import com.melrelio.domain.repository.billing.PurchasesRepositoryImpl;
import com.melrelio.domain.repository.billing.PurchasesRepositoryImpl_Factory;
import com.melrelio.domain.repository.game.GameRepository;
import com.melrelio.domain.repository.game.GameRepositoryImpl;
import com.melrelio.domain.repository.game.GameRepositoryImpl_Factory;
import com.melrelio.domain.shared.SignOutCallback;
import com.melrelio.tools.RemoteConfig;
import com.melrelio.tools.Time;
import com.melrelio.tools.UserPropertiesListener;
import com.melrelio.tools.di.SharedContract;
import com.melrelio.tools.network.NetworkProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Implements every getter of DomainComponent; the memoized objects live in this instance's
 * providers, so two components built from the same contracts still yield two distinct user
 * repositories.
 */
public final class DaggerDomainComponent extends DomainComponent {
  /**
   * Source of every data source object; the private getters and the adapter providers at the end
   * of this class call into it on each request rather than caching what it returns.
   */
  public final DataSourceContract dataSourceContract;

  /**
   * Source of the cross-cutting tools; pass-through getters such as getTime and getAnalytics read
   * it on every call, so callers receive whatever the contract returns at that moment.
   */
  public final SharedContract sharedContract;

  /**
   * Adapter that rereads the shared contract's network provider on each get(); it feeds only the
   * game-processing factory.
   */
  public Provider<NetworkProvider> getNetworkProvider;

  /**
   * Shared by the game-processing and game-repository factories, so both reach the same contract
   * method for the venue realtime source.
   */
  public Provider<VenueRealtimeDataSource> getVenueRealtimeDataSourceProvider;

  public Provider<GameTargetLocalDataSource> getGameTargetDbDataSourceProvider;

  /**
   * Feeds three memoized factories: game processing, game repository and skill-game config.
   */
  public Provider<GameScoreLocalDataSource> getGameScoreDbDataSourceProvider;

  public Provider<GameLocalDataSource> getGameDbDataSourceProvider;

  /**
   * Feeds the score-calculation, game-processing and game-repository factories.
   */
  public Provider<GameScoreApiDataSource> getGameScoreApiDataSourceProvider;

  public Provider<RemoteConfig> getRemoteConfigProvider;

  /**
   * Left without DoubleCheck, so every get() on it builds a new ScoreCalculationInteractorImpl;
   * its one consumer is the game-processing factory.
   */
  public Provider<ScoreCalculationInteractorImpl>
      scoreCalculationInteractorImplProvider;

  /**
   * Memoized: the first get() builds the interactor and later calls return that same object. The
   * user repository factory receives this very provider, so getGameProcessingInteractor() and the
   * repository share one instance.
   */
  public Provider<GameProcessingInteractorImpl>
      gameProcessingInteractorImplProvider;

  public Provider<AuthApiDataSource> getAuthDataSourceProvider;

  public Provider<UserApiDataSource> getUserDataSourceProvider;

  public Provider<UserRealtimeDataSource> getUserRealtimeDataSourceProvider;

  public Provider<MediaApiDataSource> getMediaDataSourceProvider;

  public Provider<Set<UserPropertiesListener>> getUserPropertiesListenersProvider;

  public Provider<UserLocalDataSource> getUserDbDataSourceProvider;

  /**
   * Holds the sign-out callback passed to the constructor rather than a contract, so every get()
   * yields that same callback.
   */
  public Provider<SignOutCallback> appSignOutCallbackProvider;

  /**
   * Memoized user repository; it depends on eight providers, including the memoized
   * game-processing interactor.
   */
  public Provider<UserRepositoryImpl> userRepositoryImplProvider;

  public Provider<EventsApiDataSource> getEventsDataSourceApiProvider;

  /**
   * Memoized events repository built from the events API source alone.
   */
  public Provider<EventsRepositoryImpl> eventsRepositoryImplProvider;

  public Provider<GameApiDataSource> getGameDataSourceProvider;

  /**
   * Memoized game repository; of its five providers, the venue, target, score-db and score-api
   * adapters are the same ones handed to the game-processing factory.
   */
  public Provider<GameRepositoryImpl> gameRepositoryImplProvider;

  public Provider<PurchasesApiDataSource> getPurchasesSourceProvider;

  /**
   * Memoized purchases repository built from the purchases API source and the local user source.
   */
  public Provider<PurchasesRepositoryImpl> purchasesRepositoryImplProvider;

  /**
   * Memoized skill-game-config interactor built from the local game score source and remote
   * config.
   */
  public Provider<SkillGameConfigInteractorImpl>
      skillGameConfigInteractorImplProvider;

  /**
   * Assigns the contract fields before initialize runs, because the private getters read those
   * fields while initialize works from the parameters. Only the provider chain is set up here;
   * each memoized object is created on the first get() that needs it.
   */
  public DaggerDomainComponent(SharedContract sharedContractParam,
      DataSourceContract dataSourceContractParam,
      ApplicationProperties applicationPropertiesParam,
      SignOutCallback signOutCallbackParam) {
    this.dataSourceContract = dataSourceContractParam;
    this.sharedContract = sharedContractParam;
    initialize(dataSourceContractParam, sharedContractParam,
        applicationPropertiesParam, signOutCallbackParam);

  }

  /**
   * Builds a new GameEndInteractorImpl on every call, with its own new
   * IsExtraLifeEnabledInteractorImpl, asking the data source contract four times, once per local
   * source. getPlaylistForGameStatusInteractor also calls it, so each playlist interactor carries
   * a game-end interactor of its own.
   */
  public final GameEndInteractorImpl gameEndInteractorImpl() {
    return new GameEndInteractorImpl(getGameScoreDbDataSource(), getUserDbDataSource(), new IsExtraLifeEnabledInteractorImpl(), getGameDbDataSource(), getGameTargetDbDataSource());
  }

  @Override
  public ActivateGameAbilityInteractor getActivateGameAbilityInteractor() {
    // Unscoped, like most getters here: each call yields a new interactor around the game API
    // source fetched from the contract at call time.
    return new ActivateGameAbilityInteractorImpl(getGameDataSource());
  }

  @Override
  public AdProductsInteractor getAdProductsInteractor() {
    // The mapper is created fresh per call and not shared. Remote config comes through
    // getRemoteConfig(), so a null from the shared contract stops construction with a
    // NullPointerException.
    return new AdProductsInteractorImpl(getProductApiDataSource(), new AdProductWithEnabledStatusMapper(), getRemoteConfig());
  }

  @Override
  public Analytics getAnalytics() {
    // Pass-through getter: returns the shared contract's analytics object as is, with no caching,
    // and turns a null into a NullPointerException carrying the quoted message.
    return Objects.requireNonNull(sharedContract.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetCardDetailInteractor getCardDetailInteractor() {
    return new GetCardDetailInteractorImpl(getScoutingApiDataSource());
  }

  @Override
  public ChatRepository getChatRepository() {
    // Unlike the events, user, game and purchases repositories, the chat, leaderboard and stream
    // repositories are rebuilt on each call, so two calls return two distinct objects.
    return new ChatRepositoryImpl(getChatDataSource());
  }

  @Override
  public CurrentGameInteractor getCurrentGameInteractor() {
    // Two contract reads per call, game db and venue realtime source; the resulting interactor is
    // not kept by this component.
    return new CurrentGameInteractorImpl(getGameDbDataSource(), getVenueRealtimeDataSource());
  }

  @Override
  public DisplayGameAbilitiesInteractor getDisplayGameAbilitiesInteractor() {
    return new DisplayGameAbilitiesInteractorImpl(getGameDbDataSource(), getGameScoreDbDataSource(), getUserDbDataSource());
  }

  @Override
  public EventDetailInteractor getEventDetailInteractor() {
    return new EventDetailInteractorImpl(getEventsDataSourceApi());
  }

  @Override
  public EventsRepository getEventsRepository() {
    // Returns the memoized repository: the first call constructs it through
    // EventsRepositoryImpl_Factory and the events API adapter, and every later call returns that
    // object.
    return eventsRepositoryImplProvider.get();
  }

  @Override
  public FansOfUserInteractor getFansOfUserInteractor() {
    return new FansOfUserInteractorImpl(getUserDbDataSource());
  }

  @Override
  public GameAbilitiesAvailabilityInteractor getGameAbilitiesAvailabilityInteractor(
      ) {
    return new GameAbilitiesAvailabilityInteractorImpl(getGameDbDataSource(), getGameScoreDbDataSource());
  }

  @Override
  public GameEndInteractor getGameEndInteractor() {
    // Delegates to gameEndInteractorImpl(), so each call still returns a new object rather than a
    // shared one.
    return gameEndInteractorImpl();
  }

  @Override
  public GameEndUpdateWasShownInteractor getGameEndUpdateWasShownInteractor(
      ) {
    return new GameEndUpdateWasShownInteractorImpl(getGameScoreDbDataSource());
  }

  @Override
  public GameProcessingInteractor getGameProcessingInteractor() {
    // Same memoized instance that userRepositoryImplProvider injects into the user repository;
    // whichever of the two is requested first causes it to be built.
    return gameProcessingInteractorImplProvider.get();
  }

  @Override
  public GameRepository getGameRepository() {
    return gameRepositoryImplProvider.get();
  }

  @Override
  public GameScoreInteractor getGameScoreInteractor() {
    return new GameScoreInteractorImpl(getGameScoreDbDataSource());
  }

  @Override
  public GameStateOfEventInteractor getGameStateOfEventInteractor() {
    return new GameStateOfEventInteractorImpl(getVenueRealtimeDataSource());
  }

  @Override
  public GameTargetsInteractor getGameTargetsInteractor() {
    return new GameTargetsInteractorImpl(getGameTargetDbDataSource());
  }

  @Override
  public GoalkeepersInteractor getGoalkeepersInteractor() {
    return new GoalkeepersInteractorImpl(getGoalkeepersApiDataSource());
  }

  @Override
  public GoogleSignInInteractor getGoogleSignInInteractor() {
    // Fetches user API, local user and auth sources, then the listener set through the public
    // getter, so a null set from the shared contract also fails this call.
    return new GoogleSignInInteractorImpl(getUserDataSource(), getUserDbDataSource(), getAuthDataSource(), getUserPropertiesListeners());
  }

  @Override
  public InAppProductsInteractor getInAppProductsInteractor() {
    return new InAppProductsInteractorImpl(getProductApiDataSource());
  }

  @Override
  public JoinGameInteractor getJoinGameInteractor() {
    return new JoinGameInteractorImpl(getGameDataSource());
  }

  @Override
  public JoinTeamInteractor getJoinTeamInteractor() {
    return new JoinTeamInteractorImpl(getRivalsApiDataSource());
  }

  @Override
  public LeaderboardRepository getLeaderboardRepository() {
    return new LeaderboardRepositoryImpl(getLeaderboardSource());
  }

  @Override
  public LiveCoinsOfUserInteractor getLiveCoinsOfUserInteractor() {
    return new LiveCoinsOfUserInteractorImpl(getUserDbDataSource());
  }

  @Override
  public NetworkProvider getNetworkProvider() {
    return Objects.requireNonNull(sharedContract.getNetworkProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PlaylistForGameStatusInteractor getPlaylistForGameStatusInteractor(
      ) {
    // Each call reads the contract seven times: game db, playlist realtime, the four local sources
    // inside gameEndInteractorImpl(), then venue realtime. The game db source is requested twice,
    // once for this interactor and once for its game-end interactor.
    return new PlaylistForGameStatusInteractorImpl(getGameDbDataSource(), getPlaylistRealtimeDataSource(), gameEndInteractorImpl(), getVenueRealtimeDataSource());
  }

  @Override
  public PointsFromMatrixInteractor getPointsFromMatrixInteractor() {
    return new PointsFromMatrixInteractorImpl(getPenaltyPointsSource());
  }

  @Override
  public PurchasesRepository getPurchasesRepository() {
    // Memoized purchases repository; later calls return the object built on the first one.
    return purchasesRepositoryImplProvider.get();
  }

  @Override
  public RemoteConfig getRemoteConfig() {
    return Objects.requireNonNull(sharedContract.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoveLocalInactiveGamesInteractor getRemoveLocalInactiveGamesInteractor(
      ) {
    return new RemoveLocalInactiveGamesInteractorImpl(getGameDbDataSource(), getVenueRealtimeDataSource());
  }

  @Override
  public ScoutingUpcomingGamesWithCardInteractor getScoutingGamesWithCardsInteractor(
      ) {
    return new ScoutingUpcomingGamesWithCardInteractorImpl(getScoutingRealtimeDataSource(), getScoutingApiDataSource());
  }

  @Override
  public ScoutingRoomsInteractor getScoutingRoomsInteractor() {
    return new ScoutingRoomsInteractorImpl(getScoutingApiDataSource());
  }

  @Override
  public SkillGameConfigInteractor getSkillGameConfigInteractor() {
    // Memoized: repeated calls return the one interactor built on the first call.
    return skillGameConfigInteractorImplProvider.get();
  }

  @Override
  public StreamRenderingTimeoutErrorMonitor getStreamRenderingTimeoutErrorMonitor(
      ) {
    return Objects.requireNonNull(sharedContract.getStreamRenderingTimeoutErrorMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StreamRepository getStreamRepository() {
    return new StreamRepositoryImpl(getStreamDataSource());
  }

  @Override
  public Time getTime() {
    return Objects.requireNonNull(sharedContract.getTime(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UseExtraLifeInteractor getUseExtraLifeInteractor() {
    return new UseExtraLifeInteractorImpl(getGameDataSource());
  }

  @Override
  public Set<UserPropertiesListener> getUserPropertiesListeners() {
    // Returns the listener set exactly as the shared contract supplies it; the user repository
    // instead reaches the same contract method through its own adapter provider.
    return Objects.requireNonNull(sharedContract.getUserPropertiesListeners(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository getUserRepository() {
    // Memoized; the object returned here is the one every later call returns for the life of this
    // component.
    return userRepositoryImplProvider.get();
  }

  @Override
  public VideoFramesDropMonitor getVideoFramesDropTrace() {
    return Objects.requireNonNull(sharedContract.getVideoFramesDropTrace(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IsExtraLifeEnabledInteractor isExtraLifeEnabledInteractor() {
    // A new dependency-free interactor on every call; it is a different object from the one built
    // inside gameEndInteractorImpl().
    return new IsExtraLifeEnabledInteractorImpl();
  }

  /**
   * The private getters below share one pattern: ask the data source contract afresh on every call
   * and reject a null with a NullPointerException. They serve the unscoped getters, while the
   * memoized objects reach the contract through the adapter classes at the end of this class.
   */
  private GameScoreLocalDataSource getGameScoreDbDataSource() {
    return Objects.requireNonNull(dataSourceContract.getGameScoreDbDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private UserLocalDataSource getUserDbDataSource() {
    return Objects.requireNonNull(dataSourceContract.getUserDbDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read by four unscoped getters; the memoized game-processing and game-repository objects use
   * the venue adapter instead, which calls the same contract method.
   */
  private VenueRealtimeDataSource getVenueRealtimeDataSource() {
    return Objects.requireNonNull(dataSourceContract.getVenueRealtimeDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private GameTargetLocalDataSource getGameTargetDbDataSource() {
    return Objects.requireNonNull(dataSourceContract.getGameTargetDbDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private PlaylistRealtimeDataSource getPlaylistRealtimeDataSource() {
    return Objects.requireNonNull(dataSourceContract.getPlaylistRealtimeDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private GoalkeepersApiDataSource getGoalkeepersApiDataSource() {
    return Objects.requireNonNull(dataSourceContract.getGoalkeepersApiDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read twice per getPlaylistForGameStatusInteractor() call, once directly and once inside
   * gameEndInteractorImpl().
   */
  private GameLocalDataSource getGameDbDataSource() {
    return Objects.requireNonNull(dataSourceContract.getGameDbDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same contract method the getGameDataSource adapter calls for the memoized game repository, so
   * the join, ability and extra-life interactors and that repository all draw on one source
   * method.
   */
  private GameApiDataSource getGameDataSource() {
    return Objects.requireNonNull(dataSourceContract.getGameDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private LeaderboardApiDataSource getLeaderboardSource() {
    return Objects.requireNonNull(dataSourceContract.getLeaderboardSource(), "Cannot return null from a non-@Nullable component method");
  }

  private ProductsApiDataSource getProductApiDataSource() {
    return Objects.requireNonNull(dataSourceContract.getProductApiDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private ScoutingApiDataSource getScoutingApiDataSource() {
    return Objects.requireNonNull(dataSourceContract.getScoutingApiDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private ScoutingRealtimeDataSource getScoutingRealtimeDataSource() {
    return Objects.requireNonNull(dataSourceContract.getScoutingRealtimeDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private UserApiDataSource getUserDataSource() {
    return Objects.requireNonNull(dataSourceContract.getUserDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private RivalsApiDataSource getRivalsApiDataSource() {
    return Objects.requireNonNull(dataSourceContract.getRivalsApiDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private PenaltyPointsLocalDataSource getPenaltyPointsSource() {
    return Objects.requireNonNull(dataSourceContract.getPenaltyPointsSource(), "Cannot return null from a non-@Nullable component method");
  }

  private EventsApiDataSource getEventsDataSourceApi() {
    return Objects.requireNonNull(dataSourceContract.getEventsDataSourceApi(), "Cannot return null from a non-@Nullable component method");
  }

  private StreamApiDataSource getStreamDataSource() {
    return Objects.requireNonNull(dataSourceContract.getStreamDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private AuthApiDataSource getAuthDataSource() {
    return Objects.requireNonNull(dataSourceContract.getAuthDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  private ChatRealtimeDataSource getChatDataSource() {
    return Objects.requireNonNull(dataSourceContract.getChatDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Links the providers in dependency order: each field must be assigned before a later line hands
   * it to a factory, since a not-yet-set field would give that factory null. The adapter
   * constructors only store their contract, and DoubleCheck defers construction until the first
   * get().
   */
  private void initialize(final DataSourceContract dataSourceContractParam,
      final SharedContract sharedContractParam,
      final ApplicationProperties applicationPropertiesParam,
      final SignOutCallback signOutCallbackParam) {
    this.getNetworkProvider = new com_melrelio_tools_di_SharedContract_getNetworkProvider(sharedContractParam);
    this.getVenueRealtimeDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getVenueRealtimeDataSource(dataSourceContractParam);
    this.getGameTargetDbDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getGameTargetDbDataSource(dataSourceContractParam);
    this.getGameScoreDbDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getGameScoreDbDataSource(dataSourceContractParam);
    this.getGameDbDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getGameDbDataSource(dataSourceContractParam);
    this.getGameScoreApiDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getGameScoreApiDataSource(dataSourceContractParam);
    this.getRemoteConfigProvider = new com_melrelio_tools_di_SharedContract_getRemoteConfig(sharedContractParam);
    // Must precede the next line, which passes this provider into the game-processing factory.
    this.scoreCalculationInteractorImplProvider = new ScoreCalculationInteractorImpl_Factory(getRemoteConfigProvider, getGameScoreApiDataSourceProvider);
    // DoubleCheck.provider memoizes the factory: the first get() runs it under a lock and later
    // calls return the stored instance, so concurrent first callers still receive one object.
    this.gameProcessingInteractorImplProvider = DoubleCheck.provider(new GameProcessingInteractorImpl_Factory(getNetworkProvider, getVenueRealtimeDataSourceProvider, getGameTargetDbDataSourceProvider, getGameScoreDbDataSourceProvider, getGameDbDataSourceProvider, getGameScoreApiDataSourceProvider, scoreCalculationInteractorImplProvider));
    this.getAuthDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getAuthDataSource(dataSourceContractParam);
    this.getUserDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getUserDataSource(dataSourceContractParam);
    this.getUserRealtimeDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getUserRealtimeDataSource(dataSourceContractParam);
    this.getMediaDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getMediaDataSource(dataSourceContractParam);
    this.getUserPropertiesListenersProvider = new com_melrelio_tools_di_SharedContract_getUserPropertiesListeners(sharedContractParam);
    this.getUserDbDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getUserDbDataSource(dataSourceContractParam);
    // InstanceFactory wraps the already-built callback so it can be passed where the factory
    // expects a Provider.
    this.appSignOutCallbackProvider = InstanceFactory.create(signOutCallbackParam);
    // Depends on gameProcessingInteractorImplProvider assigned above; moving this line earlier
    // would hand the factory a null provider.
    this.userRepositoryImplProvider = DoubleCheck.provider(new UserRepositoryImpl_Factory(gameProcessingInteractorImplProvider, getAuthDataSourceProvider, getUserDataSourceProvider, getUserRealtimeDataSourceProvider, getMediaDataSourceProvider, getUserPropertiesListenersProvider, getUserDbDataSourceProvider, appSignOutCallbackProvider));
    this.getEventsDataSourceApiProvider = new com_melrelio_domain_di_DataSourceContract_getEventsDataSourceApi(dataSourceContractParam);
    this.eventsRepositoryImplProvider = DoubleCheck.provider(new EventsRepositoryImpl_Factory(getEventsDataSourceApiProvider));
    this.getGameDataSourceProvider = new com_melrelio_domain_di_DataSourceContract_getGameDataSource(dataSourceContractParam);
    // Reuses four adapters created earlier for game processing rather than creating new ones.
    this.gameRepositoryImplProvider = DoubleCheck.provider(new GameRepositoryImpl_Factory(getGameDataSourceProvider, getVenueRealtimeDataSourceProvider, getGameTargetDbDataSourceProvider, getGameScoreDbDataSourceProvider, getGameScoreApiDataSourceProvider));
    this.getPurchasesSourceProvider = new com_melrelio_domain_di_DataSourceContract_getPurchasesSource(dataSourceContractParam);
    // Shares the user db adapter with the user repository factory.
    this.purchasesRepositoryImplProvider = DoubleCheck.provider(new PurchasesRepositoryImpl_Factory(getPurchasesSourceProvider, getUserDbDataSourceProvider));
    this.skillGameConfigInteractorImplProvider = DoubleCheck.provider(new SkillGameConfigInteractorImpl_Factory(getGameScoreDbDataSourceProvider, getRemoteConfigProvider));
  }

  /**
   * Adapts the contract's purchases source to a Provider for the purchases repository factory; it
   * stores only the contract and asks it again on every get(), so nothing is cached at this level.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getPurchasesSource implements Provider<PurchasesApiDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getPurchasesSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public PurchasesApiDataSource get() {
      // The null check runs when get() is called, not when the component is created, so a missing
      // purchases source surfaces only once something requests it.
      return Objects.requireNonNull(dataSourceContract.getPurchasesSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider for the game API source, consumed only by the game repository factory; the unscoped
   * getters reach the same contract method through getGameDataSource() instead.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getGameDataSource implements Provider<GameApiDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getGameDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public GameApiDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getGameDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the events repository factory, while getEventDetailInteractor() reaches the same
   * contract method through the private getter.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getEventsDataSourceApi implements Provider<EventsApiDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getEventsDataSourceApi(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public EventsApiDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getEventsDataSourceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the memoized user and purchases repository factories; each get() asks the contract
   * again, so each receives whatever the contract returns at that call.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getUserDbDataSource implements Provider<UserLocalDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getUserDbDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public UserLocalDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getUserDbDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the listener set to the user repository factory; the public
   * getUserPropertiesListeners() reads the same contract method separately.
   */
  public static final class com_melrelio_tools_di_SharedContract_getUserPropertiesListeners implements Provider<Set<UserPropertiesListener>> {
    public final SharedContract sharedContract;

    public com_melrelio_tools_di_SharedContract_getUserPropertiesListeners(SharedContract sharedContract) {
      this.sharedContract = sharedContract;
    }

    @Override
    public Set<UserPropertiesListener> get() {
      return Objects.requireNonNull(sharedContract.getUserPropertiesListeners(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Media source provider; the user repository factory is its sole consumer, and no getter in this
   * class exposes the media source directly.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getMediaDataSource implements Provider<MediaApiDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getMediaDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public MediaApiDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getMediaDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * User realtime source provider, likewise used only by the user repository factory and not
   * exposed by any getter here.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getUserRealtimeDataSource implements Provider<UserRealtimeDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getUserRealtimeDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public UserRealtimeDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getUserRealtimeDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * User API source provider for the user repository; getGoogleSignInInteractor() reaches the same
   * contract method through getUserDataSource().
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getUserDataSource implements Provider<UserApiDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getUserDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public UserApiDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getUserDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Auth source provider for the user repository; the Google sign-in interactor gets its auth
   * source through the private getAuthDataSource() instead.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getAuthDataSource implements Provider<AuthApiDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getAuthDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public AuthApiDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getAuthDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Remote config provider shared by the score-calculation and skill-game-config factories;
   * getRemoteConfig() reads the same contract method for unscoped callers such as
   * getAdProductsInteractor().
   */
  public static final class com_melrelio_tools_di_SharedContract_getRemoteConfig implements Provider<RemoteConfig> {
    public final SharedContract sharedContract;

    public com_melrelio_tools_di_SharedContract_getRemoteConfig(SharedContract sharedContract) {
      this.sharedContract = sharedContract;
    }

    @Override
    public RemoteConfig get() {
      return Objects.requireNonNull(sharedContract.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Game score API provider used by three factories: score calculation, game processing and game
   * repository; no private getter exposes this source.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getGameScoreApiDataSource implements Provider<GameScoreApiDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getGameScoreApiDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public GameScoreApiDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getGameScoreApiDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Game db source provider; among the memoized objects only game processing takes it, though
   * several unscoped getters read the same contract method through getGameDbDataSource().
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getGameDbDataSource implements Provider<GameLocalDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getGameDbDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public GameLocalDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getGameDbDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Game score db provider passed to the game-processing, game-repository and skill-game-config
   * factories.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getGameScoreDbDataSource implements Provider<GameScoreLocalDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getGameScoreDbDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public GameScoreLocalDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getGameScoreDbDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Game target db provider passed to the game-processing and game-repository factories.
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getGameTargetDbDataSource implements Provider<GameTargetLocalDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getGameTargetDbDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public GameTargetLocalDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getGameTargetDbDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Venue realtime provider passed to the game-processing and game-repository factories; the
   * unscoped getters read the same source through getVenueRealtimeDataSource().
   */
  public static final class com_melrelio_domain_di_DataSourceContract_getVenueRealtimeDataSource implements Provider<VenueRealtimeDataSource> {
    public final DataSourceContract dataSourceContract;

    public com_melrelio_domain_di_DataSourceContract_getVenueRealtimeDataSource(DataSourceContract dataSourceContract) {
      this.dataSourceContract = dataSourceContract;
    }

    @Override
    public VenueRealtimeDataSource get() {
      return Objects.requireNonNull(dataSourceContract.getVenueRealtimeDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Network provider adapter over the shared contract; besides remote config and the listener set,
   * it is the only part of the shared contract that reaches a factory.
   */
  public static final class com_melrelio_tools_di_SharedContract_getNetworkProvider implements Provider<NetworkProvider> {
    public final SharedContract sharedContract;

    public com_melrelio_tools_di_SharedContract_getNetworkProvider(SharedContract sharedContract) {
      this.sharedContract = sharedContract;
    }

    @Override
    public NetworkProvider get() {
      return Objects.requireNonNull(sharedContract.getNetworkProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
