/*
 * Supplies JoinGameProductMapper instances to Dagger: each get() call builds a fresh mapper
 * through newInstance(), while create() hands back one shared factory object held in a lazily
 * loaded nested class.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class JoinGameProductMapper_Factory implements Factory<JoinGameProductMapper> {
  @Override
  public JoinGameProductMapper get() {
    return newInstance();
  }

  public static JoinGameProductMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JoinGameProductMapper newInstance() {
    return new JoinGameProductMapper();
  }

  public static final class InstanceHolder {
    private static final JoinGameProductMapper_Factory INSTANCE = new JoinGameProductMapper_Factory();

    private InstanceHolder() {}
  }
}
