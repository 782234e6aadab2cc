/*
 * Supplies Dagger with PointsOverlay_AssistedFactory objects, each built around the stored
 * AimingAnimator provider. The provider is passed on unresolved, so no animator exists until an
 * overlay is created.
 */
package com.melrelio.android.screen.game.penalty.landscape.overlay;

import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PointsOverlay_AssistedFactory_Factory implements Factory<PointsOverlay_AssistedFactory> {
  public final Provider<AimingAnimator> animatorProvider;

  public PointsOverlay_AssistedFactory_Factory(Provider<AimingAnimator> animatorProvider) {
    this.animatorProvider = animatorProvider;
  }

  @Override
  public PointsOverlay_AssistedFactory get() {
    // Every get returns a distinct assisted factory sharing the same provider.
    return new PointsOverlay_AssistedFactory(animatorProvider);
  }
}
