/*
 * Holds only the DateTimeFormatter provider that the paired Impl class reads when it builds a
 * ScoutingProgressViewComponent; this class creates nothing itself.
 */
package com.melrelio.android.feature.game.screen.scouting.progress;

import com.melrelio.android.shared.DateTimeFormatter;

import javax.inject.Provider;

public final class ScoutingProgressViewComponent_Factory {
  public final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ScoutingProgressViewComponent_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }
}
