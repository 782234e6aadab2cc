/*
 * Creates a new EventGoalKeeperMapper for every get; the factory needs no dependencies, so a
 * single InstanceHolder instance, made when that class first loads, serves all users.
 */
package com.melrelio.android.feature.game.screen.event.common;

import javax.inject.Provider;

public final class EventGoalKeeperMapper_Factory implements Provider<EventGoalKeeperMapper> {
  @Override
  public EventGoalKeeperMapper get() {
    return new EventGoalKeeperMapper();
  }

  public static final class InstanceHolder {
    public static final EventGoalKeeperMapper_Factory INSTANCE = new EventGoalKeeperMapper_Factory();
  }
}
