/*
 * Each get call yields a new IntListAdapter. The nested holder stores one public factory instance.
 */
package com.melrelio.data.shared.database.adapters;

import javax.inject.Provider;

public final class IntListAdapter_Factory implements Provider<IntListAdapter> {
  @Override
  public IntListAdapter get() {
    return new IntListAdapter();
  }

  public static final class InstanceHolder {
    public static final IntListAdapter_Factory INSTANCE = new IntListAdapter_Factory();
  }
}
