/*
 * Builds SpectatorSkillGameGenerator objects, returned as TopLevelGenerator, from caller-supplied
 * goal measurements together with an aim-radius resolver and an animator taken from
 * SpectatorSkillGameGenerator_Factory's providers. The static create wraps one Impl in a provider,
 * so every consumer shares that factory. Each create call on it yields a new generator.
 */
package com.melrelio.android.feature.game.screen.widget.goal.generator;

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver;
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator;
import com.melrelio.android.feature.game.screen.widget.goal.generator.base.TopLevelGenerator;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class SpectatorSkillGameGenerator_Factory_Impl implements SpectatorSkillGameGenerator.Factory {
  public final SpectatorSkillGameGenerator_Factory delegateFactory;

  public SpectatorSkillGameGenerator_Factory_Impl(SpectatorSkillGameGenerator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Fetches the resolver and then the animator once per call. The measurements are the only
   * argument that differs between generators built by one Impl.
   */
  @Override
  public TopLevelGenerator create(GoalMeasurements goalMeasurements) {
    AimRadiusPercentResolver resolver = delegateFactory.aimRadiusPercentResolverProvider.get();
    AimingAnimator animator = delegateFactory.animatorProvider.get();
    return new SpectatorSkillGameGenerator(goalMeasurements, resolver, animator);
  }

  public static Provider<SpectatorSkillGameGenerator.Factory> create(SpectatorSkillGameGenerator_Factory delegateFactory) {
    return InstanceFactory.create(new SpectatorSkillGameGenerator_Factory_Impl(delegateFactory));
  }
}
