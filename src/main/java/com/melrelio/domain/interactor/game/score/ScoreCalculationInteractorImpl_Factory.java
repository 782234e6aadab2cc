/*
 * Builds ScoreCalculationInteractorImpl from RemoteConfig and the game score API data source,
 * whose providers the constructor only records. Each get() call resolves both and returns a new
 * instance.
 */
package com.melrelio.domain.interactor.game.score;

import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource;
import com.melrelio.tools.RemoteConfig;

import javax.inject.Provider;

public final class ScoreCalculationInteractorImpl_Factory implements Provider<ScoreCalculationInteractorImpl> {
  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<GameScoreApiDataSource> gameScoreApiDataSourceProvider;

  public ScoreCalculationInteractorImpl_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<GameScoreApiDataSource> gameScoreApiDataSourceProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gameScoreApiDataSourceProvider = gameScoreApiDataSourceProvider;
  }

  @Override
  public ScoreCalculationInteractorImpl get() {
    // RemoteConfig is resolved before the API source because of left-to-right argument evaluation.
    // Neither value is kept by the factory between calls.
    return new ScoreCalculationInteractorImpl(remoteConfigProvider.get(), gameScoreApiDataSourceProvider.get());
  }
}
