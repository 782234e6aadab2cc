/*
 * Supplies StreamViewComponent_AssistedFactory to the dependency graph, passing along its three
 * providers unresolved.
 */
package com.melrelio.android.screen.game.stream;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.data.ApplicationProperties;
import com.melrelio.domain.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<Logger> remoteLoggerProvider;

  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public StreamViewComponent_AssistedFactory_Factory(Provider<Logger> remoteLoggerProvider,
      Provider<ApplicationProperties> applicationPropertiesProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  @Override
  public Object get() {
    // The providers are handed over rather than resolved with get. This defers resolving the
    // Logger, ApplicationProperties and ErrorDelegate until a view component is actually created,
    // so building the assisted factory itself never asks for those services.
    return new StreamViewComponent_AssistedFactory(remoteLoggerProvider, applicationPropertiesProvider, errorDelegateProvider);
  }
}
