/*
 * Supplies a ScoutingGameWithCardViewStateMapper by taking one card mapper and one progress mapper
 * from the two stored providers and passing them to its constructor.
 */
package com.melrelio.android.feature.game.screen.scouting.mapper;

import javax.inject.Provider;

public final class ScoutingGameWithCardViewStateMapper_Factory implements Provider {
  public final Provider<ScoutingCardViewStateMapper> cardMapperProvider;

  public final Provider<ScoutingProgressViewStateMapper> scoutingProgressViewStateMapperProvider;

  public ScoutingGameWithCardViewStateMapper_Factory(Provider<ScoutingCardViewStateMapper> cardMapperProvider,
      Provider<ScoutingProgressViewStateMapper> scoutingProgressViewStateMapperProvider) {
    this.cardMapperProvider = cardMapperProvider;
    this.scoutingProgressViewStateMapperProvider = scoutingProgressViewStateMapperProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every get call, so whether each mapper is new or shared
    // depends on how that provider is bound. The card mapper goes first.
    return new ScoutingGameWithCardViewStateMapper(cardMapperProvider.get(), scoutingProgressViewStateMapperProvider.get());
  }
}
