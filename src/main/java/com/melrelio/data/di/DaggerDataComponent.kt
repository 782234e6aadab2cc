/*
 * Builds and holds the data layer's object graph from four inputs: the Android application, its
 * shared preferences, the application properties and an authenticator delegate. The provider
 * fields form a chain in which each provider is handed the providers it depends on. Nothing is
 * built until a get() reaches it, and memoized providers then keep their one result for the life
 * of this component. The overridden contract properties and the two helper functions are the
 * exits, and most of them assemble a new data source on each read from shared singletons plus
 * freshly constructed mappers. Field initializers run top to bottom, so a provider must be
 * declared below every provider it takes, or its factory would receive a null reference.
 */
package com.melrelio.data.di

import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melrelio.data.AnalyticsFirebase
import com.melrelio.data.GameScoreQueries
import com.melrelio.data.analytics.performance.StreamRenderingTimeoutErrorFirebaseMonitor
import com.melrelio.data.analytics.performance.VideoFramesDropFirebaseMonitor
import com.melrelio.data.dataSource.ProductsMockDataSource
import com.melrelio.data.dataSource.ProductsMockDataSource_Factory
import com.melrelio.data.dataSource.RawJsonReaderImpl
import com.melrelio.data.dataSource.RawJsonReaderImpl_Factory
import com.melrelio.data.dataSource.apiDataSource.EventsHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.GameHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.GameScoreHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.GoalkeepersHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.LeaderboardHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.MediaHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.ProductsHttpDataSource_Factory
import com.melrelio.data.dataSource.apiDataSource.PurchasesHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.RivalsHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.ScoutingHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.StreamHttpDataSource
import com.melrelio.data.dataSource.apiDataSource.UserHttpDataSource
import com.melrelio.data.dataSource.localDataSource.GameDbDataSource
import com.melrelio.data.dataSource.localDataSource.GameScoreDbDataSource
import com.melrelio.data.dataSource.localDataSource.GameTargetDbDataSource
import com.melrelio.data.dataSource.localDataSource.PenaltyPointsFileDataSource
import com.melrelio.data.dataSource.localDataSource.PenaltyPointsFileDataSource_Factory
import com.melrelio.data.dataSource.localDataSource.UserDbDataSource
import com.melrelio.data.dataSource.localDataSource.UserDbDataSource_Factory
import com.melrelio.data.dataSource.realTimeDataSource.ChatFirestoreDataSource
import com.melrelio.data.dataSource.realTimeDataSource.PlaylistFirestoreDataSource
import com.melrelio.data.dataSource.realTimeDataSource.ScoutingFirestoreDataSource
import com.melrelio.data.dataSource.realTimeDataSource.UserFirestoreDataSource
import com.melrelio.data.dataSource.realTimeDataSource.VenueFirestoreDataSource
import com.melrelio.data.di.module.ApiModule_ProvideMelreLioApiFactory
import com.melrelio.data.di.module.ApiModule_ProvideS3ApiFactory
import com.melrelio.data.di.module.ApiModule_ProvideStreamApiFactory
import com.melrelio.data.di.module.DataSourceModule_Companion_ProvidesProductSourceFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideDatabaseFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideFinalTargetAdapterFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideGameAbilityEntityAdapterFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideGameAdapterFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideGameScoreAdapterFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideSqlDriverFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideUserEntityAdapterFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideUserQueriesFactory
import com.melrelio.data.di.module.DatabaseModule_ProvideUserTargetAdapterFactory
import com.melrelio.data.di.module.FirebaseModule_Companion_ProvideAnalyticsFactory
import com.melrelio.data.di.module.FirebaseModule_Companion_ProvideAuthFactory
import com.melrelio.data.di.module.FirebaseModule_Companion_ProvideConfigFactory
import com.melrelio.data.di.module.FirebaseModule_Companion_ProvideCrashlyticsFactory
import com.melrelio.data.di.module.FirebaseModule_Companion_ProvideFirestoreFactory
import com.melrelio.data.di.module.FirebaseModule_Companion_ProvideFirestoreSettingsFactory
import com.melrelio.data.di.module.FirebaseModule_Companion_ProvidePerformanceFactory
import com.melrelio.data.di.module.FirebaseModule_Companion_ProvideRemoteConfigSettingsFactory
import com.melrelio.data.di.module.HttpModule_ProvideApiCallFactoryFactory
import com.melrelio.data.di.module.HttpModule_ProvideApiErrorAdapterFactory
import com.melrelio.data.di.module.HttpModule_ProvideClientFactory
import com.melrelio.data.di.module.HttpModule_ProvideLoggingInterceptorFactory
import com.melrelio.data.di.module.HttpModule_ProvideMoshiFactory
import com.melrelio.data.di.module.HttpModule_ProvideRetrofitFactory
import com.melrelio.data.di.module.HttpModule_ProvideS3CallFactoryFactory
import com.melrelio.data.di.module.HttpModule_ProvideS3ErrorAdapterFactory
import com.melrelio.data.di.module.HttpModule_ProvideStreamCallFactoryFactory
import com.melrelio.data.di.module.HttpModule_ProvideStreamErrorAdapterFactory
import com.melrelio.data.di.module.TimeModule_ProvideKronosClockFactory
import com.melrelio.data.di.module.TimeModule_ProvideTimeSyncListenerFactory
import com.melrelio.data.di.module.ToolsModule_Companion_ProvideNetworkProviderFactory
import com.melrelio.data.entity.ErrorEntity
import com.melrelio.data.entity.adapter.EntityAdapter
import com.melrelio.data.entity.mapper.AdProductMapper_Factory
import com.melrelio.data.entity.mapper.AvatarMapper
import com.melrelio.data.entity.mapper.AvatarMapper_Factory
import com.melrelio.data.entity.mapper.ChatMessageSerializer
import com.melrelio.data.entity.mapper.ChatUserMapper
import com.melrelio.data.entity.mapper.EventGoalKeeperMapper
import com.melrelio.data.entity.mapper.EventGuestMapper
import com.melrelio.data.entity.mapper.EventModeratorMapper
import com.melrelio.data.entity.mapper.ImageMediaMapper
import com.melrelio.data.entity.mapper.InAppProductKeyMapper_Factory
import com.melrelio.data.entity.mapper.InAppProductTypeMapper_Factory
import com.melrelio.data.entity.mapper.LeaderMapper
import com.melrelio.data.entity.mapper.LeaderboardMapper
import com.melrelio.data.entity.mapper.LeaderboardRewardMapper
import com.melrelio.data.entity.mapper.LeaderboardsMapper
import com.melrelio.data.entity.mapper.MediaBodyMapper
import com.melrelio.data.entity.mapper.MediaFieldsMapper
import com.melrelio.data.entity.mapper.MediaMapper
import com.melrelio.data.entity.mapper.RealTimeUserMapper
import com.melrelio.data.entity.mapper.RealTimeVenueMapper
import com.melrelio.data.entity.mapper.SignedInUserMapper
import com.melrelio.data.entity.mapper.SignedInUserMapper_Factory
import com.melrelio.data.entity.mapper.StreamInfoMapper
import com.melrelio.data.entity.mapper.StreamModelMapper
import com.melrelio.data.entity.mapper.UserDbMapper
import com.melrelio.data.entity.mapper.UserDbMapper_Factory
import com.melrelio.data.entity.mapper.UserMapper
import com.melrelio.data.entity.mapper.UserMapper_Factory
import com.melrelio.data.entity.mapper.UserSerializer_Factory
import com.melrelio.data.entity.mapper.VenueMapper
import com.melrelio.data.entity.mapper.YoutubeVideoMapper
import com.melrelio.data.entity.mapper.event.EventDetailMapper
import com.melrelio.data.entity.mapper.events.EventItemMapper
import com.melrelio.data.entity.mapper.events.EventsListMapper
import com.melrelio.data.entity.mapper.game.GameDbReverseMapper
import com.melrelio.data.entity.mapper.game.GameIdentifierDbMapper
import com.melrelio.data.entity.mapper.game.GameInEventModelMapper
import com.melrelio.data.entity.mapper.game.JoinGameProductMapper
import com.melrelio.data.entity.mapper.game.PenaltyPointsMapper_Factory
import com.melrelio.data.entity.mapper.game.abilities.GameAbilityDbMapper
import com.melrelio.data.entity.mapper.game.abilities.GameAbilityFirestoreEntitiesMapper
import com.melrelio.data.entity.mapper.game.abilities.GameActiveAbilitiesMapper
import com.melrelio.data.entity.mapper.game.abilities.GameWithAbilitiesDbMapper
import com.melrelio.data.entity.mapper.game.coordinates.CoordinatesApiMapper
import com.melrelio.data.entity.mapper.game.coordinates.CoordinatesFirestoreSerializer
import com.melrelio.data.entity.mapper.game.coordinates.RadiusMapper
import com.melrelio.data.entity.mapper.game.coordinates.SkillGameRadiusCoordinatesDbMapper
import com.melrelio.data.entity.mapper.game.coordinates.SkillGameRadiusCoordinatesMapper
import com.melrelio.data.entity.mapper.game.rivals.TeamLeaderMapper
import com.melrelio.data.entity.mapper.game.rivals.TeamMapper
import com.melrelio.data.entity.mapper.game.score.GameScoreApiMapper
import com.melrelio.data.entity.mapper.game.score.GameScoreDbMapper
import com.melrelio.data.entity.mapper.game.scouting.ScoutingRoomItemMapper
import com.melrelio.data.entity.mapper.game.scouting.ScoutingRoomListMapper
import com.melrelio.data.entity.mapper.game.scouting.UpcomingScoutingGameMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingCardMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingCardMediaMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingCardQualityMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingGoalkeeperMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingProgressMapper
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingUltimateCornerMapper
import com.melrelio.data.entity.mapper.game.scouting.video.VideoMapper
import com.melrelio.data.entity.mapper.game.target.FinalTargetApiMapper
import com.melrelio.data.entity.mapper.game.target.FinalTargetDbMapper
import com.melrelio.data.entity.mapper.game.target.UserTargetApiMapper
import com.melrelio.data.entity.mapper.game.target.UserTargetDbMapper
import com.melrelio.data.entity.mapper.goalkeeper.GoalkeeperCardMapper
import com.melrelio.data.entity.mapper.goalkeeper.GoalkeeperCardsProgressSerializer
import com.melrelio.data.entity.mapper.goalkeeper.GoalkeeperMapper
import com.melrelio.data.shared.ApiCallAdapterFactory
import com.melrelio.data.shared.MelreLioAuthenticationInterceptor
import com.melrelio.data.shared.MelreLioAuthenticationInterceptor_Factory
import com.melrelio.data.shared.MelreLioAuthenticator
import com.melrelio.data.shared.MelreLioAuthenticator_Factory
import com.melrelio.data.shared.adapter.Iso8601LocalDateJsonAdapter_Factory
import com.melrelio.data.shared.adapter.Rfc3339LocalDateTimeJsonAdapter_Factory
import com.melrelio.data.shared.database.MelreLioDbCallback_Factory
import com.melrelio.data.shared.database.adapters.DurationAdapter_Factory
import com.melrelio.data.shared.database.adapters.InstantAdapter_Factory
import com.melrelio.data.shared.database.adapters.IntListAdapter_Factory
import com.melrelio.data.shared.database.adapters.LocalDateTimeAdapter_Factory
import com.melrelio.data.shared.database.adapters.NormalizedCoordinatesAdapter_Factory
import com.melrelio.data.shared.database.adapters.NormalizedValueAdapter_Factory
import com.melrelio.data.shared.database.adapters.RoundNumberAdapter_Factory
import com.melrelio.data.shared.database.adapters.StringMapAdapter_Factory
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.data.shared.errors.ApiCallDispatcher_Factory
import com.melrelio.data.shared.errors.FirestoreErrorMapper
import com.melrelio.data.store.CoordinatesSent
import com.melrelio.data.tools.RemoteConfigFirebase
import com.melrelio.data.tools.TimeKronos_Factory
import com.melrelio.data.tools.reporter.CrashReporterImpl
import com.melrelio.data.tools.reporter.NoOpScreenRecorder_Factory
import com.melrelio.data.tools.reporter.SmartLookScreenRecorder
import com.melrelio.domain.analytics.Analytics
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor
import com.melrelio.domain.analytics.performance.VideoFramesDropMonitor
import com.melrelio.domain.dataSource.apiDataSource.AuthApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.EventsApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.GoalkeepersApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.LeaderboardApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.MediaApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.PenaltyPointsLocalDataSource
import com.melrelio.domain.dataSource.apiDataSource.ProductsApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.PurchasesApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.RivalsApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.ScoutingApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.StreamApiDataSource
import com.melrelio.domain.dataSource.apiDataSource.UserApiDataSource
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.ChatRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.PlaylistRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.ScoutingRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.UserRealtimeDataSource
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource
import com.melrelio.domain.di.DataSourceContract
import com.melrelio.tools.RemoteConfig
import com.melrelio.tools.Time
import com.melrelio.tools.UserPropertiesListener
import com.melrelio.tools.di.SharedContract
import com.melrelio.tools.network.NetworkProvider
import com.melrelio.tools.reporter.ScreenRecorder
import com.lyft.kronos.KronosClock
import com.lyft.kronos.SyncListener
import com.squareup.sqldelight.db.SqlDriver

