/*
 * Stateless factory that creates a new GameRoundsMapper per get. It is reachable through a single
 * lazily created shared instance.
 */
package com.melrelio.android.feature.game.screen.penalty;

import javax.inject.Provider;

public final class GameRoundsMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new GameRoundsMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises InstanceHolder, and thus this field, only on its first use.
     */
    public static final GameRoundsMapper_Factory INSTANCE = new GameRoundsMapper_Factory();
  }
}
