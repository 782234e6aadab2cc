/*
 * Supplies AppFeatureFlagProvider instances built from the injected application properties.
 */
package com.melrelio.data.shared;

import com.melrelio.data.ApplicationProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeatureFlagProvider_Factory implements Factory {
  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public AppFeatureFlagProvider_Factory(
      Provider<ApplicationProperties> applicationPropertiesProvider) {
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  @Override
  public Object get() {
    // Each call constructs a new provider, with the properties resolved from the stored Provider
    // at that moment.
    return new AppFeatureFlagProvider(applicationPropertiesProvider.get());
  }
}
