/*
 * Supplies GameDbReverseMapper instances, which need no dependencies, through one shared factory
 * object.
 */
package com.melrelio.data.entity.mapper.game;

import javax.inject.Provider;

public final class GameDbReverseMapper_Factory implements Provider<GameDbReverseMapper> {
  @Override
  public GameDbReverseMapper get() {
    return newInstance();
  }

  public static GameDbReverseMapper_Factory create() {
    // Always returns the same holder-owned factory, created once on first use; mappers from get
    // are still new each call.
    return InstanceHolder.INSTANCE;
  }

  public static GameDbReverseMapper newInstance() {
    return new GameDbReverseMapper();
  }

  public static final class InstanceHolder {
    private static final GameDbReverseMapper_Factory INSTANCE = new GameDbReverseMapper_Factory();

    private InstanceHolder() {}
  }
}
