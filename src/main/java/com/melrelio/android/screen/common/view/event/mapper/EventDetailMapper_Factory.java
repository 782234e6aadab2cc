/*
 * Builds EventDetailMapper instances for Dagger from four injected providers. Each get call pulls
 * one value from every provider, in the order goal keeper, moderator, guest and video view state,
 * and passes them to a new EventDetailMapper. Nothing is fetched when the factory itself is
 * constructed.
 */
package com.melrelio.android.screen.common.view.event.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventDetailMapper_Factory implements Factory {
  public final Provider<GoalKeeperMapper> goalKeeperMapperProvider;

  public final Provider<ModeratorMapper> moderatorMapperProvider;

  public final Provider<GuestMapper> guestMapperProvider;

  public final Provider<VideoViewStateMapper> videoViewStateMapperProvider;

  public EventDetailMapper_Factory(Provider<GoalKeeperMapper> goalKeeperMapperProvider,
      Provider<ModeratorMapper> moderatorMapperProvider, Provider<GuestMapper> guestMapperProvider,
      Provider<VideoViewStateMapper> videoViewStateMapperProvider) {
    this.goalKeeperMapperProvider = goalKeeperMapperProvider;
    this.moderatorMapperProvider = moderatorMapperProvider;
    this.guestMapperProvider = guestMapperProvider;
    this.videoViewStateMapperProvider = videoViewStateMapperProvider;
  }

  @Override
  public Object get() {
    return new EventDetailMapper(goalKeeperMapperProvider.get(), moderatorMapperProvider.get(), guestMapperProvider.get(), videoViewStateMapperProvider.get());
  }
}
