/*
 * Builds a new TimeKronos on each get() call, wrapping whatever KronosClock the stored provider
 * returns at that moment.
 */
package com.melrelio.data.tools;

import com.lyft.kronos.KronosClock;

import javax.inject.Provider;

public final class TimeKronos_Factory implements Provider<TimeKronos> {
  public final Provider<KronosClock> kronosClockProvider;

  public TimeKronos_Factory(Provider<KronosClock> kronosClockProvider) {
    this.kronosClockProvider = kronosClockProvider;
  }

  @Override
  public TimeKronos get() {
    return new TimeKronos(kronosClockProvider.get());
  }
}
