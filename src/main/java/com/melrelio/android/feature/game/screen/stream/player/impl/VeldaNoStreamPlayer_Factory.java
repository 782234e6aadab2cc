/*
 * Supplies a new VeldaNoStreamPlayer on every get, built from application properties and remote
 * configuration read from its two providers.
 */
package com.melrelio.android.feature.game.screen.stream.player.impl;

import com.melrelio.domain.ApplicationProperties;
import com.melrelio.tools.RemoteConfig;

import javax.inject.Provider;

public final class VeldaNoStreamPlayer_Factory implements Provider {
  public final Provider<ApplicationProperties> propertiesProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public VeldaNoStreamPlayer_Factory(Provider<ApplicationProperties> propertiesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.propertiesProvider = propertiesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * The class implements the raw Provider type, so get returns Object and callers must cast to
   * VeldaNoStreamPlayer. Nothing is cached between calls.
   */
  @Override
  public Object get() {
    ApplicationProperties properties = propertiesProvider.get();
    RemoteConfig remoteConfig = remoteConfigProvider.get();
    return new VeldaNoStreamPlayer(properties, remoteConfig);
  }
}
