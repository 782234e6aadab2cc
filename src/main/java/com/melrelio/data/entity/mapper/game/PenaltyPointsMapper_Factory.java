/*
 * Supplies PenaltyPointsMapper instances, which take no dependencies, through one shared factory.
 */
package com.melrelio.data.entity.mapper.game;

import javax.inject.Provider;

public final class PenaltyPointsMapper_Factory implements Provider<PenaltyPointsMapper> {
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
    private static final PenaltyPointsMapper_Factory INSTANCE = new PenaltyPointsMapper_Factory();

    /**
     * The private constructor stops anyone from instantiating the holder, which exists only to
     * host INSTANCE.
     */
    private InstanceHolder() {}
  }
}
