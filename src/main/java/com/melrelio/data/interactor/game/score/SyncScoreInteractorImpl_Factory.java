/*
 * Assembles SyncScoreInteractorImpl from six providers covering local storage, venue lookup, API
 * call dispatch, the remote API and two score mappers, one for API entities and one for database
 * entities. The constructor only stores the providers and resolves nothing, so any exception a
 * provider throws surfaces from get rather than from construction.
 */
package com.melrelio.data.interactor.game.score;

import com.melrelio.MelreLioDatabase;
import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.GameScoreApiMapper;
import com.melrelio.data.entity.mapper.GameScoreDbMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;
import com.melrelio.domain.interactor.VenueInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncScoreInteractorImpl_Factory implements Factory {
  public final Provider<MelreLioDatabase> databaseProvider;

  public final Provider<VenueInteractor> venueInteractorProvider;

  public final Provider<ApiCallDispatcher> apiCallDispatcherProvider;

  public final Provider<MelreLioApi> apiProvider;

  /**
   * The two mapper providers have distinct types, so the API mapper and the database mapper cannot
   * be mixed up when wiring.
   */
  public final Provider<GameScoreApiMapper> scoreMapperProvider;

  public final Provider<GameScoreDbMapper> scoreDbMapperProvider;

  public SyncScoreInteractorImpl_Factory(Provider<MelreLioDatabase> databaseProvider,
      Provider<VenueInteractor> venueInteractorProvider,
      Provider<ApiCallDispatcher> apiCallDispatcherProvider, Provider<MelreLioApi> apiProvider,
      Provider<GameScoreApiMapper> scoreMapperProvider,
      Provider<GameScoreDbMapper> scoreDbMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.venueInteractorProvider = venueInteractorProvider;
    this.apiCallDispatcherProvider = apiCallDispatcherProvider;
    this.apiProvider = apiProvider;
    this.scoreMapperProvider = scoreMapperProvider;
    this.scoreDbMapperProvider = scoreDbMapperProvider;
  }

  @Override
  public Object get() {
    // The six get calls run left to right in constructor parameter order, and a new interactor is
    // built on each call.
    return new SyncScoreInteractorImpl(databaseProvider.get(), venueInteractorProvider.get(), apiCallDispatcherProvider.get(), apiProvider.get(), scoreMapperProvider.get(), scoreDbMapperProvider.get());
  }
}
