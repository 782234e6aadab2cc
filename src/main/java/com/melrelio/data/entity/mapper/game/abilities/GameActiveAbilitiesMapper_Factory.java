/*
 * Hands out GameActiveAbilitiesMapper objects through javax.inject's Provider, a new one per get
 * call; GameScoreApiMapper_Factory takes a provider of this type to build its mapper.
 */
package com.melrelio.data.entity.mapper.game.abilities;

import javax.inject.Provider;

public final class GameActiveAbilitiesMapper_Factory implements Provider<GameActiveAbilitiesMapper> {
  @Override
  public GameActiveAbilitiesMapper get() {
    return newInstance();
  }

  public static GameActiveAbilitiesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameActiveAbilitiesMapper newInstance() {
    return new GameActiveAbilitiesMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first access to the holder class.
     */
    private static final GameActiveAbilitiesMapper_Factory INSTANCE = new GameActiveAbilitiesMapper_Factory();

    private InstanceHolder() {}
  }
}
