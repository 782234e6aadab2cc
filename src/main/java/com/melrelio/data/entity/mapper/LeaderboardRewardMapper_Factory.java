/*
 * Provides LeaderboardRewardMapper objects, which have no dependencies. get() builds a fresh one
 * every time, and create() returns the single shared factory.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class LeaderboardRewardMapper_Factory implements Provider {
  @Override
  public LeaderboardRewardMapper get() {
    return newInstance();
  }

  public static LeaderboardRewardMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeaderboardRewardMapper newInstance() {
    return new LeaderboardRewardMapper();
  }

  /**
   * Holds that shared factory, which is created the first time INSTANCE is read.
   */
  public static final class InstanceHolder {
    private static final LeaderboardRewardMapper_Factory INSTANCE = new LeaderboardRewardMapper_Factory();

    private InstanceHolder() {}
  }
}
