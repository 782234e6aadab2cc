/*
 * Hands out PastEventViewComponent_AssistedFactory objects, each built anew around the same stored
 * date-time formatter provider. The provider is passed on unresolved, and the assisted factory
 * calls it once per create.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.shared.DateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastEventViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public PastEventViewComponent_AssistedFactory_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public Object get() {
    return new PastEventViewComponent_AssistedFactory(dateTimeFormatterProvider);
  }
}
