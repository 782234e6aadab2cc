/*
 * Returns a new TimeSyncListener as the Kronos SyncListener on every get(). TimeSyncListener has
 * no import, so it is resolved from this same package.
 */
package com.melrelio.data.di.module;

import com.lyft.kronos.SyncListener;
import javax.inject.Provider;

public final class TimeModule_ProvideTimeSyncListenerFactory implements Provider<SyncListener> {
  @Override
  public SyncListener get() {
    return new TimeSyncListener();
  }

  public static final class InstanceHolder {
    public static final TimeModule_ProvideTimeSyncListenerFactory INSTANCE = new TimeModule_ProvideTimeSyncListenerFactory();
  }
}
