/*
 * Supplies a new dependency-free EventDetailLeaderCurrentUserMapper on every get(); InstanceHolder
 * keeps one shared factory, created when that holder class first loads.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.leader;

import javax.inject.Provider;

public final class EventDetailLeaderCurrentUserMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new EventDetailLeaderCurrentUserMapper();
  }

  public static final class InstanceHolder {
    public static final EventDetailLeaderCurrentUserMapper_Factory INSTANCE = new EventDetailLeaderCurrentUserMapper_Factory();
  }
}
