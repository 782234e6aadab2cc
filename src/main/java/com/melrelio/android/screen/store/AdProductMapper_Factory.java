/*
 * Creates an AdProductMapper from the RemoteConfig supplied by the graph. Unlike the assisted
 * factories, get resolves its provider immediately, and each call builds a new mapper around
 * whatever RemoteConfig the provider returns.
 */
package com.melrelio.android.screen.store;

import com.melrelio.domain.shared.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdProductMapper_Factory implements Factory<AdProductMapper> {
  public final Provider<RemoteConfig> remoteConfigProvider;

  public AdProductMapper_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AdProductMapper get() {
    return new AdProductMapper(remoteConfigProvider.get());
  }
}
