/*
 * Implements AimingViewComponent.Factory by combining a CompGoalAreaBinding supplied at run time
 * with a TimeRepository resolved through injection.
 */
package com.melrelio.android.screen.game.penalty.aiming;

import com.melrelio.android.databinding.CompGoalAreaBinding;
import com.melrelio.domain.repository.TimeRepository;

import javax.inject.Provider;

public final class AimingViewComponent_AssistedFactory implements AimingViewComponent.Factory {
  public final Provider<TimeRepository> timeRepository;

  public AimingViewComponent_AssistedFactory(Provider<TimeRepository> timeRepository) {
    this.timeRepository = timeRepository;
  }

  @Override
  public AimingViewComponent create(CompGoalAreaBinding binding) {
    // The binding comes from the caller, while the TimeRepository is fetched from the provider
    // again on each create call.
    return new AimingViewComponent(binding, timeRepository.get());
  }
}
