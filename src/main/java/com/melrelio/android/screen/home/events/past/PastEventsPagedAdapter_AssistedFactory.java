/*
 * Creates PastEventsPagedAdapter objects from a caller-supplied click callback and an injected
 * item view component factory, which the stored provider supplies at creation time.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.screen.home.events.upcoming.EventItemViewState;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PastEventsPagedAdapter_AssistedFactory implements PastEventsPagedAdapter.Factory {
  public final Provider<PastEventItemViewComponent.Factory> pastEventItemViewComponentFactory;

  public PastEventsPagedAdapter_AssistedFactory(
      Provider<PastEventItemViewComponent.Factory> pastEventItemViewComponentFactory) {
    this.pastEventItemViewComponentFactory = pastEventItemViewComponentFactory;
  }

  @Override
  public PastEventsPagedAdapter create(Function1<? super EventItemViewState, Unit> onClick) {
    // The item component factory is taken from the provider during create, so each adapter gets
    // whatever the provider returns at that time; the callback is passed through as given, first
    // in the argument list.
    return new PastEventsPagedAdapter(onClick, pastEventItemViewComponentFactory.get());
  }
}
