/*
 * Builds StreamStateHolder objects by resolving a StreamClient, a Logger and a CoroutineScope from
 * their providers on every get call. The holder receives its coroutine scope from outside instead
 * of owning one, and the Logger it gets is whatever the Logger binding supplies.
 */
package com.melrelio.android.screen.game.stream;

import com.melrelio.domain.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StreamStateHolder_Factory implements Factory {
  public final Provider<StreamClient> streamClientProvider;

  public final Provider<Logger> remoteLoggerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public StreamStateHolder_Factory(Provider<StreamClient> streamClientProvider,
      Provider<Logger> remoteLoggerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.streamClientProvider = streamClientProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public Object get() {
    // Each call resolves all three providers afresh. Whether two holders share a client or scope
    // depends on how those providers are bound.
    return new StreamStateHolder(streamClientProvider.get(), remoteLoggerProvider.get(), coroutineScopeProvider.get());
  }
}
