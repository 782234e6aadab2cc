/*
 * Provides scouting room item view-state mappers, returning a new one on every get; the nested
 * holder keeps one shared factory, created when the holder class is first used.
 */
package com.melrelio.android.screen.home.events.scouting;

import javax.inject.Provider;

public final class ScoutingRoomItemViewStateMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new ScoutingRoomItemViewStateMapper();
  }

  public static final class InstanceHolder {
    public static final ScoutingRoomItemViewStateMapper_Factory INSTANCE = new ScoutingRoomItemViewStateMapper_Factory();
  }
}
