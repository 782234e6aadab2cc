/*
 * Wires GameProcessingInteractorImpl to seven collaborators: a NetworkProvider, a venue realtime
 * source, three local stores (game target, game score, game), the game score API source and a
 * score calculation interactor. The constructor only records the providers and defers every
 * lookup. Each get() call then takes one value from each provider and builds a new
 * GameProcessingInteractorImpl, so any sharing of one instance has to come from whoever holds this
 * factory.
 */
package com.melrelio.domain.interactor.game;

import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource;
import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource;
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource;
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource;
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource;
import com.melrelio.domain.interactor.game.score.ScoreCalculationInteractor;
import com.melrelio.tools.network.NetworkProvider;

import javax.inject.Provider;

public final class GameProcessingInteractorImpl_Factory implements Provider<GameProcessingInteractorImpl> {
  public final Provider<NetworkProvider> networkProvider;

  public final Provider<VenueRealtimeDataSource> venueRealtimeDataSourceProvider;

  public final Provider<GameTargetLocalDataSource> gameTargetDataSourceProvider;

  public final Provider<GameScoreLocalDataSource> gameScoreDbLocalDataSourceProvider;

  public final Provider<GameLocalDataSource> gameLocalDataSourceProvider;

  public final Provider<GameScoreApiDataSource> gameScoreApiDataSourceProvider;

  /**
   * The wildcard lets a provider of any ScoreCalculationInteractor subtype be passed in. Its
   * result is handed over as the constructor's last argument.
   */
  public final Provider<? extends ScoreCalculationInteractor> scoreCalculationInteractorProvider;

  /**
   * Providers are stored without checks, so a null argument shows up only later, as a
   * NullPointerException when get() runs.
   */
  public GameProcessingInteractorImpl_Factory(Provider<NetworkProvider> networkProvider,
      Provider<VenueRealtimeDataSource> venueRealtimeDataSourceProvider,
      Provider<GameTargetLocalDataSource> gameTargetDataSourceProvider,
      Provider<GameScoreLocalDataSource> gameScoreDbLocalDataSourceProvider,
      Provider<GameLocalDataSource> gameLocalDataSourceProvider,
      Provider<GameScoreApiDataSource> gameScoreApiDataSourceProvider,
      Provider<? extends ScoreCalculationInteractor> scoreCalculationInteractorProvider) {
    this.networkProvider = networkProvider;
    this.venueRealtimeDataSourceProvider = venueRealtimeDataSourceProvider;
    this.gameTargetDataSourceProvider = gameTargetDataSourceProvider;
    this.gameScoreDbLocalDataSourceProvider = gameScoreDbLocalDataSourceProvider;
    this.gameLocalDataSourceProvider = gameLocalDataSourceProvider;
    this.gameScoreApiDataSourceProvider = gameScoreApiDataSourceProvider;
    this.scoreCalculationInteractorProvider = scoreCalculationInteractorProvider;
  }

  @Override
  public GameProcessingInteractorImpl get() {
    // Java evaluates the arguments left to right, so the providers are called in parameter order.
    // The network provider is resolved first and the score calculation interactor last, so any
    // side effects of resolving them happen in that sequence.
    return new GameProcessingInteractorImpl(networkProvider.get(), venueRealtimeDataSourceProvider.get(), gameTargetDataSourceProvider.get(), gameScoreDbLocalDataSourceProvider.get(), gameLocalDataSourceProvider.get(), gameScoreApiDataSourceProvider.get(), scoreCalculationInteractorProvider.get());
  }
}
