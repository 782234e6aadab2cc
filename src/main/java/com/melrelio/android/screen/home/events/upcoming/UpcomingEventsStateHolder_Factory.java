/*
 * Keeps the provider of UpcomingEventsPagedListFactory.Factory that
 * UpcomingEventsStateHolder_Factory_Impl resolves each time a state holder is built.
 */
package com.melrelio.android.screen.home.events.upcoming;

import javax.inject.Provider;

public final class UpcomingEventsStateHolder_Factory {
  public final Provider<UpcomingEventsPagedListFactory.Factory> upcomingEventsPagedListFactoryProvider;

  public UpcomingEventsStateHolder_Factory(
      Provider<UpcomingEventsPagedListFactory.Factory> upcomingEventsPagedListFactoryProvider) {
    this.upcomingEventsPagedListFactoryProvider = upcomingEventsPagedListFactoryProvider;
  }
}
