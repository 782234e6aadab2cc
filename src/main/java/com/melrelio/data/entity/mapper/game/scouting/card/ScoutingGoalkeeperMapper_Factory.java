/*
 * Provides ScoutingGoalkeeperMapper objects built around an ImageMediaMapper drawn from the stored
 * provider at each get(), so the provider is not consulted when the factory is made.
 */
package com.melrelio.data.entity.mapper.game.scouting.card;

import com.melrelio.data.entity.mapper.ImageMediaMapper;

import javax.inject.Provider;

public final class ScoutingGoalkeeperMapper_Factory implements Provider<ScoutingGoalkeeperMapper> {
  private final Provider<ImageMediaMapper> imageMediaMapperProvider;

  public ScoutingGoalkeeperMapper_Factory(Provider<ImageMediaMapper> imageMediaMapperProvider) {
    this.imageMediaMapperProvider = imageMediaMapperProvider;
  }

  @Override
  public ScoutingGoalkeeperMapper get() {
    return newInstance(imageMediaMapperProvider.get());
  }

  /**
   * Only wraps the provider. A null provider is accepted here and first fails in get().
   */
  public static ScoutingGoalkeeperMapper_Factory create(
      Provider<ImageMediaMapper> imageMediaMapperProvider) {
    return new ScoutingGoalkeeperMapper_Factory(imageMediaMapperProvider);
  }

  public static ScoutingGoalkeeperMapper newInstance(ImageMediaMapper imageMediaMapper) {
    return new ScoutingGoalkeeperMapper(imageMediaMapper);
  }
}
