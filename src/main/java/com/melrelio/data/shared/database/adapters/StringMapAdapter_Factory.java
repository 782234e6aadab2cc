/*
 * Provider that creates a fresh StringMapAdapter per get call. The holder class exposes one shared
 * factory.
 */
package com.melrelio.data.shared.database.adapters;

import javax.inject.Provider;

public final class StringMapAdapter_Factory implements Provider<StringMapAdapter> {
  @Override
  public StringMapAdapter get() {
    return new StringMapAdapter();
  }

  public static final class InstanceHolder {
    public static final StringMapAdapter_Factory INSTANCE = new StringMapAdapter_Factory();
  }
}
