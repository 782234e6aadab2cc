/*
 * Supplies LeaderboardSource_AssistedFactory to the dependency graph from eight providers: a
 * Context, the leaderboard repository and six leaderboard item mappers. get forwards the providers
 * themselves rather than their values, so constructing the assisted factory resolves nothing. The
 * context, repository and mappers are only obtained when create builds a LeaderboardSource for a
 * particular event.
 */
package com.melrelio.android.screen.home.leaderboard;

import android.content.Context;

import com.melrelio.android.screen.home.leaderboard.item.leader.CommonLeaderMapper;
import com.melrelio.android.screen.home.leaderboard.item.leader.CurrentUserLeaderMapper;
import com.melrelio.android.screen.home.leaderboard.item.reward.LeaderboardRewardMapper;
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrameMapper;
import com.melrelio.android.screen.home.leaderboard.item.toast.ToastMapper;
import com.melrelio.android.screen.home.leaderboard.item.topLeader.TopLeaderMapper;
import com.melrelio.domain.repository.LeaderboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeaderboardSource_AssistedFactory_Factory implements Factory<LeaderboardSource_AssistedFactory> {
  public final Provider<Context> appContextProvider;

  public final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  public final Provider<TopLeaderMapper> topLeaderMapperProvider;

  public final Provider<CommonLeaderMapper> leaderMapperProvider;

  public final Provider<CurrentUserLeaderMapper> currentUserLeaderMapperProvider;

  public final Provider<LeaderboardRewardMapper> rewardMapperProvider;

  public final Provider<TimeFrameMapper> timeFrameMapperProvider;

  public final Provider<ToastMapper> toastMapperProvider;

  // Parameter order mirrors LeaderboardSource_AssistedFactory's constructor, which get calls
  // positionally with these same eight fields.
  public LeaderboardSource_AssistedFactory_Factory(Provider<Context> appContextProvider,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<TopLeaderMapper> topLeaderMapperProvider,
      Provider<CommonLeaderMapper> leaderMapperProvider,
      Provider<CurrentUserLeaderMapper> currentUserLeaderMapperProvider,
      Provider<LeaderboardRewardMapper> rewardMapperProvider,
      Provider<TimeFrameMapper> timeFrameMapperProvider,
      Provider<ToastMapper> toastMapperProvider) {
    this.appContextProvider = appContextProvider;
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.topLeaderMapperProvider = topLeaderMapperProvider;
    this.leaderMapperProvider = leaderMapperProvider;
    this.currentUserLeaderMapperProvider = currentUserLeaderMapperProvider;
    this.rewardMapperProvider = rewardMapperProvider;
    this.timeFrameMapperProvider = timeFrameMapperProvider;
    this.toastMapperProvider = toastMapperProvider;
  }

  // Each call returns a new assisted factory, but all of them share these eight providers. Whether
  // the context, repository and mappers are shared or fresh is therefore decided by the providers,
  // not here.
  @Override
  public LeaderboardSource_AssistedFactory get() {
    return new LeaderboardSource_AssistedFactory(appContextProvider, leaderboardRepositoryProvider, topLeaderMapperProvider, leaderMapperProvider, currentUserLeaderMapperProvider, rewardMapperProvider, timeFrameMapperProvider, toastMapperProvider);
  }
}
