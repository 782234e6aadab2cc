/*
 * Builds SkillGameConfigInteractorImpl from a local game score data source and RemoteConfig, whose
 * providers the constructor merely stores. Each get() call resolves both and returns a new
 * instance.
 */
package com.melrelio.domain.interactor.game.abilities;

import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource;
import com.melrelio.tools.RemoteConfig;

import javax.inject.Provider;

public final class SkillGameConfigInteractorImpl_Factory implements Provider<SkillGameConfigInteractorImpl> {
  public final Provider<GameScoreLocalDataSource> gameScoreLocalDataSourceProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public SkillGameConfigInteractorImpl_Factory(
      Provider<GameScoreLocalDataSource> gameScoreLocalDataSourceProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.gameScoreLocalDataSourceProvider = gameScoreLocalDataSourceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SkillGameConfigInteractorImpl get() {
    // The score source is resolved before RemoteConfig because Java evaluates arguments left to
    // right. A null provider field throws NullPointerException here.
    return new SkillGameConfigInteractorImpl(gameScoreLocalDataSourceProvider.get(), remoteConfigProvider.get());
  }
}
