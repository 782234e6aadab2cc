/*
 * Creates PointsOverlayViewComponent instances from the caller's owner and goal-area binding, plus
 * an AimingAnimator from the delegate's provider. The static create wraps one Impl in an
 * InstanceFactory, so all injection sites receive that single object.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.overlay;

import com.melrelio.android.feature.game.databinding.CompGoalAreaBinding;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PointsOverlayViewComponent_Factory_Impl implements PointsOverlayViewComponent.Factory {
  public final PointsOverlayViewComponent_Factory delegateFactory;

  public PointsOverlayViewComponent_Factory_Impl(
      PointsOverlayViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PointsOverlayViewComponent create(ComponentOwner owner, CompGoalAreaBinding binding) {
    // A fresh get is made for each overlay, so overlays share an animator only if the provider is
    // scoped to return the same one.
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    return new PointsOverlayViewComponent(owner, binding, animator);
  }

  public static Provider<PointsOverlayViewComponent.Factory> create(PointsOverlayViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new PointsOverlayViewComponent_Factory_Impl(delegateFactory));
  }
}
