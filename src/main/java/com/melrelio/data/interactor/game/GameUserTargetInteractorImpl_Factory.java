/*
 * Supplies GameUserTargetInteractorImpl to Dagger, pairing the MelreLioDatabase with a
 * UserTargetDbMapper taken from their providers.
 */
package com.melrelio.data.interactor.game;

import com.melrelio.MelreLioDatabase;
import com.melrelio.data.entity.mapper.UserTargetDbMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Uses the raw Factory type, so get() hands back Object rather than the interactor type.
 */
public final class GameUserTargetInteractorImpl_Factory implements Factory {
  public final Provider<MelreLioDatabase> databaseProvider;

  public final Provider<UserTargetDbMapper> userTargetDbMapperProvider;

  public GameUserTargetInteractorImpl_Factory(Provider<MelreLioDatabase> databaseProvider,
      Provider<UserTargetDbMapper> userTargetDbMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.userTargetDbMapperProvider = userTargetDbMapperProvider;
  }

  @Override
  public Object get() {
    // Both providers are read on every call, database first, and a new interactor is built each
    // time.
    return new GameUserTargetInteractorImpl(databaseProvider.get(), userTargetDbMapperProvider.get());
  }
}
