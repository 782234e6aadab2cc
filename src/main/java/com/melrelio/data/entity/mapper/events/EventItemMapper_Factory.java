/*
 * Supplies EventItemMapper instances from five providers for image media, venue, join-game
 * product, team and remote-config collaborators. The providers are stored untouched at
 * construction and only resolved inside get, which passes their values to newInstance; newInstance
 * alone builds the mapper and can be called directly with ready dependencies.
 */
package com.melrelio.data.entity.mapper.events;

import com.melrelio.data.entity.mapper.ImageMediaMapper;
import com.melrelio.data.entity.mapper.VenueMapper;
import com.melrelio.data.entity.mapper.game.JoinGameProductMapper;
import com.melrelio.data.entity.mapper.game.rivals.TeamMapper;
import com.melrelio.tools.RemoteConfig;

import javax.inject.Provider;

public final class EventItemMapper_Factory implements Provider<EventItemMapper> {
  private final Provider<ImageMediaMapper> imageMediaMapperProvider;

  private final Provider<VenueMapper> venueMapperProvider;

  private final Provider<JoinGameProductMapper> joinGameProductMapperProvider;

  private final Provider<TeamMapper> teamMapperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public EventItemMapper_Factory(Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<VenueMapper> venueMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider,
      Provider<TeamMapper> teamMapperProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.imageMediaMapperProvider = imageMediaMapperProvider;
    this.venueMapperProvider = venueMapperProvider;
    this.joinGameProductMapperProvider = joinGameProductMapperProvider;
    this.teamMapperProvider = teamMapperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public EventItemMapper get() {
    // Every call re-queries all five providers in declaration order and returns a new mapper, with
    // nothing kept between calls; a null provider or a failing provider stops the call here.
    return newInstance(imageMediaMapperProvider.get(), venueMapperProvider.get(), joinGameProductMapperProvider.get(), teamMapperProvider.get(), remoteConfigProvider.get());
  }

  public static EventItemMapper_Factory create(Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<VenueMapper> venueMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider,
      Provider<TeamMapper> teamMapperProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new EventItemMapper_Factory(imageMediaMapperProvider, venueMapperProvider, joinGameProductMapperProvider, teamMapperProvider, remoteConfigProvider);
  }

  public static EventItemMapper newInstance(ImageMediaMapper imageMediaMapper,
      VenueMapper venueMapper, JoinGameProductMapper joinGameProductMapper, TeamMapper teamMapper,
      RemoteConfig remoteConfig) {
    // Parameter order mirrors the EventItemMapper constructor, so a signature change there needs
    // matching edits in get and create.
    return new EventItemMapper(imageMediaMapper, venueMapper, joinGameProductMapper, teamMapper, remoteConfig);
  }
}
