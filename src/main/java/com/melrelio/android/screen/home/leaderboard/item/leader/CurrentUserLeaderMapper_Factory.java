/*
 * Provides a new CurrentUserLeaderMapper on every get(). The factory has no dependencies, so
 * InstanceHolder keeps one shared factory instance.
 */
package com.melrelio.android.screen.home.leaderboard.item.leader;

import javax.inject.Provider;

public final class CurrentUserLeaderMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new CurrentUserLeaderMapper();
  }

  public static final class InstanceHolder {
    public static final CurrentUserLeaderMapper_Factory INSTANCE = new CurrentUserLeaderMapper_Factory();
  }
}
