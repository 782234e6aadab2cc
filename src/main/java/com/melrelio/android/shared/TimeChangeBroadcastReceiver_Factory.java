/*
 * Creates a new TimeChangeBroadcastReceiver on every get call, supplying the Time instance fetched
 * from the stored provider.
 */
package com.melrelio.android.shared;

import com.melrelio.tools.Time;

import javax.inject.Provider;

public final class TimeChangeBroadcastReceiver_Factory implements Provider {
  public final Provider<Time> timeProvider;

  public TimeChangeBroadcastReceiver_Factory(Provider<Time> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public Object get() {
    return new TimeChangeBroadcastReceiver(timeProvider.get());
  }
}
