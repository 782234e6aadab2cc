/*
 * Builds PointsOverlay instances for a given goal-area binding, pairing each with an
 * AimingAnimator obtained from the provider when create is called.
 */
package com.melrelio.android.screen.game.penalty.landscape.overlay;

import com.melrelio.android.databinding.CompGoalAreaBinding;
import com.melrelio.android.screen.game.widget.goal.animations.AimingAnimator;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PointsOverlay_AssistedFactory implements PointsOverlay.Factory {
  public final Provider<AimingAnimator> animator;

  public PointsOverlay_AssistedFactory(Provider<AimingAnimator> animator) {
    this.animator = animator;
  }

  @Override
  public PointsOverlay create(CompGoalAreaBinding binding) {
    // One animator request per overlay. Whether overlays share an animator depends on how that
    // provider is bound.
    return new PointsOverlay(binding, animator.get());
  }
}
