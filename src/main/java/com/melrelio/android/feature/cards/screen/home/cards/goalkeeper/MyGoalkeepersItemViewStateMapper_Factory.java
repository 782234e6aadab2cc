/*
 * Provides a new MyGoalkeepersItemViewStateMapper on each get() call; the factory is one shared
 * instance reached through create().
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper;

import javax.inject.Provider;

public final class MyGoalkeepersItemViewStateMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new MyGoalkeepersItemViewStateMapper();
  }

  public static MyGoalkeepersItemViewStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder lazily, on first access from create().
   */
  public static final class InstanceHolder {
    public static final MyGoalkeepersItemViewStateMapper_Factory INSTANCE = new MyGoalkeepersItemViewStateMapper_Factory();
  }
}
