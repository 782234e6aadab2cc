/*
 * Provides a new TopLeaderMapper on each get(), built around a TimeFrameMapper taken from the
 * provider at that call. Because this factory has a dependency, it has no shared InstanceHolder,
 * unlike the other mapper factories.
 */
package com.melrelio.android.screen.home.leaderboard.item.topLeader;

import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrameMapper;

import javax.inject.Provider;

public final class TopLeaderMapper_Factory implements Provider {
  public final Provider<TimeFrameMapper> timeFrameMapperProvider;

  public TopLeaderMapper_Factory(Provider<TimeFrameMapper> timeFrameMapperProvider) {
    this.timeFrameMapperProvider = timeFrameMapperProvider;
  }

  @Override
  public Object get() {
    return new TopLeaderMapper(timeFrameMapperProvider.get());
  }
}
