/*
 * Provides AimingViewComponent_AssistedFactory objects, creating a new one on each get() call.
 */
package com.melrelio.android.screen.game.penalty.aiming;

import com.melrelio.domain.repository.TimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AimingViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<TimeRepository> timeRepositoryProvider;

  public AimingViewComponent_AssistedFactory_Factory(
      Provider<TimeRepository> timeRepositoryProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  @Override
  public Object get() {
    // The provider itself is handed over, not a resolved TimeRepository, so the repository is
    // fetched later, once for each create call on the new factory.
    return new AimingViewComponent_AssistedFactory(timeRepositoryProvider);
  }
}
