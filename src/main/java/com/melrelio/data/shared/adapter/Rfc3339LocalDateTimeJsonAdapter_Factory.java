/*
 * Builds a fresh Rfc3339LocalDateTimeJsonAdapter on each get call. Its holder class keeps a single
 * public factory instance that is initialized on first access.
 */
package com.melrelio.data.shared.adapter;

import javax.inject.Provider;

public final class Rfc3339LocalDateTimeJsonAdapter_Factory implements Provider<Rfc3339LocalDateTimeJsonAdapter> {
  @Override
  public Rfc3339LocalDateTimeJsonAdapter get() {
    return new Rfc3339LocalDateTimeJsonAdapter();
  }

  public static final class InstanceHolder {
    public static final Rfc3339LocalDateTimeJsonAdapter_Factory INSTANCE = new Rfc3339LocalDateTimeJsonAdapter_Factory();
  }
}
