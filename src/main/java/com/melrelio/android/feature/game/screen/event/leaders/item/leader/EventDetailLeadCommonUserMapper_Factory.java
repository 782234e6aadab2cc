/*
 * Supplies a new dependency-free EventDetailLeadCommonUserMapper on every get(); InstanceHolder
 * keeps one shared factory, created when that holder class first loads.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.leader;

import javax.inject.Provider;

public final class EventDetailLeadCommonUserMapper_Factory implements Provider {
  @Override
  public Object get() {
    return new EventDetailLeadCommonUserMapper();
  }

  public static final class InstanceHolder {
    public static final EventDetailLeadCommonUserMapper_Factory INSTANCE = new EventDetailLeadCommonUserMapper_Factory();
  }
}
