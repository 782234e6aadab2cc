/*
 * Creates UpcomingEventsPagedAdapter instances for a caller that supplies only the item action,
 * combining it with two injected item view component factories, one for highlighted items and one
 * for regular upcoming items. The constructor only stores the two providers. create pulls a
 * factory from each provider and passes both after the action, in the order the adapter's
 * constructor takes them.
 */
package com.melrelio.android.screen.home.events.upcoming;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpcomingEventsPagedAdapter_AssistedFactory implements UpcomingEventsPagedAdapter.Factory {
  public final Provider<HighlightedEventItemViewComponent.Factory> highlightedEventItemViewComponentFactory;

  public final Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactory;

  // Both providers are kept unresolved, so building this factory does no lookup of the item view
  // component factories.
  public UpcomingEventsPagedAdapter_AssistedFactory(
      Provider<HighlightedEventItemViewComponent.Factory> highlightedEventItemViewComponentFactory,
      Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactory) {
    this.highlightedEventItemViewComponentFactory = highlightedEventItemViewComponentFactory;
    this.upcomingEventItemViewComponentFactory = upcomingEventItemViewComponentFactory;
  }

  // The caller supplies only the item action. The item view factories are fetched from their
  // providers on every call rather than once at construction.
  @Override
  public UpcomingEventsPagedAdapter create(Function1<? super UpcomingEventItemViewState, Unit> action) {
    return new UpcomingEventsPagedAdapter(action, highlightedEventItemViewComponentFactory.get(),
        upcomingEventItemViewComponentFactory.get());
  }
}
