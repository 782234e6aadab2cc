/*
 * Creates a fresh LocalDateTimeAdapter whenever get is called. The holder class keeps a single
 * shared factory.
 */
package com.melrelio.data.shared.database.adapters;

import javax.inject.Provider;

public final class LocalDateTimeAdapter_Factory implements Provider<LocalDateTimeAdapter> {
  @Override
  public LocalDateTimeAdapter get() {
    return new LocalDateTimeAdapter();
  }

  public static final class InstanceHolder {
    public static final LocalDateTimeAdapter_Factory INSTANCE = new LocalDateTimeAdapter_Factory();
  }
}
