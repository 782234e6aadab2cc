/*
 * Keeps the error-delegate provider that the paired implementation reads whenever it constructs a
 * past-events list view component.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class PastEventsListViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public PastEventsListViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
