/*
 * Creates an UpcomingEventItemMapper on each get() call, giving it the ApplicationProperties
 * resolved from the stored provider at that moment.
 */
package com.melrelio.android.screen.common.view.event.mapper;

import com.melrelio.domain.ApplicationProperties;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpcomingEventItemMapper_Factory implements Provider {
  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public UpcomingEventItemMapper_Factory(
      Provider<ApplicationProperties> applicationPropertiesProvider) {
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  @Override
  public Object get() {
    // This factory has no InstanceHolder singleton because each one wraps its own provider.
    return new UpcomingEventItemMapper(applicationPropertiesProvider.get());
  }
}
