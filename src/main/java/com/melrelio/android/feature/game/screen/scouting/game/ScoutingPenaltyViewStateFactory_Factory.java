/*
 * Provides ScoutingPenaltyViewStateFactory objects, each built with the scouting stats strategy
 * taken from the stored provider, in the same way as the live-game penalty factory.
 */
package com.melrelio.android.feature.game.screen.scouting.game;

import com.melrelio.android.feature.game.screen.scouting.game.headerStats.ScoutingGameStatsStrategy;

import javax.inject.Provider;

public final class ScoutingPenaltyViewStateFactory_Factory implements Provider {
  public final Provider<ScoutingGameStatsStrategy> scoutingGameGameStatsStrategyProvider;

  public ScoutingPenaltyViewStateFactory_Factory(
      Provider<ScoutingGameStatsStrategy> scoutingGameGameStatsStrategyProvider) {
    this.scoutingGameGameStatsStrategyProvider = scoutingGameGameStatsStrategyProvider;
  }

  @Override
  public Object get() {
    // Returns a new instance on each get and asks the strategy provider every time.
    return new ScoutingPenaltyViewStateFactory(scoutingGameGameStatsStrategyProvider.get());
  }
}
