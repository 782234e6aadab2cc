/*
 * Builds an EventDetailMapper for Dagger from five event mappers, each read from its own provider:
 * goalkeeper, moderator, guest, team leader and video view state. get() resolves all five in that
 * fixed order and passes them to the constructor by position, so the argument order must match the
 * constructor's parameter order. Every get() returns a new mapper; any sharing of the inner
 * mappers comes only from how their providers are scoped.
 */
package com.melrelio.android.feature.game.screen.event.detail.mapper;

import com.melrelio.android.feature.game.screen.event.common.EventGoalKeeperMapper;
import com.melrelio.android.feature.game.screen.event.common.EventGuestMapper;
import com.melrelio.android.feature.game.screen.event.common.EventModeratorMapper;
import com.melrelio.android.feature.game.screen.event.common.EventTeamLeaderMapper;
import com.melrelio.android.feature.game.screen.event.common.EventVideoViewStateMapper;

import javax.inject.Provider;

public final class EventDetailMapper_Factory implements Provider {
   public final Provider<EventGoalKeeperMapper> goalKeeperMapperProvider;

   public final Provider<EventModeratorMapper> moderatorMapperProvider;

   public final Provider<EventGuestMapper> guestMapperProvider;

   public final Provider<EventTeamLeaderMapper> teamLeaderMapperProvider;

   public final Provider<EventVideoViewStateMapper> videoViewStateMapperProvider;

   /**
    * Providers are only stored here, so no mapper is created until get() runs.
    */
   public EventDetailMapper_Factory(Provider<EventGoalKeeperMapper> goalKeeperMapperProvider,
      Provider<EventModeratorMapper> moderatorMapperProvider,
      Provider<EventGuestMapper> guestMapperProvider,
      Provider<EventTeamLeaderMapper> teamLeaderMapperProvider,
      Provider<EventVideoViewStateMapper> videoViewStateMapperProvider) {
    this.goalKeeperMapperProvider = goalKeeperMapperProvider;
    this.moderatorMapperProvider = moderatorMapperProvider;
    this.guestMapperProvider = guestMapperProvider;
    this.teamLeaderMapperProvider = teamLeaderMapperProvider;
    this.videoViewStateMapperProvider = videoViewStateMapperProvider;
  }

  @Override
  public Object get() {
    // Every dependency is requested before construction, so if any provider throws, the error
    // surfaces here and no EventDetailMapper is built.
    EventGoalKeeperMapper goalKeeperMapper = goalKeeperMapperProvider.get();
    EventModeratorMapper moderatorMapper = moderatorMapperProvider.get();
    EventGuestMapper guestMapper = guestMapperProvider.get();
    EventTeamLeaderMapper teamLeaderMapper = teamLeaderMapperProvider.get();
    EventVideoViewStateMapper videoViewStateMapper = videoViewStateMapperProvider.get();
    // Arguments are positional; keep them in the same order as the EventDetailMapper constructor's
    // parameters when adding or removing a mapper.
    return new EventDetailMapper(goalKeeperMapper, moderatorMapper, guestMapper, teamLeaderMapper, videoViewStateMapper);
  }
}
