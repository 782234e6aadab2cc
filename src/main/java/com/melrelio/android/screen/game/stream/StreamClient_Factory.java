/*
 * Produces a StreamClient by resolving a stream repository, the application properties and a
 * StreamComponent factory from injected providers on each get call. The client is given the
 * factory for StreamComponent rather than a built component, so it receives the means to build
 * components instead of a finished one.
 */
package com.melrelio.android.screen.game.stream;

import com.melrelio.android.di.component.StreamComponent;
import com.melrelio.data.ApplicationProperties;
import com.melrelio.domain.repository.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamClient_Factory implements Factory {
  public final Provider<StreamRepository> streamRepositoryProvider;

  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public final Provider<StreamComponent.Factory> streamComponentFactoryProvider;

  public StreamClient_Factory(Provider<StreamRepository> streamRepositoryProvider,
      Provider<ApplicationProperties> applicationPropertiesProvider,
      Provider<StreamComponent.Factory> streamComponentFactoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
    this.streamComponentFactoryProvider = streamComponentFactoryProvider;
  }

  @Override
  public Object get() {
    // All three providers are resolved eagerly here, in the order the StreamClient constructor
    // declares its parameters, and again on every get call.
    return new StreamClient(streamRepositoryProvider.get(), applicationPropertiesProvider.get(), streamComponentFactoryProvider.get());
  }
}
