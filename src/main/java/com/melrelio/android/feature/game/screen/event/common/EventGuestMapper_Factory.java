/*
 * Each get constructs a new EventGuestMapper without arguments; InstanceHolder.INSTANCE is the
 * shared, stateless factory to hand out.
 */
package com.melrelio.android.feature.game.screen.event.common;

import javax.inject.Provider;

public final class EventGuestMapper_Factory implements Provider<EventGuestMapper> {
  @Override
  public EventGuestMapper get() {
    return new EventGuestMapper();
  }

  public static final class InstanceHolder {
    public static final EventGuestMapper_Factory INSTANCE = new EventGuestMapper_Factory();
  }
}
