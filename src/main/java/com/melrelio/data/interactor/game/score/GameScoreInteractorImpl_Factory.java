/*
 * Builds a GameScoreInteractorImpl on demand, pulling a database and a score mapper from the two
 * stored providers each time get is called rather than when the factory is built.
 */
package com.melrelio.data.interactor.game.score;

import com.melrelio.MelreLioDatabase;
import com.melrelio.data.entity.mapper.GameScoreDbMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameScoreInteractorImpl_Factory implements Factory {
  public final Provider<MelreLioDatabase> databaseProvider;

  public final Provider<GameScoreDbMapper> mapperProvider;

  public GameScoreInteractorImpl_Factory(Provider<MelreLioDatabase> databaseProvider,
      Provider<GameScoreDbMapper> mapperProvider) {
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    // The arguments follow the constructor order, database then mapper, and every call constructs
    // a fresh interactor.
    return new GameScoreInteractorImpl(databaseProvider.get(), mapperProvider.get());
  }
}
