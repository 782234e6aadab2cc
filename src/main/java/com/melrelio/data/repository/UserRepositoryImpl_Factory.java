/*
 * Builds UserRepositoryImpl from eight providers: game processing, the authentication, user and
 * media data sources, the Google sign-in client, a set of user-property listeners, the database
 * and a user database mapper. The providers are kept in final fields and resolved only inside get,
 * so each call receives whatever the bindings supply at that moment. The database and UserDbMapper
 * are the same types the purchases repository factory takes.
 */
package com.melrelio.data.repository;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.melrelio.MelreLioDatabase;
import com.melrelio.data.dataSource.contract.AuthDataSource;
import com.melrelio.data.dataSource.contract.MediaDataSource;
import com.melrelio.data.dataSource.contract.UserDataSource;
import com.melrelio.data.entity.mapper.UserDbMapper;
import com.melrelio.domain.UserPropertiesListener;
import com.melrelio.domain.interactor.game.GameProcessingInteractor;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory {
  public final Provider<GameProcessingInteractor> gameProcessingInteractorProvider;

  public final Provider<AuthDataSource> authDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<MediaDataSource> mediaDataSourceProvider;

  /**
   * The sign-in client comes from the Google Play services auth library and is passed to the
   * repository unchanged.
   */
  public final Provider<GoogleSignInClient> googleSignInClientProvider;

  /**
   * This provider yields a whole Set, so any number of listeners, including none, reach the
   * repository together as one argument.
   */
  public final Provider<Set<UserPropertiesListener>> userPropertiesListenersProvider;

  public final Provider<MelreLioDatabase> databaseProvider;

  public final Provider<UserDbMapper> userDbMapperProvider;

  public UserRepositoryImpl_Factory(
      Provider<GameProcessingInteractor> gameProcessingInteractorProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<MediaDataSource> mediaDataSourceProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<Set<UserPropertiesListener>> userPropertiesListenersProvider,
      Provider<MelreLioDatabase> databaseProvider,
      Provider<UserDbMapper> userDbMapperProvider) {
    this.gameProcessingInteractorProvider = gameProcessingInteractorProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.mediaDataSourceProvider = mediaDataSourceProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.userPropertiesListenersProvider = userPropertiesListenersProvider;
    this.databaseProvider = databaseProvider;
    this.userDbMapperProvider = userDbMapperProvider;
  }

  @Override
  public Object get() {
    // Resolves all eight providers left to right in constructor order and constructs a fresh
    // repository on each call; it is returned as Object because the factory implements the raw
    // Factory type.
    return new UserRepositoryImpl(gameProcessingInteractorProvider.get(), authDataSourceProvider.get(), userDataSourceProvider.get(), mediaDataSourceProvider.get(), googleSignInClientProvider.get(), userPropertiesListenersProvider.get(), databaseProvider.get(), userDbMapperProvider.get());
  }
}
