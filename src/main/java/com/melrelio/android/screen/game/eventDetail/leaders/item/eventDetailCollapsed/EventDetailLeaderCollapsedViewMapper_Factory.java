/*
 * Creates a new EventDetailLeaderCollapsedViewMapper on each get; the mapper takes no
 * dependencies.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetailCollapsed;

import dagger.internal.Factory;

public final class EventDetailLeaderCollapsedViewMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new EventDetailLeaderCollapsedViewMapper();
  }

  /**
   * Holds one shared factory instance, built when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    public static final EventDetailLeaderCollapsedViewMapper_Factory INSTANCE = new EventDetailLeaderCollapsedViewMapper_Factory();
  }
}
