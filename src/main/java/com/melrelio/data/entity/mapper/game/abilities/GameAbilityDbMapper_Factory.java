/*
 * Supplies GameAbilityDbMapper objects through javax.inject's Provider, building a new mapper on
 * each get call because the mapper takes no constructor arguments.
 */
package com.melrelio.data.entity.mapper.game.abilities;

import javax.inject.Provider;

public final class GameAbilityDbMapper_Factory implements Provider<GameAbilityDbMapper> {
  @Override
  public GameAbilityDbMapper get() {
    return newInstance();
  }

  public static GameAbilityDbMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameAbilityDbMapper newInstance() {
    return new GameAbilityDbMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once by the JVM when InstanceHolder is first touched, which only create does.
     */
    private static final GameAbilityDbMapper_Factory INSTANCE = new GameAbilityDbMapper_Factory();

    private InstanceHolder() {}
  }
}
