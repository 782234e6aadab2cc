/*
 * Keeps the provider of UpcomingEventViewComponent.Factory that
 * UpcomingEventItemViewComponent_Factory_Impl resolves each time it builds a card.
 */
package com.melrelio.android.screen.home.events.upcoming;

import javax.inject.Provider;

public final class UpcomingEventItemViewComponent_Factory {
  public final Provider<UpcomingEventViewComponent.Factory> factoryProvider;

  public UpcomingEventItemViewComponent_Factory(
      Provider<UpcomingEventViewComponent.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }
}
