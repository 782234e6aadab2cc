/*
 * Builds EventDetailMapper instances from nine injected providers, one per constructor dependency.
 * The constructor and create only store the providers and call none of them, so no dependency is
 * resolved until get runs. get then pulls one value from each provider and passes them to
 * newInstance, which calls the mapper constructor. Callers that already hold the nine
 * collaborators can call newInstance directly and skip the providers altogether.
 */
package com.melrelio.data.entity.mapper.event;

import com.melrelio.data.entity.mapper.EventGoalKeeperMapper;
import com.melrelio.data.entity.mapper.EventGuestMapper;
import com.melrelio.data.entity.mapper.EventModeratorMapper;
import com.melrelio.data.entity.mapper.ImageMediaMapper;
import com.melrelio.data.entity.mapper.VenueMapper;
import com.melrelio.data.entity.mapper.YoutubeVideoMapper;
import com.melrelio.data.entity.mapper.game.JoinGameProductMapper;
import com.melrelio.data.entity.mapper.game.rivals.TeamMapper;
import com.melrelio.tools.RemoteConfig;

import javax.inject.Provider;

public final class EventDetailMapper_Factory implements Provider<EventDetailMapper> {
  private final Provider<ImageMediaMapper> imageMediaMapperProvider;

  private final Provider<VenueMapper> venueMapperProvider;

  private final Provider<EventGoalKeeperMapper> eventGoalKeeperMapperProvider;

  private final Provider<EventModeratorMapper> eventModeratorMapperProvider;

  private final Provider<EventGuestMapper> eventGuestMapperProvider;

  private final Provider<JoinGameProductMapper> joinGameProductMapperProvider;

  private final Provider<YoutubeVideoMapper> youtubeVideoMapperProvider;

  private final Provider<TeamMapper> teamMapperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public EventDetailMapper_Factory(Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<VenueMapper> venueMapperProvider,
      Provider<EventGoalKeeperMapper> eventGoalKeeperMapperProvider,
      Provider<EventModeratorMapper> eventModeratorMapperProvider,
      Provider<EventGuestMapper> eventGuestMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider,
      Provider<YoutubeVideoMapper> youtubeVideoMapperProvider,
      Provider<TeamMapper> teamMapperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // The providers are stored as given with no null check, so a null provider is only noticed as
    // a NullPointerException when get dereferences it.
    this.imageMediaMapperProvider = imageMediaMapperProvider;
    this.venueMapperProvider = venueMapperProvider;
    this.eventGoalKeeperMapperProvider = eventGoalKeeperMapperProvider;
    this.eventModeratorMapperProvider = eventModeratorMapperProvider;
    this.eventGuestMapperProvider = eventGuestMapperProvider;
    this.joinGameProductMapperProvider = joinGameProductMapperProvider;
    this.youtubeVideoMapperProvider = youtubeVideoMapperProvider;
    this.teamMapperProvider = teamMapperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public EventDetailMapper get() {
    // Each call asks all nine providers again and returns a fresh EventDetailMapper; this class
    // caches nothing, so whether collaborators are shared between mappers depends only on what
    // each provider hands back. The providers are queried left to right, and an exception from any
    // of them ends the call before a mapper is built.
    return newInstance(imageMediaMapperProvider.get(), venueMapperProvider.get(), eventGoalKeeperMapperProvider.get(), eventModeratorMapperProvider.get(), eventGuestMapperProvider.get(), joinGameProductMapperProvider.get(), youtubeVideoMapperProvider.get(), teamMapperProvider.get(), remoteConfigProvider.get());
  }

  public static EventDetailMapper_Factory create(
      Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<VenueMapper> venueMapperProvider,
      Provider<EventGoalKeeperMapper> eventGoalKeeperMapperProvider,
      Provider<EventModeratorMapper> eventModeratorMapperProvider,
      Provider<EventGuestMapper> eventGuestMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider,
      Provider<YoutubeVideoMapper> youtubeVideoMapperProvider,
      Provider<TeamMapper> teamMapperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Static counterpart of the constructor: it wraps the providers without resolving any of them,
    // so creating the factory never builds a collaborator.
    return new EventDetailMapper_Factory(imageMediaMapperProvider, venueMapperProvider, eventGoalKeeperMapperProvider, eventModeratorMapperProvider, eventGuestMapperProvider, joinGameProductMapperProvider, youtubeVideoMapperProvider, teamMapperProvider, remoteConfigProvider);
  }

  public static EventDetailMapper newInstance(ImageMediaMapper imageMediaMapper,
      VenueMapper venueMapper, EventGoalKeeperMapper eventGoalKeeperMapper,
      EventModeratorMapper eventModeratorMapper, EventGuestMapper eventGuestMapper,
      JoinGameProductMapper joinGameProductMapper, YoutubeVideoMapper youtubeVideoMapper,
      TeamMapper teamMapper, RemoteConfig remoteConfig) {
    // Arguments go through in the order received, so any change to the EventDetailMapper
    // constructor has to be mirrored here, in get, in create and in the constructor of this class.
    return new EventDetailMapper(imageMediaMapper, venueMapper, eventGoalKeeperMapper, eventModeratorMapper, eventGuestMapper, joinGameProductMapper, youtubeVideoMapper, teamMapper, remoteConfig);
  }
}
