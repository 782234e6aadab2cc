/*
 * Assembles ScoutingCardMapper objects from six dependencies. The constructor or create() stores
 * one provider per dependency, get() draws one value from each, and newInstance passes the six
 * values by position to the ScoutingCardMapper constructor. Nothing is cached here, so each get()
 * repeats all six lookups.
 */
package com.melrelio.data.entity.mapper.game.scouting.card;

import com.melrelio.data.entity.mapper.ImageMediaMapper;

import javax.inject.Provider;

public final class ScoutingCardMapper_Factory implements Provider<ScoutingCardMapper> {
  private final Provider<ScoutingCardQualityMapper> scoutingCardQualityMapperProvider;

  private final Provider<ScoutingUltimateCornerMapper> scoutingUltimateCornerMapperProvider;

  private final Provider<ScoutingCardMediaMapper> scoutingCardMediaMapperProvider;

  private final Provider<ImageMediaMapper> imageMediaMapperProvider;

  private final Provider<ScoutingProgressMapper> scoutingProgressMapperProvider;

  /**
   * Holds the ScoutingGoalkeeperMapper provider; the field name drops the Scouting prefix, but it
   * fills the sixth and last constructor slot.
   */
  private final Provider<ScoutingGoalkeeperMapper> goalkeeperMapperProvider;

  /**
   * Arguments must keep this order, which matches the field list and newInstance. Each type
   * appears only once, so a swap is caught by the compiler rather than at run time.
   */
  public ScoutingCardMapper_Factory(
      Provider<ScoutingCardQualityMapper> scoutingCardQualityMapperProvider,
      Provider<ScoutingUltimateCornerMapper> scoutingUltimateCornerMapperProvider,
      Provider<ScoutingCardMediaMapper> scoutingCardMediaMapperProvider,
      Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<ScoutingProgressMapper> scoutingProgressMapperProvider,
      Provider<ScoutingGoalkeeperMapper> goalkeeperMapperProvider) {
    this.scoutingCardQualityMapperProvider = scoutingCardQualityMapperProvider;
    this.scoutingUltimateCornerMapperProvider = scoutingUltimateCornerMapperProvider;
    this.scoutingCardMediaMapperProvider = scoutingCardMediaMapperProvider;
    this.imageMediaMapperProvider = imageMediaMapperProvider;
    this.scoutingProgressMapperProvider = scoutingProgressMapperProvider;
    this.goalkeeperMapperProvider = goalkeeperMapperProvider;
  }

  /**
   * Providers are queried left to right, quality first and goalkeeper last. Two calls to get()
   * cause twelve provider lookups and return two separate ScoutingCardMapper objects.
   */
  @Override
  public ScoutingCardMapper get() {
    return newInstance(scoutingCardQualityMapperProvider.get(), scoutingUltimateCornerMapperProvider.get(), scoutingCardMediaMapperProvider.get(), imageMediaMapperProvider.get(), scoutingProgressMapperProvider.get(), goalkeeperMapperProvider.get());
  }

  public static ScoutingCardMapper_Factory create(
      Provider<ScoutingCardQualityMapper> scoutingCardQualityMapperProvider,
      Provider<ScoutingUltimateCornerMapper> scoutingUltimateCornerMapperProvider,
      Provider<ScoutingCardMediaMapper> scoutingCardMediaMapperProvider,
      Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<ScoutingProgressMapper> scoutingProgressMapperProvider,
      Provider<ScoutingGoalkeeperMapper> goalkeeperMapperProvider) {
    return new ScoutingCardMapper_Factory(scoutingCardQualityMapperProvider, scoutingUltimateCornerMapperProvider, scoutingCardMediaMapperProvider, imageMediaMapperProvider, scoutingProgressMapperProvider, goalkeeperMapperProvider);
  }

  /**
   * Lets callers who already hold the six mappers build a ScoutingCardMapper directly, without any
   * provider. get() routes through here, so both paths build it the same way.
   */
  public static ScoutingCardMapper newInstance(ScoutingCardQualityMapper scoutingCardQualityMapper,
      ScoutingUltimateCornerMapper scoutingUltimateCornerMapper,
      ScoutingCardMediaMapper scoutingCardMediaMapper, ImageMediaMapper imageMediaMapper,
      ScoutingProgressMapper scoutingProgressMapper,
      ScoutingGoalkeeperMapper goalkeeperMapper) {
    return new ScoutingCardMapper(scoutingCardQualityMapper, scoutingUltimateCornerMapper, scoutingCardMediaMapper, imageMediaMapper, scoutingProgressMapper, goalkeeperMapper);
  }
}
