/*
 * Provides a new CardsFilterMapper on each get() call, while the factory itself is one shared
 * instance.
 */
package com.melrelio.android.feature.cards.screen.home.cards.filter;

import javax.inject.Provider;

public final class CardsFilterMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new CardsFilterMapper();
  }

  public static CardsFilterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder only when create() first touches it, so the factory is built
   * once.
   */
  public static final class InstanceHolder {
    public static final CardsFilterMapper_Factory INSTANCE = new CardsFilterMapper_Factory();
  }
}
