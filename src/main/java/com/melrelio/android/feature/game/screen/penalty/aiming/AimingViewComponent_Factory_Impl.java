/*
 * Builds aiming view components by combining the owner and goal-area binding supplied by the
 * caller with a skill game config interactor drawn from the delegate's provider. The static create
 * wraps one Impl in a Provider so it can be injected wherever an AimingViewComponent.Factory is
 * needed.
 */
package com.melrelio.android.feature.game.screen.penalty.aiming;

import com.melrelio.android.feature.game.databinding.CompGoalAreaBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import com.melrelio.domain.interactor.game.abilities.SkillGameConfigInteractor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class AimingViewComponent_Factory_Impl implements AimingViewComponent.Factory {
  public final AimingViewComponent_Factory delegateFactory;

  public AimingViewComponent_Factory_Impl(AimingViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AimingViewComponent create(ComponentOwner viewComponentOwner, CompGoalAreaBinding binding) {
    // The provider is queried on every create call, so each component gets whatever instance the
    // provider returns at that moment.
    SkillGameConfigInteractor skillGameConfigInteractor =
        delegateFactory.skillGameConfigInteractorProvider.get();
    return new AimingViewComponent(viewComponentOwner, binding, skillGameConfigInteractor);
  }

  public static Provider<AimingViewComponent.Factory> create(AimingViewComponent_Factory delegateFactory) {
    // InstanceFactory returns this same Impl object on every get().
    return InstanceFactory.create(new AimingViewComponent_Factory_Impl(delegateFactory));
  }
}
