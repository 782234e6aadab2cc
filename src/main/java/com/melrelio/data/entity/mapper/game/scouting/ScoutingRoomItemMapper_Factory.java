/*
 * Builds ScoutingRoomItemMapper objects on demand for javax.inject. The constructor stores two
 * providers, get() pulls one ImageMediaMapper and one JoinGameProductMapper from them, and
 * newInstance passes both to the mapper constructor.
 */
package com.melrelio.data.entity.mapper.game.scouting;

import com.melrelio.data.entity.mapper.ImageMediaMapper;
import com.melrelio.data.entity.mapper.game.JoinGameProductMapper;

import javax.inject.Provider;

public final class ScoutingRoomItemMapper_Factory implements Provider<ScoutingRoomItemMapper> {
  private final Provider<ImageMediaMapper> imageMediaMapperProvider;

  private final Provider<JoinGameProductMapper> joinGameProductMapperProvider;

  public ScoutingRoomItemMapper_Factory(Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider) {
    this.imageMediaMapperProvider = imageMediaMapperProvider;
    this.joinGameProductMapperProvider = joinGameProductMapperProvider;
  }

  /**
   * Every call asks both providers again and returns a new mapper, so two calls give two distinct
   * objects. The image provider is queried before the product one because Java evaluates arguments
   * left to right.
   */
  @Override
  public ScoutingRoomItemMapper get() {
    return newInstance(imageMediaMapperProvider.get(), joinGameProductMapperProvider.get());
  }

  public static ScoutingRoomItemMapper_Factory create(
      Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<JoinGameProductMapper> joinGameProductMapperProvider) {
    return new ScoutingRoomItemMapper_Factory(imageMediaMapperProvider, joinGameProductMapperProvider);
  }

  public static ScoutingRoomItemMapper newInstance(ImageMediaMapper imageMediaMapper,
      JoinGameProductMapper joinGameProductMapper) {
    return new ScoutingRoomItemMapper(imageMediaMapper, joinGameProductMapper);
  }
}
