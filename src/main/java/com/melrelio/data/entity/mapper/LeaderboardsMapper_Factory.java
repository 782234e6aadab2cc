/*
 * Provides a new LeaderboardsMapper on each get(), with no dependencies. create() returns one
 * factory, made by the nested holder class on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class LeaderboardsMapper_Factory implements Provider {
  @Override
  public LeaderboardsMapper get() {
    return newInstance();
  }

  /**
   * Returns the same object on every call.
   */
  public static LeaderboardsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeaderboardsMapper newInstance() {
    return new LeaderboardsMapper();
  }

  public static final class InstanceHolder {
    private static final LeaderboardsMapper_Factory INSTANCE = new LeaderboardsMapper_Factory();

    private InstanceHolder() {}
  }
}
