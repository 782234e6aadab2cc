/*
 * Creates FinalTargetDbMapper objects, which need no constructor arguments. The factory is a
 * single shared instance from InstanceHolder, and each get call builds a separate mapper through
 * newInstance.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class FinalTargetDbMapper_Factory implements Factory<FinalTargetDbMapper> {
  @Override
  public FinalTargetDbMapper get() {
    return newInstance();
  }

  public static FinalTargetDbMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FinalTargetDbMapper newInstance() {
    return new FinalTargetDbMapper();
  }

  public static final class InstanceHolder {
    private static final FinalTargetDbMapper_Factory INSTANCE = new FinalTargetDbMapper_Factory();

    private InstanceHolder() {}
  }
}
