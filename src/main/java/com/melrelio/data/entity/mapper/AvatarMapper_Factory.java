/*
 * Supplies a new AvatarMapper on each get() call, while create() returns one shared factory kept
 * in a holder class that is loaded on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class AvatarMapper_Factory implements Provider<AvatarMapper> {
  @Override
  public AvatarMapper get() {
    return newInstance();
  }

  public static AvatarMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvatarMapper newInstance() {
    return new AvatarMapper();
  }

  public static final class InstanceHolder {
    private static final AvatarMapper_Factory INSTANCE = new AvatarMapper_Factory();

    private InstanceHolder() {}
  }
}
