/*
 * Keeps the providers a LeaderboardSource needs besides its per-call arguments: the app context,
 * the leaderboard repository and six item mappers. It has no methods;
 * LeaderboardSource_Factory_Impl reads these public fields and calls get() on each one every time
 * it creates a source. Whatever scoping each provider has therefore decides whether separate
 * sources share an instance.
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

import javax.inject.Provider;

public final class LeaderboardSource_Factory {
  /**
   * Supplies the Context given to each new source, read again on every create call.
   */
  public final Provider<Context> appContextProvider;

  public final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  public final Provider<TopLeaderMapper> topLeaderMapperProvider;

  /**
   * The field name omits "Common", but it supplies CommonLeaderMapper, a different type from the
   * top-leader and current-user mappers held beside it.
   */
  public final Provider<CommonLeaderMapper> leaderMapperProvider;

  public final Provider<CurrentUserLeaderMapper> currentUserLeaderMapperProvider;

  public final Provider<LeaderboardRewardMapper> rewardMapperProvider;

  /**
   * TimeFrameMapper is also the sole dependency of TopLeaderMapper_Factory, so a source can
   * receive one directly and another inside its top-leader mapper.
   */
  public final Provider<TimeFrameMapper> timeFrameMapperProvider;

  public final Provider<ToastMapper> toastMapperProvider;

  public LeaderboardSource_Factory(Provider<Context> appContextProvider,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<TopLeaderMapper> topLeaderMapperProvider,
      Provider<CommonLeaderMapper> leaderMapperProvider,
      Provider<CurrentUserLeaderMapper> currentUserLeaderMapperProvider,
      Provider<LeaderboardRewardMapper> rewardMapperProvider,
      Provider<TimeFrameMapper> timeFrameMapperProvider, Provider<ToastMapper> toastMapperProvider) {
    this.appContextProvider = appContextProvider;
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.topLeaderMapperProvider = topLeaderMapperProvider;
    this.leaderMapperProvider = leaderMapperProvider;
    this.currentUserLeaderMapperProvider = currentUserLeaderMapperProvider;
    this.rewardMapperProvider = rewardMapperProvider;
    this.timeFrameMapperProvider = timeFrameMapperProvider;
    this.toastMapperProvider = toastMapperProvider;
  }
}
