/*
 * Creates a new NotificationManager on each get call. It passes the Application and the
 * ApplicationProperties from the two stored providers, in the order the constructor's parameters
 * expect.
 */
package com.melrelio.android.service.notification;

import android.app.Application;

import com.melrelio.domain.ApplicationProperties;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Provider {
  public final Provider<Application> appProvider;

  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public NotificationManager_Factory(Provider<Application> appProvider,
      Provider<ApplicationProperties> applicationPropertiesProvider) {
    this.appProvider = appProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  @Override
  public Object get() {
    return new NotificationManager(appProvider.get(), applicationPropertiesProvider.get());
  }
}
