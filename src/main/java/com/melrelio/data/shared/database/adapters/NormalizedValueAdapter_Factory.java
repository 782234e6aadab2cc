/*
 * Returns a newly built NormalizedValueAdapter from every get call. The holder class keeps a
 * single shared factory instance.
 */
package com.melrelio.data.shared.database.adapters;

import javax.inject.Provider;

public final class NormalizedValueAdapter_Factory implements Provider<NormalizedValueAdapter> {
  @Override
  public NormalizedValueAdapter get() {
    return new NormalizedValueAdapter();
  }

  public static final class InstanceHolder {
    public static final NormalizedValueAdapter_Factory INSTANCE = new NormalizedValueAdapter_Factory();
  }
}
