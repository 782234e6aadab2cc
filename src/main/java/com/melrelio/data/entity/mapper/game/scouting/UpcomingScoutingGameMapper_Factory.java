/*
 * Creates a new UpcomingScoutingGameMapper on each get(), while create() hands out one shared
 * factory kept in InstanceHolder.
 */
package com.melrelio.data.entity.mapper.game.scouting;

import javax.inject.Provider;

public final class UpcomingScoutingGameMapper_Factory implements Provider<UpcomingScoutingGameMapper> {
  @Override
  public UpcomingScoutingGameMapper get() {
    return newInstance();
  }

  public static UpcomingScoutingGameMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpcomingScoutingGameMapper newInstance() {
    return new UpcomingScoutingGameMapper();
  }

  /**
   * INSTANCE is built once, when this holder is first initialised by a create() call.
   */
  public static final class InstanceHolder {
    private static final UpcomingScoutingGameMapper_Factory INSTANCE = new UpcomingScoutingGameMapper_Factory();

    private InstanceHolder() {}
  }
}
