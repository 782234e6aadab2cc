/*
 * Creates StreamViewComponent instances by combining the arguments of each call (view binding,
 * state emitter, action consumer) with three injected services: a Logger, the
 * ApplicationProperties and an ErrorDelegate. Providers are kept instead of values, so the
 * services are resolved at each create call rather than when this factory is built.
 */
package com.melrelio.android.screen.game.stream;

import com.melrelio.android.databinding.CompStreamBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.StateEmitter;
import com.melrelio.data.ApplicationProperties;
import com.melrelio.domain.Logger;

import javax.inject.Provider;

public final class StreamViewComponent_AssistedFactory implements StreamViewComponent.Factory {
  public final Provider<Logger> remoteLogger;

  public final Provider<ApplicationProperties> applicationProperties;

  public final Provider<ErrorDelegate> errorDelegate;

  public StreamViewComponent_AssistedFactory(Provider<Logger> remoteLogger,
      Provider<ApplicationProperties> applicationProperties, Provider<ErrorDelegate> errorDelegate) {
    this.remoteLogger = remoteLogger;
    this.applicationProperties = applicationProperties;
    this.errorDelegate = errorDelegate;
  }

  @Override
  public StreamViewComponent create(CompStreamBinding binding,
      StateEmitter<StreamViewState> stateEmitter,
      ActionConsumer<? super StreamAction> actionConsumer) {
    // The three injected values follow the caller's arguments in the constructor call, so any
    // change to StreamViewComponent's parameter list must be mirrored here.
    return new StreamViewComponent(binding, stateEmitter, actionConsumer, remoteLogger.get(), applicationProperties.get(), errorDelegate.get());
  }
}
