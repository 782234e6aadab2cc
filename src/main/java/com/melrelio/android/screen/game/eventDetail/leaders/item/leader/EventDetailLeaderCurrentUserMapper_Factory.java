/*
 * Gives a new EventDetailLeaderCurrentUserMapper on every get; the factory itself has no state.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.leader;

import dagger.internal.Factory;

public final class EventDetailLeaderCurrentUserMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new EventDetailLeaderCurrentUserMapper();
  }

  /**
   * One static factory lives here, so callers can reuse it instead of building their own.
   */
  public static final class InstanceHolder {
    public static final EventDetailLeaderCurrentUserMapper_Factory INSTANCE = new EventDetailLeaderCurrentUserMapper_Factory();
  }
}
