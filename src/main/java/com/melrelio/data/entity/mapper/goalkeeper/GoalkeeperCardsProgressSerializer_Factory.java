/*
 * Provider that creates a new GoalkeeperCardsProgressSerializer on every get call. create always
 * returns the one factory that the nested holder builds on first access.
 */
package com.melrelio.data.entity.mapper.goalkeeper;

import javax.inject.Provider;

public final class GoalkeeperCardsProgressSerializer_Factory implements Provider<GoalkeeperCardsProgressSerializer> {
  @Override
  public GoalkeeperCardsProgressSerializer get() {
    return newInstance();
  }

  public static GoalkeeperCardsProgressSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoalkeeperCardsProgressSerializer newInstance() {
    return new GoalkeeperCardsProgressSerializer();
  }

  public static final class InstanceHolder {
    /**
     * Built only when the holder class is first initialized, that is, on the first create call.
     */
    private static final GoalkeeperCardsProgressSerializer_Factory INSTANCE = new GoalkeeperCardsProgressSerializer_Factory();

    private InstanceHolder() {}
  }
}
