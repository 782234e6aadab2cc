/*
 * Provider that returns a fresh FinalTargetDbMapper on every get call; create gives out the single
 * factory instance that the nested holder keeps.
 */
package com.melrelio.data.entity.mapper.game.target;

import javax.inject.Provider;

public final class FinalTargetDbMapper_Factory implements Provider<FinalTargetDbMapper> {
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
    /**
     * Holder-class initialization delays building this shared factory until create first reads it.
     */
    private static final FinalTargetDbMapper_Factory INSTANCE = new FinalTargetDbMapper_Factory();

    private InstanceHolder() {}
  }
}
