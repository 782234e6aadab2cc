/*
 * Holds the date-time formatter provider that the paired implementation reads each time it builds
 * a past-event view component.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.shared.DateTimeFormatter;

import javax.inject.Provider;

public final class PastEventViewComponent_Factory {
  public final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public PastEventViewComponent_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }
}
