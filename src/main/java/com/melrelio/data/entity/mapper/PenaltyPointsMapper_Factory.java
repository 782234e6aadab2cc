/*
 * Dagger factory for PenaltyPointsMapper, which takes no dependencies; get() and newInstance()
 * both return a new mapper each time.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class PenaltyPointsMapper_Factory implements Factory<PenaltyPointsMapper> {
  @Override
  public PenaltyPointsMapper get() {
    return newInstance();
  }

  public static PenaltyPointsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PenaltyPointsMapper newInstance() {
    return new PenaltyPointsMapper();
  }

  public static final class InstanceHolder {
    /**
     * Single factory instance, created the first time create() touches InstanceHolder.
     */
    private static final PenaltyPointsMapper_Factory INSTANCE = new PenaltyPointsMapper_Factory();

    private InstanceHolder() {}
  }
}
