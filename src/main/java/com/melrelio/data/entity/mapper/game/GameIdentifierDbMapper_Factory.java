/*
 * Supplies GameIdentifierDbMapper instances, which take no dependencies, through a single shared
 * factory object.
 */
package com.melrelio.data.entity.mapper.game;

import javax.inject.Provider;

public final class GameIdentifierDbMapper_Factory implements Provider<GameIdentifierDbMapper> {
  @Override
  public GameIdentifierDbMapper get() {
    return newInstance();
  }

  public static GameIdentifierDbMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameIdentifierDbMapper newInstance() {
    return new GameIdentifierDbMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field only when InstanceHolder is first touched, so the factory
     * exists once and lazily.
     */
    private static final GameIdentifierDbMapper_Factory INSTANCE = new GameIdentifierDbMapper_Factory();

    private InstanceHolder() {}
  }
}
