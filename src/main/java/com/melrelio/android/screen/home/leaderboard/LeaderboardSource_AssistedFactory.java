/*
 * Builds LeaderboardSource instances for a given event. It mixes two caller values, the event id
 * and an action consumer, with eight injected dependencies: a Context, the leaderboard repository
 * and six mappers for top leaders, common leaders, the current user, rewards, time frames and
 * toasts. The constructor only stores the providers, and create resolves all eight and hands them
 * over in one constructor call.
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

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeaderboardSource_AssistedFactory implements LeaderboardSource.Factory {
  public final Provider<Context> appContext;

  public final Provider<LeaderboardRepository> leaderboardRepository;

  public final Provider<TopLeaderMapper> topLeaderMapper;

  public final Provider<CommonLeaderMapper> leaderMapper;

  public final Provider<CurrentUserLeaderMapper> currentUserLeaderMapper;

  public final Provider<LeaderboardRewardMapper> rewardMapper;

  public final Provider<TimeFrameMapper> timeFrameMapper;

  public final Provider<ToastMapper> toastMapper;

  public LeaderboardSource_AssistedFactory(Provider<Context> appContext,
      Provider<LeaderboardRepository> leaderboardRepository,
      Provider<TopLeaderMapper> topLeaderMapper, Provider<CommonLeaderMapper> leaderMapper,
      Provider<CurrentUserLeaderMapper> currentUserLeaderMapper,
      Provider<LeaderboardRewardMapper> rewardMapper, Provider<TimeFrameMapper> timeFrameMapper,
      Provider<ToastMapper> toastMapper) {
    this.appContext = appContext;
    this.leaderboardRepository = leaderboardRepository;
    this.topLeaderMapper = topLeaderMapper;
    this.leaderMapper = leaderMapper;
    this.currentUserLeaderMapper = currentUserLeaderMapper;
    this.rewardMapper = rewardMapper;
    this.timeFrameMapper = timeFrameMapper;
    this.toastMapper = toastMapper;
  }

  // eventId is a boxed Long, so a null id reaches LeaderboardSource unchanged; nothing here checks
  // it.
  @Override
  public LeaderboardSource create(Long eventId, ActionConsumer<? super LeaderboardAction> actionConsumer) {
    // Arguments follow the constructor order, with the caller values first and then the context,
    // the repository and the mappers in field order. All eight providers are resolved once per
    // call, so each source gets whatever its providers hand out at that moment.
    return new LeaderboardSource(eventId, actionConsumer, appContext.get(), leaderboardRepository.get(), topLeaderMapper.get(), leaderMapper.get(), currentUserLeaderMapper.get(), rewardMapper.get(), timeFrameMapper.get(), toastMapper.get());
  }
}
