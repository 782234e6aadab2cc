/*
 * Holds a provider of the skill game config interactor, which AimingViewComponent_Factory_Impl
 * reads to build each aiming view component.
 */
package com.melrelio.android.feature.game.screen.penalty.aiming;

import com.melrelio.domain.interactor.game.abilities.SkillGameConfigInteractor;

import javax.inject.Provider;

public final class AimingViewComponent_Factory {
  public final Provider<SkillGameConfigInteractor> skillGameConfigInteractorProvider;

  public AimingViewComponent_Factory(
      Provider<SkillGameConfigInteractor> skillGameConfigInteractorProvider) {
    this.skillGameConfigInteractorProvider = skillGameConfigInteractorProvider;
  }
}
