/*
 * Returns a new GoalKeeperMapper on each get call. The factory holds no state, so InstanceHolder
 * keeps one shared factory.
 */
package com.melrelio.android.screen.common.view.event.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalKeeperMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new GoalKeeperMapper();
  }

  public static final class InstanceHolder {
    public static final GoalKeeperMapper_Factory INSTANCE = new GoalKeeperMapper_Factory();
  }
}
