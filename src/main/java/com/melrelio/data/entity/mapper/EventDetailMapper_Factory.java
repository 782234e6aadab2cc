/*
 * Wires an EventDetailMapper from seven sub-mappers covering cover media, venue, goalkeeper,
 * moderator, guest, join-game product and video data. The constructor and static create both store
 * the seven providers. get resolves each of them and delegates to newInstance, which can also be
 * called directly with already-built mappers. Because get pulls from the providers each time,
 * every call yields a new EventDetailMapper wired with whatever those providers return at that
 * moment.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailMapper_Factory implements Factory<EventDetailMapper> {
  private final Provider<CoverMediaMapper> coverMediaMapperProvider;

  private final Provider<VenueMapper> venueMapperProvider;

  private final Provider<GoalKeeperMapper> goalKeeperMapperProvider;

  private final Provider<ModeratorMapper> moderatorMapperProvider;

  private final Provider<GuestMapper> guestMapperProvider;

  private final Provider<JoinGameProductMapper> joinGameProductMapperProvider;

  private final Provider<VideoMapper> videoMapperProvider;

  public EventDetailMapper_Factory(Provider<CoverMediaMapper> coverMediaMapperProvider,
      Provider<VenueMapper> venueMapperProvider,
      Provider<GoalKeeperMapper> goalKeeperMapperProvider,
      Provider<ModeratorMapper> moderatorMapperProvider,
      Provider<GuestMapper> guestMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider,
      Provider<VideoMapper> videoMapperProvider) {
    this.coverMediaMapperProvider = coverMediaMapperProvider;
    this.venueMapperProvider = venueMapperProvider;
    this.goalKeeperMapperProvider = goalKeeperMapperProvider;
    this.moderatorMapperProvider = moderatorMapperProvider;
    this.guestMapperProvider = guestMapperProvider;
    this.joinGameProductMapperProvider = joinGameProductMapperProvider;
    this.videoMapperProvider = videoMapperProvider;
  }

  @Override
  public EventDetailMapper get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order,
    // from cover media through video.
    return newInstance(coverMediaMapperProvider.get(), venueMapperProvider.get(), goalKeeperMapperProvider.get(), moderatorMapperProvider.get(), guestMapperProvider.get(), joinGameProductMapperProvider.get(), videoMapperProvider.get());
  }

  /**
   * Static alternative to the constructor with an identical parameter list. It performs no checks,
   * so a null provider only surfaces as an exception when get calls it.
   */
  public static EventDetailMapper_Factory create(
      Provider<CoverMediaMapper> coverMediaMapperProvider,
      Provider<VenueMapper> venueMapperProvider,
      Provider<GoalKeeperMapper> goalKeeperMapperProvider,
      Provider<ModeratorMapper> moderatorMapperProvider,
      Provider<GuestMapper> guestMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider,
      Provider<VideoMapper> videoMapperProvider) {
    return new EventDetailMapper_Factory(coverMediaMapperProvider, venueMapperProvider, goalKeeperMapperProvider, moderatorMapperProvider, guestMapperProvider, joinGameProductMapperProvider, videoMapperProvider);
  }

  /**
   * Bypasses the providers entirely, letting a caller supply ready mapper instances; the parameter
   * order mirrors the EventDetailMapper constructor.
   */
  public static EventDetailMapper newInstance(CoverMediaMapper coverMediaMapper,
      VenueMapper venueMapper, GoalKeeperMapper goalKeeperMapper, ModeratorMapper moderatorMapper,
      GuestMapper guestMapper, JoinGameProductMapper joinGameProductMapper,
      VideoMapper videoMapper) {
    return new EventDetailMapper(coverMediaMapper, venueMapper, goalKeeperMapper, moderatorMapper, guestMapper, joinGameProductMapper, videoMapper);
  }
}
