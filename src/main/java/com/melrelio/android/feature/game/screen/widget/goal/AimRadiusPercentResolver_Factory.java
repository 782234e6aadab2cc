/*
 * Supplies a new AimRadiusPercentResolver on each get, constructed around a
 * PointsFromMatrixInteractor taken from its provider.
 */
package com.melrelio.android.feature.game.screen.widget.goal;

import com.melrelio.domain.interactor.game.PointsFromMatrixInteractor;

import javax.inject.Provider;

public final class AimRadiusPercentResolver_Factory implements Provider {
  public final Provider<PointsFromMatrixInteractor> pointsFromMatrixInteractorProvider;

  public AimRadiusPercentResolver_Factory(
      Provider<PointsFromMatrixInteractor> pointsFromMatrixInteractorProvider) {
    this.pointsFromMatrixInteractorProvider = pointsFromMatrixInteractorProvider;
  }

  /**
   * The interactor is requested afresh on each get, so whether resolvers share it depends on that
   * provider's binding. The raw Provider type makes get return Object.
   */
  @Override
  public Object get() {
    PointsFromMatrixInteractor pointsFromMatrixInteractor = pointsFromMatrixInteractorProvider.get();
    return new AimRadiusPercentResolver(pointsFromMatrixInteractor);
  }
}
