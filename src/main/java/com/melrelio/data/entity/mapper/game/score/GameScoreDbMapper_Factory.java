/*
 * Provides GameScoreDbMapper objects as a javax.inject Provider, constructing a new mapper on each
 * get call because it needs no dependencies.
 */
package com.melrelio.data.entity.mapper.game.score;

import javax.inject.Provider;

public final class GameScoreDbMapper_Factory implements Provider<GameScoreDbMapper> {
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
    /**
     * Single factory instance, built the first time InstanceHolder is accessed.
     */
    private static final GameScoreDbMapper_Factory INSTANCE = new GameScoreDbMapper_Factory();

    private InstanceHolder() {}
  }
}
