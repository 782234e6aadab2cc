/*
 * Returns a newly built EventVideoViewStateMapper each time get is called; InstanceHolder holds
 * the one factory, created when that nested class first loads.
 */
package com.melrelio.android.feature.game.screen.event.common;

import javax.inject.Provider;

public final class EventVideoViewStateMapper_Factory implements Provider<EventVideoViewStateMapper> {
  @Override
  public EventVideoViewStateMapper get() {
    return new EventVideoViewStateMapper();
  }

  public static final class InstanceHolder {
    public static final EventVideoViewStateMapper_Factory INSTANCE = new EventVideoViewStateMapper_Factory();
  }
}
