/*
 * Supplies a new LeaderboardStateHolder on each get(), passing it the LeaderboardSource.Factory
 * obtained from its single provider at that moment.
 */
package com.melrelio.android.screen.home.leaderboard;

import javax.inject.Provider;

public final class LeaderboardStateHolder_Factory implements Provider {
  public final Provider<LeaderboardSource.Factory> leaderboardSourceFactoryProvider;

  public LeaderboardStateHolder_Factory(
      Provider<LeaderboardSource.Factory> leaderboardSourceFactoryProvider) {
    this.leaderboardSourceFactoryProvider = leaderboardSourceFactoryProvider;
  }

  @Override
  public Object get() {
    return new LeaderboardStateHolder(leaderboardSourceFactoryProvider.get());
  }
}
