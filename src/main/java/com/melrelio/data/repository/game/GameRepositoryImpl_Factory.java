/*
 * Builds a GameRepositoryImpl on demand from four injected providers: the game data source, the
 * user-target and final-target database mappers, and the database. The constructor only stores the
 * providers. Each dependency is resolved inside get(), so nothing is fetched until an instance is
 * requested.
 */
package com.melrelio.data.repository.game;

import com.melrelio.MelreLioDatabase;
import com.melrelio.data.dataSource.contract.game.GameDataSource;
import com.melrelio.data.entity.mapper.FinalTargetDbMapper;
import com.melrelio.data.entity.mapper.UserTargetDbMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepositoryImpl_Factory implements Factory {
  public final Provider<GameDataSource> gameDataSourceProvider;

  public final Provider<UserTargetDbMapper> userTargetDbMapperProvider;

  public final Provider<FinalTargetDbMapper> finalTargetDbMapperProvider;

  public final Provider<MelreLioDatabase> databaseProvider;

  public GameRepositoryImpl_Factory(Provider<GameDataSource> gameDataSourceProvider,
      Provider<UserTargetDbMapper> userTargetDbMapperProvider,
      Provider<FinalTargetDbMapper> finalTargetDbMapperProvider,
      Provider<MelreLioDatabase> databaseProvider) {
    this.gameDataSourceProvider = gameDataSourceProvider;
    this.userTargetDbMapperProvider = userTargetDbMapperProvider;
    this.finalTargetDbMapperProvider = finalTargetDbMapperProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // Every call creates a new repository. The providers are read in the order of the
    // constructor's arguments, and that order has to match GameRepositoryImpl's parameter list.
    return new GameRepositoryImpl(gameDataSourceProvider.get(), userTargetDbMapperProvider.get(), finalTargetDbMapperProvider.get(), databaseProvider.get());
  }
}
