/*
 * Supplies GameScoreApiMapper instances, which have no dependencies. One factory object is shared
 * through the lazily loaded InstanceHolder, while every get or newInstance call constructs a new
 * mapper.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class GameScoreApiMapper_Factory implements Factory<GameScoreApiMapper> {
  @Override
  public GameScoreApiMapper get() {
    return newInstance();
  }

  public static GameScoreApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameScoreApiMapper newInstance() {
    return new GameScoreApiMapper();
  }

  public static final class InstanceHolder {
    private static final GameScoreApiMapper_Factory INSTANCE = new GameScoreApiMapper_Factory();

    private InstanceHolder() {}
  }
}
