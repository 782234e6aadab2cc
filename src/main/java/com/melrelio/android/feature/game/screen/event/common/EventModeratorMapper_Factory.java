/*
 * Makes a new EventModeratorMapper per get; since nothing is stored, one factory in InstanceHolder
 * can back every request for it.
 */
package com.melrelio.android.feature.game.screen.event.common;

import javax.inject.Provider;

public final class EventModeratorMapper_Factory implements Provider<EventModeratorMapper> {
  @Override
  public EventModeratorMapper get() {
    return new EventModeratorMapper();
  }

  public static final class InstanceHolder {
    public static final EventModeratorMapper_Factory INSTANCE = new EventModeratorMapper_Factory();
  }
}
