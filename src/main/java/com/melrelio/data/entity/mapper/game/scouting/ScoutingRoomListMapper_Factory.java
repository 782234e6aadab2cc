/*
 * Supplies ScoutingRoomListMapper objects: each get() takes one ScoutingRoomItemMapper from the
 * stored provider and hands it to newInstance.
 */
package com.melrelio.data.entity.mapper.game.scouting;

import javax.inject.Provider;

public final class ScoutingRoomListMapper_Factory implements Provider<ScoutingRoomListMapper> {
  private final Provider<ScoutingRoomItemMapper> scoutingRoomItemMapperProvider;

  public ScoutingRoomListMapper_Factory(
      Provider<ScoutingRoomItemMapper> scoutingRoomItemMapperProvider) {
    this.scoutingRoomItemMapperProvider = scoutingRoomItemMapperProvider;
  }

  /**
   * A null provider passed to the constructor or create() is stored as is. It only fails here,
   * with a NullPointerException, when get() is first called.
   */
  @Override
  public ScoutingRoomListMapper get() {
    return newInstance(scoutingRoomItemMapperProvider.get());
  }

  public static ScoutingRoomListMapper_Factory create(
      Provider<ScoutingRoomItemMapper> scoutingRoomItemMapperProvider) {
    return new ScoutingRoomListMapper_Factory(scoutingRoomItemMapperProvider);
  }

  public static ScoutingRoomListMapper newInstance(ScoutingRoomItemMapper scoutingRoomItemMapper) {
    return new ScoutingRoomListMapper(scoutingRoomItemMapper);
  }
}
