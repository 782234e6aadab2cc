/*
 * Wraps a Kronos KronosClock into a TimeDataSourceKronos for Dagger. The clock is pulled from its
 * Provider only when get() runs, and every call yields a new data source.
 */
package com.melrelio.data.dataSource;

import com.lyft.kronos.KronosClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeDataSourceKronos_Factory implements Factory<TimeDataSourceKronos> {
  public final Provider<KronosClock> kronosClockProvider;

  public TimeDataSourceKronos_Factory(Provider<KronosClock> kronosClockProvider) {
    this.kronosClockProvider = kronosClockProvider;
  }

  @Override
  public TimeDataSourceKronos get() {
    return new TimeDataSourceKronos(kronosClockProvider.get());
  }
}
