/*
 * Returns a new EventDetailLeadCommonUserMapper from each get, with no constructor arguments.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.leader;

import dagger.internal.Factory;

public final class EventDetailLeadCommonUserMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new EventDetailLeadCommonUserMapper();
  }

  /**
   * Its INSTANCE is created once, when this nested class is first initialized.
   */
  public static final class InstanceHolder {
    public static final EventDetailLeadCommonUserMapper_Factory INSTANCE = new EventDetailLeadCommonUserMapper_Factory();
  }
}
