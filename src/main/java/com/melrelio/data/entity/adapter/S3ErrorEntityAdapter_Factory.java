/*
 * Supplies S3ErrorEntityAdapter instances through one shared factory: create() returns the
 * holder's instance instead of a new factory. Each get() or newInstance() call still builds a new
 * adapter.
 */
package com.melrelio.data.entity.adapter;

import javax.inject.Provider;

public final class S3ErrorEntityAdapter_Factory implements Provider {
  @Override
  public S3ErrorEntityAdapter get() {
    return newInstance();
  }

  public static S3ErrorEntityAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static S3ErrorEntityAdapter newInstance() {
    return new S3ErrorEntityAdapter();
  }

  public static final class InstanceHolder {
    private static final S3ErrorEntityAdapter_Factory INSTANCE = new S3ErrorEntityAdapter_Factory();

    /**
     * The private constructor stops the holder from being instantiated. INSTANCE stays reachable
     * from the enclosing factory because private members of a nested class are visible within the
     * top-level class.
     */
    private InstanceHolder() {}
  }
}
