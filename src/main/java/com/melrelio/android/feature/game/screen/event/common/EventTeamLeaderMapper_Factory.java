/*
 * Supplies an EventTeamLeaderMapper built with no arguments on each get, and keeps one stateless
 * factory in InstanceHolder for shared use.
 */
package com.melrelio.android.feature.game.screen.event.common;

import javax.inject.Provider;

public final class EventTeamLeaderMapper_Factory implements Provider<EventTeamLeaderMapper> {
  @Override
  public EventTeamLeaderMapper get() {
    return new EventTeamLeaderMapper();
  }

  public static final class InstanceHolder {
    public static final EventTeamLeaderMapper_Factory INSTANCE = new EventTeamLeaderMapper_Factory();
  }
}
