/*
 * Builds a LiveGamePenaltyViewStateFactory on demand, passing it the one stats-strategy dependency
 * it takes from the stored provider each time get is called.
 */
package com.melrelio.android.feature.game.screen.penalty.viewState;

import com.melrelio.android.feature.game.screen.penalty.landscape.headerStats.LiveGameGameStatsStrategy;

import javax.inject.Provider;

public final class LiveGamePenaltyViewStateFactory_Factory implements Provider {
  public final Provider<LiveGameGameStatsStrategy> liveGameGameStatsStrategyProvider;

  public LiveGamePenaltyViewStateFactory_Factory(
      Provider<LiveGameGameStatsStrategy> liveGameGameStatsStrategyProvider) {
    this.liveGameGameStatsStrategyProvider = liveGameGameStatsStrategyProvider;
  }

  @Override
  public Object get() {
    // Each call asks the strategy provider again and returns a new view-state factory, so this
    // class caches nothing between calls.
    return new LiveGamePenaltyViewStateFactory(liveGameGameStatsStrategyProvider.get());
  }
}
