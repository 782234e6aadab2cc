/*
 * Provides a new CommonLeaderMapper on every get(). The factory has no dependencies, so
 * InstanceHolder keeps one shared factory instance.
 */
package com.melrelio.android.screen.home.leaderboard.item.leader;

import javax.inject.Provider;

public final class CommonLeaderMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new CommonLeaderMapper();
  }

  public static final class InstanceHolder {
    public static final CommonLeaderMapper_Factory INSTANCE = new CommonLeaderMapper_Factory();
  }
}
