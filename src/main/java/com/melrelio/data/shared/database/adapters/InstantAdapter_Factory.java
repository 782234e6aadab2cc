/*
 * Provider of InstantAdapter that creates a new adapter per get call. The holder keeps one shared
 * factory.
 */
package com.melrelio.data.shared.database.adapters;

import javax.inject.Provider;

public final class InstantAdapter_Factory implements Provider<InstantAdapter> {
  @Override
  public InstantAdapter get() {
    return new InstantAdapter();
  }

  public static final class InstanceHolder {
    public static final InstantAdapter_Factory INSTANCE = new InstantAdapter_Factory();
  }
}
