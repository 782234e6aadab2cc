/*
 * Supplies JoinGameProductMapper instances, which need no dependencies, through one shared factory
 * object.
 */
package com.melrelio.data.entity.mapper.game;

import javax.inject.Provider;

public final class JoinGameProductMapper_Factory implements Provider<JoinGameProductMapper> {
  @Override
  public JoinGameProductMapper get() {
    return newInstance();
  }

  public static JoinGameProductMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JoinGameProductMapper newInstance() {
    // Creates a new mapper on every call, so nothing is shared between callers even though the
    // factory itself is shared.
    return new JoinGameProductMapper();
  }

  public static final class InstanceHolder {
    private static final JoinGameProductMapper_Factory INSTANCE = new JoinGameProductMapper_Factory();

    private InstanceHolder() {}
  }
}
