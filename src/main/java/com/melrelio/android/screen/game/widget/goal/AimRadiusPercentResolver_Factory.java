/*
 * Creates AimRadiusPercentResolver instances, each time resolving the PenaltyPointsRepository it
 * needs from the injected provider.
 */
package com.melrelio.android.screen.game.widget.goal;

import com.melrelio.domain.repository.PenaltyPointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AimRadiusPercentResolver_Factory implements Factory {
  public final Provider<PenaltyPointsRepository> penaltyPointsRepositoryProvider;

  public AimRadiusPercentResolver_Factory(
      Provider<PenaltyPointsRepository> penaltyPointsRepositoryProvider) {
    this.penaltyPointsRepositoryProvider = penaltyPointsRepositoryProvider;
  }

  @Override
  public Object get() {
    // The repository is fetched on each get call, not once at construction, so later calls see
    // whatever the binding then returns.
    return new AimRadiusPercentResolver(penaltyPointsRepositoryProvider.get());
  }
}
