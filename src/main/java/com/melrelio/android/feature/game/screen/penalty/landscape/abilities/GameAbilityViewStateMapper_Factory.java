/*
 * Raw Provider whose get() builds a new GameAbilityViewStateMapper each time it is called.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities;

import javax.inject.Provider;

public final class GameAbilityViewStateMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new GameAbilityViewStateMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises the holder class on first access, which creates this shared factory
     * lazily.
     */
    public static final GameAbilityViewStateMapper_Factory INSTANCE = new GameAbilityViewStateMapper_Factory();
  }
}
