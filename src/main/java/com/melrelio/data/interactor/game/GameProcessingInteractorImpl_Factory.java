/*
 * Wires GameProcessingInteractorImpl for Dagger from ten dependencies: the NetworkProvider, the
 * venue, user-target and final-target interactors, the score, score-sync and score-calculation
 * interactors, the MelreLioDatabase, and two database mappers. Each dependency is kept as a
 * provider and resolved only inside get(), so building the factory does not construct any
 * collaborator. Every get() call yields a new interactor whose arguments are obtained in the fixed
 * order the fields are declared.
 */
package com.melrelio.data.interactor.game;

import com.melrelio.MelreLioDatabase;
import com.melrelio.data.entity.mapper.GameDbMapper;
import com.melrelio.data.entity.mapper.GameScoreDbMapper;
import com.melrelio.domain.interactor.VenueInteractor;
import com.melrelio.domain.interactor.game.GameFinalTargetInteractor;
import com.melrelio.domain.interactor.game.GameUserTargetInteractor;
import com.melrelio.domain.interactor.game.score.GameScoreInteractor;
import com.melrelio.domain.interactor.game.score.ScoreCalculationInteractor;
import com.melrelio.domain.interactor.game.score.SyncScoreInteractor;
import com.melrelio.domain.shared.NetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Raw Factory type: get() is typed as Object, so the caller casts the result to the interactor.
 */
public final class GameProcessingInteractorImpl_Factory implements Factory {
  /**
   * This field is itself a Provider of NetworkProvider; the name refers to the provider field, not
   * the wrapped type.
   */
  public final Provider<NetworkProvider> networkProvider;

  public final Provider<VenueInteractor> venueInteractorProvider;

  public final Provider<GameUserTargetInteractor> gameUserTargetInteractorProvider;

  public final Provider<GameFinalTargetInteractor> gameFinalTargetInteractorProvider;

  /**
   * The score, sync and calculation interactors come from three separate providers and are passed
   * as separate arguments.
   */
  public final Provider<GameScoreInteractor> gameScoreInteractorProvider;

  public final Provider<SyncScoreInteractor> syncScoreInteractorProvider;

  public final Provider<ScoreCalculationInteractor> scoreCalculationInteractorProvider;

  /**
   * Same database provider type that the final-target and user-target interactor factories take,
   * so all three can resolve to one database if that binding is scoped.
   */
  public final Provider<MelreLioDatabase> databaseProvider;

  /**
   * Holds the GameScoreDbMapper provider, distinct from the GameDbMapper provider below.
   */
  public final Provider<GameScoreDbMapper> scoreDbMapperProvider;

  public final Provider<GameDbMapper> gameDbMapperProvider;

  /**
   * Only stores the ten providers; nothing is resolved until get().
   */
  public GameProcessingInteractorImpl_Factory(Provider<NetworkProvider> networkProvider,
      Provider<VenueInteractor> venueInteractorProvider,
      Provider<GameUserTargetInteractor> gameUserTargetInteractorProvider,
      Provider<GameFinalTargetInteractor> gameFinalTargetInteractorProvider,
      Provider<GameScoreInteractor> gameScoreInteractorProvider,
      Provider<SyncScoreInteractor> syncScoreInteractorProvider,
      Provider<ScoreCalculationInteractor> scoreCalculationInteractorProvider,
      Provider<MelreLioDatabase> databaseProvider,
      Provider<GameScoreDbMapper> scoreDbMapperProvider,
      Provider<GameDbMapper> gameDbMapperProvider) {
    this.networkProvider = networkProvider;
    this.venueInteractorProvider = venueInteractorProvider;
    this.gameUserTargetInteractorProvider = gameUserTargetInteractorProvider;
    this.gameFinalTargetInteractorProvider = gameFinalTargetInteractorProvider;
    this.gameScoreInteractorProvider = gameScoreInteractorProvider;
    this.syncScoreInteractorProvider = syncScoreInteractorProvider;
    this.scoreCalculationInteractorProvider = scoreCalculationInteractorProvider;
    this.databaseProvider = databaseProvider;
    this.scoreDbMapperProvider = scoreDbMapperProvider;
    this.gameDbMapperProvider = gameDbMapperProvider;
  }

  @Override
  public Object get() {
    // Resolves all ten providers left to right on each call, so any provider that throws aborts
    // construction and later providers are not queried.
    return new GameProcessingInteractorImpl(networkProvider.get(), venueInteractorProvider.get(), gameUserTargetInteractorProvider.get(), gameFinalTargetInteractorProvider.get(), gameScoreInteractorProvider.get(), syncScoreInteractorProvider.get(), scoreCalculationInteractorProvider.get(), databaseProvider.get(), scoreDbMapperProvider.get(), gameDbMapperProvider.get());
  }
}
