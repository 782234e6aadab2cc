/*
 * Provides a new LeaderboardRewardMapper on every get(). The factory has no dependencies, so
 * InstanceHolder keeps one shared factory instance.
 */
package com.melrelio.android.screen.home.leaderboard.item.reward;

import javax.inject.Provider;

public final class LeaderboardRewardMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new LeaderboardRewardMapper();
  }

  public static final class InstanceHolder {
    public static final LeaderboardRewardMapper_Factory INSTANCE = new LeaderboardRewardMapper_Factory();
  }
}
