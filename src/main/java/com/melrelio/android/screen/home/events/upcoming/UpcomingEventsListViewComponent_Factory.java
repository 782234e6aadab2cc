/*
 * Keeps the ErrorDelegate provider that UpcomingEventsListViewComponent_Factory_Impl resolves each
 * time it builds the list view component.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class UpcomingEventsListViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public UpcomingEventsListViewComponent_Factory(
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
