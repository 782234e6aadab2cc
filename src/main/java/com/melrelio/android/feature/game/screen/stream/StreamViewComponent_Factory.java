/*
 * Holds the four providers that StreamViewComponent_Factory_Impl reads each time it builds a
 * StreamViewComponent: application properties, an error delegate, a rendering-timeout monitor and
 * remote configuration.
 */
package com.melrelio.android.feature.game.screen.stream;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.domain.ApplicationProperties;
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor;
import com.melrelio.tools.RemoteConfig;

import javax.inject.Provider;

public final class StreamViewComponent_Factory {
  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  /**
   * Supplies the StreamRenderingTimeoutErrorMonitor, whatever its name says; the Impl passes its
   * value as the monitor argument.
   */
  public final Provider<StreamRenderingTimeoutErrorMonitor> traceProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public StreamViewComponent_Factory(
      Provider<ApplicationProperties> applicationPropertiesProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<StreamRenderingTimeoutErrorMonitor> traceProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.applicationPropertiesProvider = applicationPropertiesProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.traceProvider = traceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }
}
