/*
 * Builds a LeaderItemViewMapper from three providers: the application Context and two leader
 * mappers, one for common users and one for the current user.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item;

import android.content.Context;

import com.melrelio.android.feature.game.screen.event.leaders.item.leader.EventDetailLeadCommonUserMapper;
import com.melrelio.android.feature.game.screen.event.leaders.item.leader.EventDetailLeaderCurrentUserMapper;

import javax.inject.Provider;

public final class LeaderItemViewMapper_Factory implements Provider {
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
    // Every call queries all three providers in order and returns a new mapper; nothing is cached
    // here. Arguments are passed by position, so the constructor's parameter order must stay
    // context, common-user mapper, current-user mapper.
    return new LeaderItemViewMapper(appContextProvider.get(), leaderMapperProvider.get(), currentUserLeaderMapperProvider.get());
  }
}
