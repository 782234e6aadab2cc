/*
 * Builds StreamViewComponent instances from per-screen arguments (component owner, view binding,
 * action consumer and stream provider) plus four dependencies taken from
 * StreamViewComponent_Factory's providers. The static create wraps one Impl in a provider, so
 * consumers receive a single factory object. Each create call on that object assembles a new
 * component.
 */
package com.melrelio.android.feature.game.screen.stream;

import com.melrelio.android.feature.game.databinding.CompStreamBinding;
import com.melrelio.android.feature.game.screen.stream.player.StreamProvider;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import com.melrelio.domain.ApplicationProperties;
import com.melrelio.domain.analytics.performance.StreamRenderingTimeoutErrorMonitor;
import com.melrelio.tools.RemoteConfig;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class StreamViewComponent_Factory_Impl implements StreamViewComponent.Factory {
  public final StreamViewComponent_Factory delegateFactory;

  public StreamViewComponent_Factory_Impl(StreamViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Fetches properties, error delegate, monitor and config once per call, then passes the four
   * caller arguments ahead of them to the constructor. The consumer may accept any supertype of
   * StreamAction.
   */
  @Override
  public StreamViewComponent create(ComponentOwner owner, CompStreamBinding binding,
      ActionConsumer<? super StreamAction> consumer, StreamProvider streamProvider) {
    ApplicationProperties properties = delegateFactory.applicationPropertiesProvider.get();
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    StreamRenderingTimeoutErrorMonitor monitor = delegateFactory.traceProvider.get();
    RemoteConfig config = delegateFactory.remoteConfigProvider.get();
    return new StreamViewComponent(owner, binding, consumer, streamProvider, properties,
        errorDelegate, monitor, config);
  }

  public static Provider<StreamViewComponent.Factory> create(StreamViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new StreamViewComponent_Factory_Impl(delegateFactory));
  }
}
