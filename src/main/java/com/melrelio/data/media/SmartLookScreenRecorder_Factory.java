/*
 * Produces SmartLookScreenRecorder instances, each built from application properties resolved
 * through the single stored provider at get time.
 */
package com.melrelio.data.media;

import com.melrelio.data.ApplicationProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartLookScreenRecorder_Factory implements Factory {
  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public SmartLookScreenRecorder_Factory(
      Provider<ApplicationProperties> applicationPropertiesProvider) {
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  @Override
  public Object get() {
    // A new recorder is constructed on every call, with the properties taken from the provider
    // each time.
    return new SmartLookScreenRecorder(applicationPropertiesProvider.get());
  }
}
