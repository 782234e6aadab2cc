/*
 * Builds GoalkeeperCardMapper objects from five injected mapper providers. The constructor and
 * create only store the providers without calling them. Each get call then pulls one instance from
 * every provider and passes them to newInstance in the order quality, ultimate corner, card media,
 * image media, progress. newInstance calls the mapper's constructor with that same argument order.
 * Callers that already hold the five mappers can skip the providers and call newInstance directly.
 */
package com.melrelio.data.entity.mapper.goalkeeper;

import com.melrelio.data.entity.mapper.ImageMediaMapper;
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingCardMediaMapper;
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingCardQualityMapper;
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingProgressMapper;
import com.melrelio.data.entity.mapper.game.scouting.card.ScoutingUltimateCornerMapper;

import javax.inject.Provider;

public final class GoalkeeperCardMapper_Factory implements Provider<GoalkeeperCardMapper> {
  /**
   * Providers are kept instead of mappers, so whether get receives a shared or a new dependency is
   * decided by each provider, not by this factory.
   */
  private final Provider<ScoutingCardQualityMapper> scoutingCardQualityMapperProvider;

  private final Provider<ScoutingUltimateCornerMapper> scoutingUltimateCornerMapperProvider;

  private final Provider<ScoutingCardMediaMapper> scoutingCardMediaMapperProvider;

  private final Provider<ImageMediaMapper> imageMediaMapperProvider;

  private final Provider<ScoutingProgressMapper> scoutingProgressMapperProvider;

  public GoalkeeperCardMapper_Factory(
      Provider<ScoutingCardQualityMapper> scoutingCardQualityMapperProvider,
      Provider<ScoutingUltimateCornerMapper> scoutingUltimateCornerMapperProvider,
      Provider<ScoutingCardMediaMapper> scoutingCardMediaMapperProvider,
      Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<ScoutingProgressMapper> scoutingProgressMapperProvider) {
    this.scoutingCardQualityMapperProvider = scoutingCardQualityMapperProvider;
    this.scoutingUltimateCornerMapperProvider = scoutingUltimateCornerMapperProvider;
    this.scoutingCardMediaMapperProvider = scoutingCardMediaMapperProvider;
    this.imageMediaMapperProvider = imageMediaMapperProvider;
    this.scoutingProgressMapperProvider = scoutingProgressMapperProvider;
  }

  @Override
  public GoalkeeperCardMapper get() {
    // All five providers are asked again on every call, so two get calls give two distinct
    // GoalkeeperCardMapper objects, each wired to what its providers returned at that moment.
    return newInstance(scoutingCardQualityMapperProvider.get(), scoutingUltimateCornerMapperProvider.get(), scoutingCardMediaMapperProvider.get(), imageMediaMapperProvider.get(), scoutingProgressMapperProvider.get());
  }

  /**
   * A new factory is built on each call, since it must hold these particular providers rather than
   * sharing one holder instance.
   */
  public static GoalkeeperCardMapper_Factory create(
      Provider<ScoutingCardQualityMapper> scoutingCardQualityMapperProvider,
      Provider<ScoutingUltimateCornerMapper> scoutingUltimateCornerMapperProvider,
      Provider<ScoutingCardMediaMapper> scoutingCardMediaMapperProvider,
      Provider<ImageMediaMapper> imageMediaMapperProvider,
      Provider<ScoutingProgressMapper> scoutingProgressMapperProvider) {
    return new GoalkeeperCardMapper_Factory(scoutingCardQualityMapperProvider, scoutingUltimateCornerMapperProvider, scoutingCardMediaMapperProvider, imageMediaMapperProvider, scoutingProgressMapperProvider);
  }

  public static GoalkeeperCardMapper newInstance(
      ScoutingCardQualityMapper scoutingCardQualityMapper,
      ScoutingUltimateCornerMapper scoutingUltimateCornerMapper,
      ScoutingCardMediaMapper scoutingCardMediaMapper, ImageMediaMapper imageMediaMapper,
      ScoutingProgressMapper scoutingProgressMapper) {
    return new GoalkeeperCardMapper(scoutingCardQualityMapper, scoutingUltimateCornerMapper, scoutingCardMediaMapper, imageMediaMapper, scoutingProgressMapper);
  }
}
