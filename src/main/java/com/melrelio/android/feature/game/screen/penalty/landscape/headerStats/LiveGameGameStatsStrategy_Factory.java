/*
 * Raw Provider whose get builds a new LiveGameGameStatsStrategy each time, passing it the
 * RemoteConfig its provider returns at that moment.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.headerStats;

import com.melrelio.tools.RemoteConfig;

import javax.inject.Provider;

public final class LiveGameGameStatsStrategy_Factory implements Provider {
  public final Provider<RemoteConfig> remoteConfigProvider;

  public LiveGameGameStatsStrategy_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    RemoteConfig remoteConfig = remoteConfigProvider.get();
    return new LiveGameGameStatsStrategy(remoteConfig);
  }
}
