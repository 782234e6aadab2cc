/*
 * Supplies ScoreCalculationInteractorImpl instances by resolving three providers, for remote
 * configuration, score syncing and logging, each time get is called. The providers sit in final
 * fields, so the factory's dependencies are fixed once it exists.
 */
package com.melrelio.data.interactor.game.score;

import com.melrelio.data.shared.BugFenderLogger;
import com.melrelio.domain.interactor.game.score.SyncScoreInteractor;
import com.melrelio.domain.shared.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreCalculationInteractorImpl_Factory implements Factory {
  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<SyncScoreInteractor> syncScoreInteractorProvider;

  public final Provider<BugFenderLogger> bugFenderLoggerProvider;

  public ScoreCalculationInteractorImpl_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<SyncScoreInteractor> syncScoreInteractorProvider,
      Provider<BugFenderLogger> bugFenderLoggerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.syncScoreInteractorProvider = syncScoreInteractorProvider;
    this.bugFenderLoggerProvider = bugFenderLoggerProvider;
  }

  @Override
  public Object get() {
    // Dependencies are fetched lazily here, in constructor order; because the factory implements
    // the raw Factory type, callers receive Object and must cast.
    return new ScoreCalculationInteractorImpl(remoteConfigProvider.get(), syncScoreInteractorProvider.get(), bugFenderLoggerProvider.get());
  }
}
