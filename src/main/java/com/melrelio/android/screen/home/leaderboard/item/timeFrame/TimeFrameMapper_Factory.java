/*
 * Provides a new TimeFrameMapper on every get(). It needs no dependencies, so InstanceHolder holds
 * one shared factory.
 */
package com.melrelio.android.screen.home.leaderboard.item.timeFrame;

import javax.inject.Provider;

public final class TimeFrameMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new TimeFrameMapper();
  }

  public static final class InstanceHolder {
    public static final TimeFrameMapper_Factory INSTANCE = new TimeFrameMapper_Factory();
  }
}
