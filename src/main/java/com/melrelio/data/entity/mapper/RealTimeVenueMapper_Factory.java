/*
 * Builds RealTimeVenueMapper objects that depend on a GameInEventModelMapper from the game
 * subpackage, taken from the stored provider each time get() is called.
 */
package com.melrelio.data.entity.mapper;

import com.melrelio.data.entity.mapper.game.GameInEventModelMapper;

import javax.inject.Provider;

public final class RealTimeVenueMapper_Factory implements Provider {
  private final Provider<GameInEventModelMapper> gameModelMapperProvider;

  public RealTimeVenueMapper_Factory(Provider<GameInEventModelMapper> gameModelMapperProvider) {
    this.gameModelMapperProvider = gameModelMapperProvider;
  }

  @Override
  public RealTimeVenueMapper get() {
    return newInstance(gameModelMapperProvider.get());
  }

  /**
   * Creates a fresh factory around the given provider and caches nothing, so two calls give two
   * independent factories.
   */
  public static RealTimeVenueMapper_Factory create(
      Provider<GameInEventModelMapper> gameModelMapperProvider) {
    return new RealTimeVenueMapper_Factory(gameModelMapperProvider);
  }

  public static RealTimeVenueMapper newInstance(GameInEventModelMapper gameModelMapper) {
    return new RealTimeVenueMapper(gameModelMapper);
  }
}
