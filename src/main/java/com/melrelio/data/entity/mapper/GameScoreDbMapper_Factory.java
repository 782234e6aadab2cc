/*
 * Creates GameScoreDbMapper objects, which take no arguments. create always returns the same
 * factory from InstanceHolder, and get delegates to newInstance, so each request still yields a
 * distinct mapper.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class GameScoreDbMapper_Factory implements Factory<GameScoreDbMapper> {
  @Override
  public GameScoreDbMapper get() {
    return newInstance();
  }

  public static GameScoreDbMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameScoreDbMapper newInstance() {
    return new GameScoreDbMapper();
  }

  public static final class InstanceHolder {
    private static final GameScoreDbMapper_Factory INSTANCE = new GameScoreDbMapper_Factory();

    private InstanceHolder() {}
  }
}
