/*
 * Provides ScoutingCardMediaMapper objects, each built around an ImageMediaMapper that get()
 * fetches from the stored provider at call time rather than when the factory is constructed.
 */
package com.melrelio.data.entity.mapper.game.scouting.card;

import com.melrelio.data.entity.mapper.ImageMediaMapper;

import javax.inject.Provider;

public final class ScoutingCardMediaMapper_Factory implements Provider<ScoutingCardMediaMapper> {
  private final Provider<ImageMediaMapper> imageMediaMapperProvider;

  public ScoutingCardMediaMapper_Factory(Provider<ImageMediaMapper> imageMediaMapperProvider) {
    this.imageMediaMapperProvider = imageMediaMapperProvider;
  }

  /**
   * Each call returns a new mapper. Whether two mappers share one ImageMediaMapper depends only on
   * what the provider returns.
   */
  @Override
  public ScoutingCardMediaMapper get() {
    return newInstance(imageMediaMapperProvider.get());
  }

  public static ScoutingCardMediaMapper_Factory create(
      Provider<ImageMediaMapper> imageMediaMapperProvider) {
    return new ScoutingCardMediaMapper_Factory(imageMediaMapperProvider);
  }

  public static ScoutingCardMediaMapper newInstance(ImageMediaMapper imageMediaMapper) {
    return new ScoutingCardMediaMapper(imageMediaMapper);
  }
}
