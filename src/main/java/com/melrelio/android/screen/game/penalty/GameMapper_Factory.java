/*
 * Builds a new GameMapper on each get() call, passing it a SkillGameMapper obtained from the
 * provider during that same call.
 */
package com.melrelio.android.screen.game.penalty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameMapper_Factory implements Factory {
  public final Provider<SkillGameMapper> skillGameMapperProvider;

  public GameMapper_Factory(Provider<SkillGameMapper> skillGameMapperProvider) {
    this.skillGameMapperProvider = skillGameMapperProvider;
  }

  @Override
  public Object get() {
    return new GameMapper(skillGameMapperProvider.get());
  }
}
