/*
 * Creates a new DateTimeFormatter on each get call, passing it the Context taken from the stored
 * appContextProvider at that moment.
 */
package com.melrelio.android.shared;

import android.content.Context;

import javax.inject.Provider;

public final class DateTimeFormatter_Factory implements Provider {
  public final Provider<Context> appContextProvider;

  public DateTimeFormatter_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Object get() {
    return new DateTimeFormatter(appContextProvider.get());
  }
}
