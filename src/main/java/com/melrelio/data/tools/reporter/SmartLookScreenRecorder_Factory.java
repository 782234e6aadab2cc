/*
 * Creates a new SmartLookScreenRecorder on every get() call. The constructor keeps only the
 * provider, so ApplicationProperties is fetched lazily, once per get() call, rather than when the
 * factory is built.
 */
package com.melrelio.data.tools.reporter;

import com.melrelio.domain.ApplicationProperties;

import javax.inject.Provider;

public final class SmartLookScreenRecorder_Factory implements Provider<SmartLookScreenRecorder> {
  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public SmartLookScreenRecorder_Factory(
      Provider<ApplicationProperties> applicationPropertiesProvider) {
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  @Override
  public SmartLookScreenRecorder get() {
    return new SmartLookScreenRecorder(applicationPropertiesProvider.get());
  }
}
