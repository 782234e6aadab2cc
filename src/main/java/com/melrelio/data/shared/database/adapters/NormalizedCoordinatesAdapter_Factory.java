/*
 * Provider that builds a new NormalizedCoordinatesAdapter on each get call. The nested holder
 * keeps one public factory, initialized on first access.
 */
package com.melrelio.data.shared.database.adapters;

import javax.inject.Provider;

public final class NormalizedCoordinatesAdapter_Factory implements Provider<NormalizedCoordinatesAdapter> {
  @Override
  public NormalizedCoordinatesAdapter get() {
    return new NormalizedCoordinatesAdapter();
  }

  public static final class InstanceHolder {
    public static final NormalizedCoordinatesAdapter_Factory INSTANCE = new NormalizedCoordinatesAdapter_Factory();
  }
}
