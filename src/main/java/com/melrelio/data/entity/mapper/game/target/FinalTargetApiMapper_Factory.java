/*
 * Supplies FinalTargetApiMapper objects through a javax.inject Provider: each get call builds a
 * new mapper, while create always hands back one shared factory object.
 */
package com.melrelio.data.entity.mapper.game.target;

import javax.inject.Provider;

public final class FinalTargetApiMapper_Factory implements Provider<FinalTargetApiMapper> {
  @Override
  public FinalTargetApiMapper get() {
    return newInstance();
  }

  public static FinalTargetApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FinalTargetApiMapper newInstance() {
    return new FinalTargetApiMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder on first access, so the shared factory is only built when
     * create first runs.
     */
    private static final FinalTargetApiMapper_Factory INSTANCE = new FinalTargetApiMapper_Factory();

    private InstanceHolder() {}
  }
}
