/*
 * Makes a new LeaderItemViewMapper on each get, resolving three dependencies up front: the
 * application Context and two leader mappers, one for common users and one for the current user.
 * All three are fetched eagerly when the mapper is built, not wrapped lazily.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item;

import android.content.Context;

import com.melrelio.android.screen.game.eventDetail.leaders.item.leader.EventDetailLeadCommonUserMapper;
import com.melrelio.android.screen.game.eventDetail.leaders.item.leader.EventDetailLeaderCurrentUserMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderItemViewMapper_Factory implements Factory {
  public final Provider<Context> appContextProvider;

  public final Provider<EventDetailLeadCommonUserMapper> leaderMapperProvider;

  public final Provider<EventDetailLeaderCurrentUserMapper> currentUserLeaderMapperProvider;

  public LeaderItemViewMapper_Factory(Provider<Context> appContextProvider,
      Provider<EventDetailLeadCommonUserMapper> leaderMapperProvider,
      Provider<EventDetailLeaderCurrentUserMapper> currentUserLeaderMapperProvider) {
    this.appContextProvider = appContextProvider;
    this.leaderMapperProvider = leaderMapperProvider;
    this.currentUserLeaderMapperProvider = currentUserLeaderMapperProvider;
  }

  @Override
  public Object get() {
    // Each provider is asked once per call, in argument order, so a failing provider stops the
    // mapper from being built.
    return new LeaderItemViewMapper(appContextProvider.get(), leaderMapperProvider.get(), currentUserLeaderMapperProvider.get());
  }
}
