/*
 * Provides FinalTargetMapper instances: create returns the one factory stored in InstanceHolder,
 * and get forwards to newInstance, which constructs a mapper with no arguments on every call.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class FinalTargetMapper_Factory implements Factory<FinalTargetMapper> {
  @Override
  public FinalTargetMapper get() {
    return newInstance();
  }

  public static FinalTargetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FinalTargetMapper newInstance() {
    return new FinalTargetMapper();
  }

  public static final class InstanceHolder {
    private static final FinalTargetMapper_Factory INSTANCE = new FinalTargetMapper_Factory();

    private InstanceHolder() {}
  }
}
