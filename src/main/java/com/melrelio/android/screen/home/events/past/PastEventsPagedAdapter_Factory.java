/*
 * Stores the provider of the past-event item view component factory, which the paired
 * implementation reads when building a paged adapter.
 */
package com.melrelio.android.screen.home.events.past;

import javax.inject.Provider;

public final class PastEventsPagedAdapter_Factory {
  public final Provider<PastEventItemViewComponent.Factory> pastEventItemViewComponentFactoryProvider;

  public PastEventsPagedAdapter_Factory(
      Provider<PastEventItemViewComponent.Factory> pastEventItemViewComponentFactoryProvider) {
    this.pastEventItemViewComponentFactoryProvider = pastEventItemViewComponentFactoryProvider;
  }
}
