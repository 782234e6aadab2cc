/*
 * Implements LeaderboardSource.Factory by joining two call-time values, an event id and a consumer
 * of leaderboard actions, with eight injected dependencies read from the delegate's providers.
 * Each create call reads every provider once and constructs a new LeaderboardSource. The static
 * create wraps a single Impl in an InstanceFactory, so every injection site receives that same
 * factory object.
 */
package com.melrelio.android.screen.home.leaderboard;

import android.content.Context;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.home.leaderboard.item.leader.CommonLeaderMapper;
import com.melrelio.android.screen.home.leaderboard.item.leader.CurrentUserLeaderMapper;
import com.melrelio.android.screen.home.leaderboard.item.reward.LeaderboardRewardMapper;
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.TimeFrameMapper;
import com.melrelio.android.screen.home.leaderboard.item.toast.ToastMapper;
import com.melrelio.android.screen.home.leaderboard.item.topLeader.TopLeaderMapper;
import com.melrelio.domain.repository.LeaderboardRepository;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class LeaderboardSource_Factory_Impl implements LeaderboardSource.Factory {
  public final LeaderboardSource_Factory delegateFactory;

  public LeaderboardSource_Factory_Impl(LeaderboardSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * eventId is a boxed Long and is not checked, so a null id reaches the LeaderboardSource
   * constructor unchanged.
   */
  @Override
  public LeaderboardSource create(Long eventId,
      ActionConsumer<? super LeaderboardAction> changeTimeFrame) {
    // The delegate is not null-checked, so a null delegate throws NullPointerException on the
    // first provider read below.
    LeaderboardSource_Factory delegateFactory = this.delegateFactory;
    Context appContext = delegateFactory.appContextProvider.get();
    LeaderboardRepository leaderboardRepository = delegateFactory.leaderboardRepositoryProvider.get();
    TopLeaderMapper topLeaderMapper = delegateFactory.topLeaderMapperProvider.get();
    CommonLeaderMapper leaderMapper = delegateFactory.leaderMapperProvider.get();
    CurrentUserLeaderMapper currentUserLeaderMapper = delegateFactory.currentUserLeaderMapperProvider.get();
    LeaderboardRewardMapper rewardMapper = delegateFactory.rewardMapperProvider.get();
    TimeFrameMapper timeFrameMapper = delegateFactory.timeFrameMapperProvider.get();
    ToastMapper toastMapper = delegateFactory.toastMapperProvider.get();
    // Call-time arguments come first, then the injected dependencies in the same order the
    // delegate declares its fields.
    return new LeaderboardSource(eventId, changeTimeFrame, appContext, leaderboardRepository, topLeaderMapper, leaderMapper, currentUserLeaderMapper, rewardMapper, timeFrameMapper, toastMapper);
  }

  public static Provider<LeaderboardSource.Factory> create(LeaderboardSource_Factory delegateFactory) {
    return InstanceFactory.create(new LeaderboardSource_Factory_Impl(delegateFactory));
  }
}
