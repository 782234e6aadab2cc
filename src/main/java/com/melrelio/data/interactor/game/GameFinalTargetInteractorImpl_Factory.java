/*
 * Supplies GameFinalTargetInteractorImpl to Dagger, combining the MelreLioDatabase and a
 * FinalTargetDbMapper obtained from their providers.
 */
package com.melrelio.data.interactor.game;

import com.melrelio.MelreLioDatabase;
import com.melrelio.data.entity.mapper.FinalTargetDbMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameFinalTargetInteractorImpl_Factory implements Factory {
  /**
   * Providers are public fields and are read on every get(); this factory keeps no resolved
   * values.
   */
  public final Provider<MelreLioDatabase> databaseProvider;

  public final Provider<FinalTargetDbMapper> finalTargetDbMapperProvider;

  public GameFinalTargetInteractorImpl_Factory(Provider<MelreLioDatabase> databaseProvider,
      Provider<FinalTargetDbMapper> finalTargetDbMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.finalTargetDbMapperProvider = finalTargetDbMapperProvider;
  }

  @Override
  public Object get() {
    // Returns Object because the raw Factory type is implemented; a fresh interactor results from
    // each call.
    return new GameFinalTargetInteractorImpl(databaseProvider.get(), finalTargetDbMapperProvider.get());
  }
}
