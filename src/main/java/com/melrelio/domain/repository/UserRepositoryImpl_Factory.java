/*
 * Wires UserRepositoryImpl to eight dependencies: a game processing interactor, the auth, user and
 * media API sources, a user realtime source, a set of UserPropertiesListener objects, a user local
 * source and a sign-out callback. The constructor stores the providers unchanged. Each get() call
 * resolves every one of them and constructs a new UserRepositoryImpl, so nothing is shared between
 * results unless the providers themselves return shared objects.
 */
package com.melrelio.domain.repository;

import com.melrelio.domain.dataSource.apiDataSource.AuthApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.MediaApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.UserApiDataSource;
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource;
import com.melrelio.domain.dataSource.realTimeDataSource.UserRealtimeDataSource;
import com.melrelio.domain.interactor.game.GameProcessingInteractor;
import com.melrelio.domain.shared.SignOutCallback;
import com.melrelio.tools.UserPropertiesListener;

import java.util.Set;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
  /**
   * The wildcard accepts a provider of any GameProcessingInteractor subtype. Its value becomes the
   * repository's first constructor argument.
   */
  public final Provider<? extends GameProcessingInteractor> gameProcessingInteractorProvider;

  public final Provider<AuthApiDataSource> authApiDataSourceProvider;

  public final Provider<UserApiDataSource> userApiDataSourceProvider;

  public final Provider<UserRealtimeDataSource> userRealtimeDataSourceProvider;

  public final Provider<MediaApiDataSource> mediaApiDataSourceProvider;

  /**
   * Supplies the whole listener collection as a single Set value. An empty set is passed through
   * as is, because the factory neither filters nor checks it.
   */
  public final Provider<Set<UserPropertiesListener>> userPropertiesListenersProvider;

  public final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public final Provider<SignOutCallback> appSignOutCallbackProvider;

  public UserRepositoryImpl_Factory(
      Provider<? extends GameProcessingInteractor> gameProcessingInteractorProvider,
      Provider<AuthApiDataSource> authApiDataSourceProvider,
      Provider<UserApiDataSource> userApiDataSourceProvider,
      Provider<UserRealtimeDataSource> userRealtimeDataSourceProvider,
      Provider<MediaApiDataSource> mediaApiDataSourceProvider,
      Provider<Set<UserPropertiesListener>> userPropertiesListenersProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<SignOutCallback> appSignOutCallbackProvider) {
    this.gameProcessingInteractorProvider = gameProcessingInteractorProvider;
    this.authApiDataSourceProvider = authApiDataSourceProvider;
    this.userApiDataSourceProvider = userApiDataSourceProvider;
    this.userRealtimeDataSourceProvider = userRealtimeDataSourceProvider;
    this.mediaApiDataSourceProvider = mediaApiDataSourceProvider;
    this.userPropertiesListenersProvider = userPropertiesListenersProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.appSignOutCallbackProvider = appSignOutCallbackProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // from the interactor first to the sign-out callback last. Any provider field set to null
    // fails here with NullPointerException.
    return new UserRepositoryImpl(gameProcessingInteractorProvider.get(), authApiDataSourceProvider.get(), userApiDataSourceProvider.get(), userRealtimeDataSourceProvider.get(), mediaApiDataSourceProvider.get(), userPropertiesListenersProvider.get(), userLocalDataSourceProvider.get(), appSignOutCallbackProvider.get());
  }
}
