/*
 * Gives Dagger a way to make the button's assisted factory. get wraps the stored TimeRepository
 * provider in a new PenaltyActionButtonViewComponent_AssistedFactory, passing the provider rather
 * than a repository so that lookup waits until create.
 */
package com.melrelio.android.screen.game.penalty.landscape.gameButton;

import com.melrelio.domain.repository.TimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PenaltyActionButtonViewComponent_AssistedFactory_Factory implements Factory<PenaltyActionButtonViewComponent_AssistedFactory> {
  public final Provider<TimeRepository> timeRepositoryProvider;

  public PenaltyActionButtonViewComponent_AssistedFactory_Factory(
      Provider<TimeRepository> timeRepositoryProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  @Override
  public PenaltyActionButtonViewComponent_AssistedFactory get() {
    // Each get yields a distinct assisted factory, and all of them share this one provider.
    return new PenaltyActionButtonViewComponent_AssistedFactory(timeRepositoryProvider);
  }
}
