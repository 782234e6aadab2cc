/*
 * Builds an EventItemMapper from a cover media mapper, a venue mapper and a join-game product
 * mapper, three of the seven mappers the event detail factory uses. Providers are stored by the
 * constructor or by create, resolved on each get call, and passed to newInstance, which calls the
 * EventItemMapper constructor.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventItemMapper_Factory implements Factory<EventItemMapper> {
  private final Provider<CoverMediaMapper> coverMediaMapperProvider;

  private final Provider<VenueMapper> venueMapperProvider;

  private final Provider<JoinGameProductMapper> joinGameProductMapperProvider;

  public EventItemMapper_Factory(Provider<CoverMediaMapper> coverMediaMapperProvider,
      Provider<VenueMapper> venueMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider) {
    this.coverMediaMapperProvider = coverMediaMapperProvider;
    this.venueMapperProvider = venueMapperProvider;
    this.joinGameProductMapperProvider = joinGameProductMapperProvider;
  }

  @Override
  public EventItemMapper get() {
    return newInstance(coverMediaMapperProvider.get(), venueMapperProvider.get(), joinGameProductMapperProvider.get());
  }

  public static EventItemMapper_Factory create(
      Provider<CoverMediaMapper> coverMediaMapperProvider,
      Provider<VenueMapper> venueMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider) {
    return new EventItemMapper_Factory(coverMediaMapperProvider, venueMapperProvider, joinGameProductMapperProvider);
  }

  public static EventItemMapper newInstance(CoverMediaMapper coverMediaMapper,
      VenueMapper venueMapper, JoinGameProductMapper joinGameProductMapper) {
    // Callable without any providers, given three concrete mappers in the order cover media,
    // venue, join-game product.
    return new EventItemMapper(coverMediaMapper, venueMapper, joinGameProductMapper);
  }
}
