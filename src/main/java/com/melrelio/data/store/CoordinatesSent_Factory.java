/*
 * Builds a new CoordinatesSent on each get() call, passing it whatever SharedPreferences the
 * injected provider returns at that moment.
 */
package com.melrelio.data.store;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class CoordinatesSent_Factory implements Provider<CoordinatesSent> {
  public final Provider<SharedPreferences> spProvider;

  public CoordinatesSent_Factory(Provider<SharedPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public CoordinatesSent get() {
    return new CoordinatesSent(spProvider.get());
  }
}
