/*
 * Supplies EventDetailLeaderCollapsedViewMapper, which takes no dependencies, so get() just
 * constructs a new one on each call.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed;

import javax.inject.Provider;

public final class EventDetailLeaderCollapsedViewMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new EventDetailLeaderCollapsedViewMapper();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final EventDetailLeaderCollapsedViewMapper_Factory INSTANCE = new EventDetailLeaderCollapsedViewMapper_Factory();
  }
}
