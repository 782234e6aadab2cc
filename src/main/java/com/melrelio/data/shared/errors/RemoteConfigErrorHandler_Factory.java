/*
 * Supplies RemoteConfigErrorHandler objects through the javax.inject Provider contract, building a
 * new one with its no-argument constructor on each get() call, with no caching.
 */
package com.melrelio.data.shared.errors;

import javax.inject.Provider;

public final class RemoteConfigErrorHandler_Factory implements Provider<RemoteConfigErrorHandler> {
  @Override
  public RemoteConfigErrorHandler get() {
    return new RemoteConfigErrorHandler();
  }

  public static final class InstanceHolder {
    public static final RemoteConfigErrorHandler_Factory INSTANCE = new RemoteConfigErrorHandler_Factory();
  }
}