/**
 * Takes the four runtime inputs that no module here creates and exposes the data sources through
 * DataSourceContract and SharedContract. Only appProperties is kept as a property, because
 * getScreenRecorder and the stream getter read it directly; the other three arguments are
 * reachable only through their instance providers. Memoized providers cache per component
 * instance, so two instances would each build their own database, HTTP client and Firebase
 * wrappers.
 */
class DaggerDataComponent(
  application: android.app.Application,
  preferences: android.content.SharedPreferences,
  val appProperties: com.melrelio.domain.ApplicationProperties,
  delegate: com.melrelio.tools.AuthenticatorDelegate,
) : DataSourceContract, SharedContract {
  /**
   * Wraps the passed-in properties so module factories can take them as a Provider. Every get()
   * returns that same object, so no memoizing wrapper is needed.
   */
  val appPropertiesProvider: javax.inject.Provider<com.melrelio.domain.ApplicationProperties> =
      dagger.internal.InstanceFactory.create(appProperties)

  /**
   * One Moshi, built on first use with the RFC 3339 date-time and ISO 8601 date adapters. It is
   * shared by the Retrofit builders, the two Moshi-based error adapters, the database callback,
   * the remote config wrapper and the raw JSON reader. DoubleCheck memoizes with locking, so
   * concurrent first calls still yield a single instance.
   */
  val provideMoshiProvider: javax.inject.Provider<com.squareup.moshi.Moshi> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideMoshiFactory(Rfc3339LocalDateTimeJsonAdapter_Factory.InstanceHolder.INSTANCE, Iso8601LocalDateJsonAdapter_Factory.InstanceHolder.INSTANCE))

  /**
   * Unscoped: each get() builds a fresh Retrofit.Builder. The MelreLio, stream and S3 APIs
   * therefore each configure their own builder. A Retrofit.Builder is mutable, so sharing one
   * would carry settings from one API into the next.
   */
  val provideRetrofitProvider: javax.inject.Provider<retrofit2.Retrofit.Builder> =
      HttpModule_ProvideRetrofitFactory(appPropertiesProvider, provideMoshiProvider)

  /**
   * Memoized, so the client below is built with exactly one logging interceptor, configured from
   * the application properties.
   */
  val provideLoggingInterceptorProvider: javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideLoggingInterceptorFactory(appPropertiesProvider))

  /**
   * The same OkHttpClient is handed to the MelreLio, stream and S3 API factories, so all three
   * start from this one instance and its logging interceptor.
   */
  val provideClientProvider: javax.inject.Provider<okhttp3.OkHttpClient> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideClientFactory(provideLoggingInterceptorProvider))

  /**
   * Exposes the Application given to the constructor. The SQL driver, raw JSON reader, network
   * provider, Firebase Analytics and Kronos clock all take it as input.
   */
  val appProvider: javax.inject.Provider<android.app.Application> =
      dagger.internal.InstanceFactory.create<android.app.Application>(application)

  /**
   * The preferences passed in feed two consumers: the database callback and the sent-coordinates
   * store.
   */
  val sharedPreferencesProvider: javax.inject.Provider<android.content.SharedPreferences> =
      dagger.internal.InstanceFactory.create(preferences)

  /**
   * Memoized callback built from the shared preferences, the shared Moshi and a new user
   * serializer. Its only consumer is the SQL driver provider, so it is created when the driver is
   * first requested.
   */
  val melreLioDbCallbackProvider: javax.inject.Provider<com.melrelio.data.shared.database.MelreLioDbCallback> =
      dagger.internal.DoubleCheck.provider(MelreLioDbCallback_Factory(sharedPreferencesProvider, provideMoshiProvider, UserSerializer_Factory.create()))

  /**
   * Memoized, so the database built below, and anything else asking for a driver, gets one driver
   * with one callback.
   */
  val provideSqlDriverProvider: javax.inject.Provider<SqlDriver> =
      dagger.internal.DoubleCheck.provider(DatabaseModule_ProvideSqlDriverFactory(appProvider, melreLioDbCallbackProvider))

  /**
   * Unscoped: each get() builds a new adapter bundle for the user target table from the shared
   * round-number and normalized-value adapters. Its only consumer is the memoized database
   * provider, so in practice it is read once.
   */
  val provideUserTargetAdapterProvider:
      javax.inject.Provider<com.melrelio.data.UserTargetEntity.Adapter> =
      DatabaseModule_ProvideUserTargetAdapterFactory(RoundNumberAdapter_Factory.InstanceHolder.INSTANCE,
      NormalizedValueAdapter_Factory.InstanceHolder.INSTANCE)

  /**
   * Game score rows need only the round-number adapter. Like the other table adapters this one is
   * unscoped and read by the memoized database.
   */
  val provideGameScoreAdapterProvider: javax.inject.Provider<com.melrelio.data.GameScoreEntity.Adapter> =
      DatabaseModule_ProvideGameScoreAdapterFactory(RoundNumberAdapter_Factory.InstanceHolder.INSTANCE)

  /**
   * Final target rows take the same two column adapters as user targets, in the same order.
   */
  val provideFinalTargetAdapterProvider:
      javax.inject.Provider<com.melrelio.data.FinalTargetEntity.Adapter> =
      DatabaseModule_ProvideFinalTargetAdapterFactory(RoundNumberAdapter_Factory.InstanceHolder.INSTANCE,
      NormalizedValueAdapter_Factory.InstanceHolder.INSTANCE)

  /**
   * The game table carries the widest set of custom column types: round numbers, instants,
   * normalized values, normalized coordinates, durations, integer lists and string maps. Each of
   * these is converted by its own shared adapter instance.
   */
  val provideGameAdapterProvider: javax.inject.Provider<com.melrelio.data.GameEntity.Adapter> =
      DatabaseModule_ProvideGameAdapterFactory(RoundNumberAdapter_Factory.InstanceHolder.INSTANCE,
      InstantAdapter_Factory.InstanceHolder.INSTANCE, NormalizedValueAdapter_Factory.InstanceHolder.INSTANCE,
      NormalizedCoordinatesAdapter_Factory.InstanceHolder.INSTANCE, DurationAdapter_Factory.InstanceHolder.INSTANCE,
      IntListAdapter_Factory.InstanceHolder.INSTANCE, StringMapAdapter_Factory.InstanceHolder.INSTANCE)

  /**
   * User rows need only the local date-time adapter.
   */
  val provideUserEntityAdapterProvider:
      javax.inject.Provider<com.melrelio.data.UserEntity.Adapter> =
      DatabaseModule_ProvideUserEntityAdapterFactory(LocalDateTimeAdapter_Factory.InstanceHolder.INSTANCE)

  /**
   * The one database, memoized over the driver and all six table adapters, including the game
   * ability adapter, which takes no inputs. Every query accessor below is read from this instance,
   * so all data sources share one database even though most of them are rebuilt on each access.
   */
  val provideDatabaseProvider:
      javax.inject.Provider<com.melrelio.MelreLioDatabase> =
      dagger.internal.DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory(provideSqlDriverProvider,
      provideUserTargetAdapterProvider, provideGameScoreAdapterProvider,
      provideFinalTargetAdapterProvider, provideGameAdapterProvider, provideUserEntityAdapterProvider,
      DatabaseModule_ProvideGameAbilityEntityAdapterFactory.InstanceHolder.INSTANCE))

  /**
   * Unscoped: each get() asks the memoized database for its user queries again. The first get()
   * forces the database, driver and callback into existence.
   */
  val provideUserQueriesProvider: javax.inject.Provider<com.melrelio.data.UserQueries> =
      DatabaseModule_ProvideUserQueriesFactory(provideDatabaseProvider)

  /**
   * Its only consumer is the authentication interceptor. The provider is unscoped, but the
   * interceptor is memoized, so this source is constructed once. The userDbDataSource property
   * builds a separate instance over the same database.
   */
  val userDbDataSourceProvider:
      javax.inject.Provider<com.melrelio.data.dataSource.localDataSource.UserDbDataSource> =
      UserDbDataSource_Factory(provideUserQueriesProvider, UserDbMapper_Factory.create())

  /**
   * Memoized, so the MelreLio API's client carries one interceptor. Creating it calls through to
   * the user database source, which pulls in the user queries, the database, the driver and the
   * callback, so the first use of the main API also opens the local database.
   */
  val melreLioAuthenticationInterceptorProvider:
      javax.inject.Provider<MelreLioAuthenticationInterceptor> =
      dagger.internal.DoubleCheck.provider(MelreLioAuthenticationInterceptor_Factory(userDbDataSourceProvider))

  /**
   * Wraps the delegate given to the constructor; only the authenticator below takes it.
   */
  val authenticatorDelegateProvider:
      javax.inject.Provider<com.melrelio.tools.AuthenticatorDelegate> =
      dagger.internal.InstanceFactory.create(delegate)

  /**
   * Memoized authenticator backed by the delegate. It is passed to the MelreLio API alongside the
   * interceptor, and the stream and S3 APIs are not given it.
   */
  val melreLioAuthenticatorProvider:
      javax.inject.Provider<MelreLioAuthenticator> =
      dagger.internal.DoubleCheck.provider(MelreLioAuthenticator_Factory(authenticatorDelegateProvider))

  /**
   * Error body adapter for the main API, built from the shared Moshi. The stream API gets its own
   * adapter from the same Moshi, and the S3 API gets one that needs no Moshi, so each API decodes
   * errors through its own adapter.
   */
  val provideApiErrorAdapterProvider:
      javax.inject.Provider<EntityAdapter<out ErrorEntity>> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideApiErrorAdapterFactory(provideMoshiProvider))

  /**
   * Wraps the main API's error adapter in the call adapter factory that the MelreLio API installs.
   * There are three such factories, one per API, each fed by that API's own error adapter.
   */
  val provideApiCallFactoryProvider: javax.inject.Provider<ApiCallAdapterFactory> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideApiCallFactoryFactory(provideApiErrorAdapterProvider))

  /**
   * Memoized MelreLio API. Its factory takes a fresh Retrofit builder from the unscoped builder
   * provider, plus the shared client, the interceptor, the authenticator and the call adapter
   * factory. Most HTTP sources, both product sources and the auth source share this one instance.
   * The first get() builds Moshi, the client and, through the interceptor, the whole database
   * chain.
   */
  val provideMelreLioApiProvider:
      javax.inject.Provider<com.melrelio.data.api.service.MelreLioApi> =
      dagger.internal.DoubleCheck.provider(ApiModule_ProvideMelreLioApiFactory(provideRetrofitProvider,
      provideClientProvider, melreLioAuthenticationInterceptorProvider,
      melreLioAuthenticatorProvider, provideApiCallFactoryProvider))

  /**
   * Unscoped: each product source below receives its own new key mapper, each with a new product
   * type mapper.
   */
  val inAppProductKeyMapperProvider:
      javax.inject.Provider<com.melrelio.data.entity.mapper.InAppProductKeyMapper> =
      InAppProductKeyMapper_Factory.create(InAppProductTypeMapper_Factory.create())

  /**
   * HTTP products source. It is unscoped, and its only consumer is the memoized selector below.
   */
  val productsHttpDataSourceProvider:
      javax.inject.Provider<com.melrelio.data.dataSource.apiDataSource.ProductsHttpDataSource> =
      ProductsHttpDataSource_Factory(provideMelreLioApiProvider,
      AdProductMapper_Factory.create(), inAppProductKeyMapperProvider,
      ApiCallDispatcher_Factory.InstanceHolder.INSTANCE)

  /**
   * Mock products source with the same inputs as the HTTP one, though in a different argument
   * order. The selector below receives both providers.
   */
  val productsMockDataSourceProvider:
      javax.inject.Provider<ProductsMockDataSource> =
      ProductsMockDataSource_Factory(provideMelreLioApiProvider, inAppProductKeyMapperProvider,
      AdProductMapper_Factory.create(), ApiCallDispatcher_Factory.InstanceHolder.INSTANCE)

  /**
   * Memoized choice between the HTTP and mock products sources, made by the module using the
   * application properties. Once built, productApiDataSource returns this same result on every
   * read.
   */
  val providesProductSourceProvider:
      javax.inject.Provider<com.melrelio.domain.dataSource.apiDataSource.ProductsApiDataSource> =
      dagger.internal.DoubleCheck.provider(DataSourceModule_Companion_ProvidesProductSourceFactory(appPropertiesProvider,
      productsHttpDataSourceProvider, productsMockDataSourceProvider))

  /**
   * Stream API error adapter, built from the same Moshi as the main API's but kept as a separate
   * instance.
   */
  val provideStreamErrorAdapterProvider:
      javax.inject.Provider<EntityAdapter<out ErrorEntity>> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideStreamErrorAdapterFactory(provideMoshiProvider))

  /**
   * Call adapter factory for the stream API, fed by the stream error adapter.
   */
  val provideStreamCallFactoryProvider: javax.inject.Provider<ApiCallAdapterFactory> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideStreamCallFactoryFactory(provideStreamErrorAdapterProvider))

  /**
   * Memoized stream API built from the shared client, a fresh Retrofit builder and the stream call
   * factory. Unlike the MelreLio API, it is given no interceptor or authenticator, so building it
   * does not touch the database.
   */
  val provideStreamApiProvider:
      javax.inject.Provider<com.melrelio.data.api.service.StreamApi> =
      dagger.internal.DoubleCheck.provider(ApiModule_ProvideStreamApiFactory(provideClientProvider,
      provideRetrofitProvider, provideStreamCallFactoryProvider))

  /**
   * Memoized Firebase Auth. Its factory takes no inputs, so the shared holder instance is used.
   */
  val provideAuthProvider: javax.inject.Provider<FirebaseAuth> =
      dagger.internal.DoubleCheck.provider(FirebaseModule_Companion_ProvideAuthFactory.InstanceHolder.INSTANCE)

  /**
   * Unscoped: each get() gives a new user mapper over a new avatar mapper. The userMapper()
   * function builds the same pair directly, and the getters use that function instead of this
   * provider.
   */
  val userMapperProvider: javax.inject.Provider<UserMapper> =
      UserMapper_Factory.create(AvatarMapper_Factory.create())

  /**
   * Signed-in user mapper fed by the user mapper provider; the auth source is its only consumer.
   */
  val signedInUserMapperProvider: javax.inject.Provider<SignedInUserMapper> =
      SignedInUserMapper_Factory.create(userMapperProvider)

  /**
   * Memoized auth source combining the MelreLio API, Firebase Auth, the signed-in user mapper, the
   * sign-up and refresh-token mappers, and both the API and Firestore error mappers. Because it is
   * memoized, authDataSource returns this single instance, unlike most getters, which build a new
   * source on each read.
   */
  val authHttpDataSourceProvider:
      javax.inject.Provider<com.melrelio.data.dataSource.apiDataSource.AuthHttpDataSource> =
      dagger.internal.DoubleCheck.provider(com.melrelio.data.dataSource.apiDataSource.AuthHttpDataSource_Factory(provideMelreLioApiProvider,
      provideAuthProvider, signedInUserMapperProvider,
      com.melrelio.data.entity.mapper.SignUpRequestMapper_Factory.create(),
      com.melrelio.data.entity.mapper.RefreshTokenMapper_Factory.create(),
      com.melrelio.data.shared.errors.ApiCallDispatcher_Factory.InstanceHolder.INSTANCE,
      com.melrelio.data.shared.errors.FirestoreErrorMapper_Factory.InstanceHolder.INSTANCE))

  /**
   * Memoized Firestore, configured from settings the module supplies without inputs. All five
   * realtime sources below share it.
   */
  val provideFirestoreProvider: javax.inject.Provider<FirebaseFirestore> =
      dagger.internal.DoubleCheck.provider(FirebaseModule_Companion_ProvideFirestoreFactory(FirebaseModule_Companion_ProvideFirestoreSettingsFactory.InstanceHolder.INSTANCE))

  /**
   * Remote Config singleton. Its settings come from a separate memoized provider, and both are
   * handed to the remote config wrapper below.
   */
  val provideConfigProvider: javax.inject.Provider<FirebaseRemoteConfig> =
      dagger.internal.DoubleCheck.provider(FirebaseModule_Companion_ProvideConfigFactory.InstanceHolder.INSTANCE)

  /**
   * Remote Config settings, made once and read only by the remote config wrapper.
   */
  val provideRemoteConfigSettingsProvider:
      javax.inject.Provider<FirebaseRemoteConfigSettings> =
      dagger.internal.DoubleCheck.provider(FirebaseModule_Companion_ProvideRemoteConfigSettingsFactory.InstanceHolder.INSTANCE)

  /**
   * Crashlytics is shared by the remote config wrapper and by each crash reporter built in
   * userPropertiesListeners.
   */
  val provideCrashlyticsProvider: javax.inject.Provider<FirebaseCrashlytics> =
      dagger.internal.DoubleCheck.provider(FirebaseModule_Companion_ProvideCrashlyticsFactory.InstanceHolder.INSTANCE)

  /**
   * Memoized wrapper over Remote Config, its settings, an error handler, Crashlytics and Moshi.
   * The remoteConfig property and both event mappers in eventsDataSourceApi receive this same
   * instance, so event mapping and the rest of the app read one config object.
   */
  val remoteConfigFirebaseProvider:
      javax.inject.Provider<RemoteConfigFirebase> =
      dagger.internal.DoubleCheck.provider(com.melrelio.data.tools.RemoteConfigFirebase_Factory(provideConfigProvider,
      provideRemoteConfigSettingsProvider,
      com.melrelio.data.shared.errors.RemoteConfigErrorHandler_Factory.InstanceHolder.INSTANCE,
      provideCrashlyticsProvider, provideMoshiProvider))

  /**
   * The S3 error adapter takes no Moshi, unlike the other two error adapters.
   */
  val provideS3ErrorAdapterProvider:
      javax.inject.Provider<EntityAdapter<out ErrorEntity>> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideS3ErrorAdapterFactory.InstanceHolder.INSTANCE)

  /**
   * Call adapter factory for the S3 API, fed by the S3 error adapter.
   */
  val provideS3CallFactoryProvider: javax.inject.Provider<ApiCallAdapterFactory> =
      dagger.internal.DoubleCheck.provider(HttpModule_ProvideS3CallFactoryFactory(provideS3ErrorAdapterProvider))

  /**
   * Cached with SingleCheck rather than DoubleCheck. SingleCheck stores its result without
   * locking, so two threads making the first get() at once could each build an API object; after
   * that, the cached one is returned. The mediaDataSource getter is its only reader.
   */
  val provideS3ApiProvider:
      javax.inject.Provider<com.melrelio.data.api.service.S3Api> =
      dagger.internal.SingleCheck.provider(ApiModule_ProvideS3ApiFactory(provideClientProvider,
      provideRetrofitProvider, provideS3CallFactoryProvider))

  /**
   * Memoized reader over the application and the shared Moshi; the penalty points source is its
   * only consumer.
   */
  val rawJsonReaderImplProvider:
      javax.inject.Provider<RawJsonReaderImpl> =
      dagger.internal.DoubleCheck.provider(RawJsonReaderImpl_Factory(appProvider,
      provideMoshiProvider))

  /**
   * Memoized penalty points source over the raw JSON reader and a new points mapper.
   * penaltyPointsSource returns this single instance.
   */
  val penaltyPointsFileDataSourceProvider:
      javax.inject.Provider<PenaltyPointsFileDataSource> =
      dagger.internal.DoubleCheck.provider(PenaltyPointsFileDataSource_Factory(rawJsonReaderImplProvider,
      PenaltyPointsMapper_Factory.create()))

  /**
   * Network provider built once from the application and exposed through networkProvider.
   */
  val provideNetworkProvider: javax.inject.Provider<NetworkProvider> =
      dagger.internal.DoubleCheck.provider(ToolsModule_Companion_ProvideNetworkProviderFactory(appProvider))

  /**
   * Firebase Analytics, memoized and used only by the analytics wrapper below.
   */
  val provideAnalyticsProvider: javax.inject.Provider<FirebaseAnalytics> =
      dagger.internal.DoubleCheck.provider(FirebaseModule_Companion_ProvideAnalyticsFactory(appProvider))

  /**
   * SingleCheck-cached store over the shared preferences, so it is kept without locking. The
   * analytics wrapper is its only consumer.
   */
  val coordinatesSentProvider: javax.inject.Provider<CoordinatesSent> =
      dagger.internal.SingleCheck.provider(com.melrelio.data.store.CoordinatesSent_Factory(sharedPreferencesProvider))

  /**
   * Analytics wrapper over Firebase Analytics, the application properties and the sent-coordinates
   * store, cached with SingleCheck. The same instance is returned by analytics and placed in
   * userPropertiesListeners, so one object serves both the Analytics contract and the listener
   * set.
   */
  val analyticsFirebaseProvider: javax.inject.Provider<AnalyticsFirebase> =
      dagger.internal.SingleCheck.provider(com.melrelio.data.AnalyticsFirebase_Factory(provideAnalyticsProvider,
      appPropertiesProvider, coordinatesSentProvider))

  /**
   * SmartLook recorder, memoized from the application properties. getScreenRecorder reaches it
   * only when a SmartLook key is present.
   */
  val smartLookScreenRecorderProvider:
      javax.inject.Provider<SmartLookScreenRecorder> =
      dagger.internal.DoubleCheck.provider(com.melrelio.data.tools.reporter.SmartLookScreenRecorder_Factory(appPropertiesProvider))

  /**
   * Firebase Performance, memoized and shared by both performance monitors. Each monitor getter
   * wraps this one instance in a new monitor.
   */
  val providePerformanceProvider: javax.inject.Provider<FirebasePerformance> =
      dagger.internal.DoubleCheck.provider(FirebaseModule_Companion_ProvidePerformanceFactory.InstanceHolder.INSTANCE)

  /**
   * Sync listener handed to the Kronos clock; it needs no inputs.
   */
  val provideTimeSyncListenerProvider: javax.inject.Provider<SyncListener> =
      dagger.internal.DoubleCheck.provider(TimeModule_ProvideTimeSyncListenerFactory.InstanceHolder.INSTANCE)

  /**
   * Kronos clock built once from the application, the sync listener and the application
   * properties.
   */
  val provideKronosClockProvider: javax.inject.Provider<KronosClock> =
      dagger.internal.DoubleCheck.provider(TimeModule_ProvideKronosClockFactory(appProvider,
      provideTimeSyncListenerProvider, appPropertiesProvider))

  /**
   * Time implementation over the Kronos clock. The time property returns this single instance.
   */
  val timeKronosProvider:
      javax.inject.Provider<com.melrelio.data.tools.TimeKronos> =
      dagger.internal.DoubleCheck.provider(TimeKronos_Factory(provideKronosClockProvider))

  /**
   * Builds a new user mapper over a new avatar mapper on each call, bypassing userMapperProvider.
   * The game, purchases and user sources get their mappers here.
   */
  fun userMapper(): UserMapper = UserMapper(AvatarMapper())

  /**
   * Reads the game score queries from the memoized database on each call, so the game, game score
   * and game database sources all query the same database.
   */
  fun gameScoreQueries(): GameScoreQueries = provideDatabaseProvider.get().gameScoreQueries

  /**
   * Returns the one analytics wrapper, so repeated reads give the same object.
   */
  override val analytics: Analytics get() = analyticsFirebaseProvider.get()

  /**
   * Reading this property forces the MelreLio API to be built if it has not been yet, and, through
   * the interceptor, the database as well.
   */
  override val authDataSource: AuthApiDataSource get() = authHttpDataSourceProvider.get()

  /**
   * A custom getter, not a stored property: every read constructs a new chat source with a new
   * serializer and error mapper, while the Firestore underneath is the shared one. Two reads
   * therefore give two distinct sources over the same Firestore.
   */
  override val chatDataSource: ChatRealtimeDataSource get() = ChatFirestoreDataSource(provideFirestoreProvider.get(), ChatMessageSerializer(ChatUserMapper()), FirestoreErrorMapper())

  /**
   * Each read builds two full mapper trees. The detail mapper gets media, venue, goalkeeper,
   * moderator, guest, product, video and team mappers; the list mapper gets an item mapper with
   * its own media, venue, product and team mappers. Both trees receive the same memoized remote
   * config wrapper, which, with the API, is the only shared piece.
   */
  override val eventsDataSourceApi: EventsApiDataSource get() = EventsHttpDataSource(provideMelreLioApiProvider.get(), EventDetailMapper(ImageMediaMapper(), VenueMapper(StreamInfoMapper()), EventGoalKeeperMapper(AvatarMapper()), EventModeratorMapper(AvatarMapper()), EventGuestMapper(AvatarMapper()), JoinGameProductMapper(), YoutubeVideoMapper(), TeamMapper(TeamLeaderMapper()), remoteConfigFirebaseProvider.get()), EventsListMapper(EventItemMapper(ImageMediaMapper(), VenueMapper(StreamInfoMapper()), JoinGameProductMapper(), TeamMapper(TeamLeaderMapper()), remoteConfigFirebaseProvider.get())), ApiCallDispatcher())

  /**
   * New game source per read. It holds the MelreLio API, the game score queries from the shared
   * database, a new user mapper from userMapper(), and the coordinates, user target and final
   * target API mappers.
   */
  override val gameDataSource: GameApiDataSource get() = GameHttpDataSource(provideMelreLioApiProvider.get(), ApiCallDispatcher(), userMapper(), gameScoreQueries(), CoordinatesApiMapper(), UserTargetApiMapper(), FinalTargetApiMapper())

  /**
   * Pulls three query objects from the one database: game, game score and game ability queries.
   * GameAbilityDbMapper is constructed twice here, once on its own and once inside the
   * with-abilities mapper, so the source holds two separate instances.
   */
  override val gameDbDataSource: GameLocalDataSource get() = GameDbDataSource(provideDatabaseProvider.get().gameQueries, gameScoreQueries(), provideDatabaseProvider.get().gameAbilityQueries, GameDbReverseMapper(), GameWithAbilitiesDbMapper(SkillGameRadiusCoordinatesDbMapper(), GameAbilityDbMapper()), GameScoreDbMapper(), GameAbilityDbMapper(), GameIdentifierDbMapper())

  /**
   * Unlike the local score source, this one receives the whole database rather than a single query
   * object, together with the API and a score mapper over an active-abilities mapper.
   */
  override val gameScoreApiDataSource: GameScoreApiDataSource get() = GameScoreHttpDataSource(provideDatabaseProvider.get(), ApiCallDispatcher(), provideMelreLioApiProvider.get(), GameScoreApiMapper(GameActiveAbilitiesMapper()))

  /**
   * Local score source over the same game score queries that the game and game database sources
   * use.
   */
  override val gameScoreDbDataSource: GameScoreLocalDataSource get() = GameScoreDbDataSource(gameScoreQueries(), GameScoreDbMapper())

  /**
   * Pairs the final target and user target queries from the shared database with their matching
   * mappers, in that order.
   */
  override val gameTargetDbDataSource: GameTargetLocalDataSource get() = GameTargetDbDataSource(provideDatabaseProvider.get().finalTargetQueries, FinalTargetDbMapper(), provideDatabaseProvider.get().userTargetQueries, UserTargetDbMapper())

  /**
   * The goalkeeper mapper wraps a card mapper built from quality, ultimate corner, card media and
   * progress mappers, plus a second ImageMediaMapper. The progress serializer is passed to the
   * source beside it.
   */
  override val goalkeepersApiDataSource: GoalkeepersApiDataSource get() = GoalkeepersHttpDataSource(provideMelreLioApiProvider.get(), ApiCallDispatcher(), GoalkeeperMapper(GoalkeeperCardMapper(ScoutingCardQualityMapper(), ScoutingUltimateCornerMapper(), ScoutingCardMediaMapper(ImageMediaMapper()), ImageMediaMapper(), ScoutingProgressMapper())), GoalkeeperCardsProgressSerializer())

  /**
   * The leader mapper nests an avatar mapper and a leaderboards mapper. The reward mapper sits
   * beside it under LeaderboardMapper.
   */
  override val leaderboardSource: LeaderboardApiDataSource get() = LeaderboardHttpDataSource(provideMelreLioApiProvider.get(), LeaderboardMapper(LeaderMapper(AvatarMapper(), LeaderboardsMapper()), LeaderboardRewardMapper()), ApiCallDispatcher())

  /**
   * The only data source that reads the S3 API. It also takes the MelreLio API, so the first read
   * builds both.
   */
  override val mediaDataSource: MediaApiDataSource get() = MediaHttpDataSource(provideMelreLioApiProvider.get(), provideS3ApiProvider.get(), MediaMapper(MediaBodyMapper(), MediaFieldsMapper()), ApiCallDispatcher())

  /**
   * Returns the memoized network provider.
   */
  override val networkProvider: NetworkProvider get() = provideNetworkProvider.get()

  /**
   * Returns the same file-backed instance on every read.
   */
  override val penaltyPointsSource: PenaltyPointsLocalDataSource get() = penaltyPointsFileDataSourceProvider.get()

  /**
   * New playlist source per read over the shared Firestore, with its own error and video mappers.
   */
  override val playlistRealtimeDataSource: PlaylistRealtimeDataSource get() = PlaylistFirestoreDataSource(provideFirestoreProvider.get(), FirestoreErrorMapper(), VideoMapper())

  /**
   * Returns the same selector result on every read. Whether it is the HTTP or the mock source is
   * fixed when it is first built.
   */
  override val productApiDataSource: ProductsApiDataSource get() = providesProductSourceProvider.get()

  /**
   * Purchases source with a fresh user mapper from userMapper().
   */
  override val purchasesSource: PurchasesApiDataSource get() = PurchasesHttpDataSource(provideMelreLioApiProvider.get(), userMapper(), ApiCallDispatcher())

  /**
   * The same wrapper instance that is given to the event mappers.
   */
  override val remoteConfig: RemoteConfig get() = remoteConfigFirebaseProvider.get()

  /**
   * The rivals source needs only the API and a dispatcher.
   */
  override val rivalsApiDataSource: RivalsApiDataSource get() = RivalsHttpDataSource(provideMelreLioApiProvider.get(), ApiCallDispatcher())

  /**
   * Builds the card and room list mappers on each read. ImageMediaMapper appears four times across
   * them, each as a separate instance.
   */
  override val scoutingApiDataSource: ScoutingApiDataSource get() = ScoutingHttpDataSource(provideMelreLioApiProvider.get(), ApiCallDispatcher(), ScoutingCardMapper(ScoutingCardQualityMapper(), ScoutingUltimateCornerMapper(), ScoutingCardMediaMapper(ImageMediaMapper()), ImageMediaMapper(), ScoutingProgressMapper(), ScoutingGoalkeeperMapper(ImageMediaMapper())), ScoutingRoomListMapper(ScoutingRoomItemMapper(ImageMediaMapper(), JoinGameProductMapper())))

  /**
   * Realtime scouting source over the shared Firestore.
   */
  override val scoutingRealtimeDataSource: ScoutingRealtimeDataSource get() = ScoutingFirestoreDataSource(provideFirestoreProvider.get(), FirestoreErrorMapper(), UpcomingScoutingGameMapper())

  /**
   * Chooses a screen recorder from the SmartLook key. Both choices are wrapped in lazies, so only
   * the chosen one is ever built: with a null key the SmartLook provider is never touched, and
   * with a key the no-op factory is never called.
   */
  fun getScreenRecorder(): ScreenRecorder {
    // This lazy is local to the call, so each call of getScreenRecorder with a null key makes a
    // new no-op recorder.
    val noOpRecorder: dagger.Lazy<out ScreenRecorder> =
        dagger.internal.DoubleCheck.lazy(NoOpScreenRecorder_Factory.InstanceHolder.INSTANCE)

    // A lazy over the memoized SmartLook provider, so every call with a key returns the same
    // recorder.
    val smartLookRecorder: dagger.Lazy<out ScreenRecorder> =
        dagger.internal.DoubleCheck.lazy(smartLookScreenRecorderProvider)

    // Screen recording is only enabled when a SmartLook key is configured.
    return if (appProperties.smartLookKey == null) noOpRecorder.get() else smartLookRecorder.get()
  }

  /**
   * Stream source over the stream API. It is handed the properties object directly rather than
   * through its provider.
   */
  override val streamDataSource: StreamApiDataSource get() = StreamHttpDataSource(provideStreamApiProvider.get(), appProperties, StreamModelMapper(), ApiCallDispatcher())

  /**
   * A new monitor per read, each around the shared Performance instance.
   */
  override val streamRenderingTimeoutErrorMonitor: StreamRenderingTimeoutErrorMonitor get() = StreamRenderingTimeoutErrorFirebaseMonitor(providePerformanceProvider.get())

  /**
   * Returns the single Kronos-backed time instance.
   */
  override val time: Time get() = timeKronosProvider.get()

  /**
   * New user source per read, with a fresh mapper from userMapper() and a new dispatcher.
   */
  override val userDataSource: UserApiDataSource get() = UserHttpDataSource(provideMelreLioApiProvider.get(), userMapper(), ApiCallDispatcher())

  /**
   * Builds a new user database source from the shared database's user queries. It is separate from
   * the instance held by the authentication interceptor, but both read the same database.
   */
  override val userDbDataSource: UserLocalDataSource get() = UserDbDataSource(provideDatabaseProvider.get().userQueries, UserDbMapper())

  /**
   * Each read builds a new set: a new crash reporter over the shared Crashlytics, the recorder
   * chosen by getScreenRecorder, and the memoized analytics wrapper. ImmutableSet drops duplicates
   * by equals and rejects null members, so the set has three entries only when all three are
   * distinct.
   */
  override val userPropertiesListeners: Set<UserPropertiesListener> get() = ImmutableSet.of(CrashReporterImpl(provideCrashlyticsProvider.get(), appProperties), getScreenRecorder(), analyticsFirebaseProvider.get())

  /**
   * New realtime user source per read over the shared Firestore.
   */
  override val userRealtimeDataSource: UserRealtimeDataSource get() = UserFirestoreDataSource(provideFirestoreProvider.get(), RealTimeUserMapper(), FirestoreErrorMapper())

  /**
   * Each read builds a venue mapper that nests a game mapper with two separate coordinate
   * serializers, a radius coordinates mapper and an abilities mapper.
   */
  override val venueRealtimeDataSource: VenueRealtimeDataSource get() = VenueFirestoreDataSource(provideFirestoreProvider.get(), FirestoreErrorMapper(), RealTimeVenueMapper(GameInEventModelMapper(CoordinatesFirestoreSerializer(), SkillGameRadiusCoordinatesMapper(CoordinatesFirestoreSerializer(), RadiusMapper()), GameAbilityFirestoreEntitiesMapper())))

  /**
   * A new frames-drop monitor per read around the shared Performance instance.
   */
  override val videoFramesDropTrace: VideoFramesDropMonitor get() = VideoFramesDropFirebaseMonitor(providePerformanceProvider.get())
}
