/*
 * Holds the provider that supplies the past-event view component factory, so the paired
 * implementation can fetch that factory whenever it builds an item component.
 */
package com.melrelio.android.screen.home.events.past;

import javax.inject.Provider;

public final class PastEventItemViewComponent_Factory {
  public final Provider<PastEventViewComponent.Factory> pastEventViewComponentFactoryProvider;

  public PastEventItemViewComponent_Factory(
      Provider<PastEventViewComponent.Factory> pastEventViewComponentFactoryProvider) {
    this.pastEventViewComponentFactoryProvider = pastEventViewComponentFactoryProvider;
  }
}
