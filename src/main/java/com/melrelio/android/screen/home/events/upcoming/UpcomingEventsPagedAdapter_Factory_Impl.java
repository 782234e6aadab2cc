/*
 * Builds an UpcomingEventsPagedAdapter from a viewEvent callback plus the two card component
 * factories taken from UpcomingEventsPagedAdapter_Factory, giving the adapter one factory for each
 * card kind. The static create exposes one instance as the Factory provider.
 */
package com.melrelio.android.screen.home.events.upcoming;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpcomingEventsPagedAdapter_Factory_Impl implements UpcomingEventsPagedAdapter.Factory {
  public final UpcomingEventsPagedAdapter_Factory delegateFactory;

  public UpcomingEventsPagedAdapter_Factory_Impl(UpcomingEventsPagedAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The single callback is handed to the adapter alongside both factories; the highlighted factory
   * is resolved first and the regular one second, which matches the constructor order.
   */
  @Override
  public UpcomingEventsPagedAdapter create(
      Function1<? super UpcomingEventItemViewState, Unit> viewEvent) {
    HighlightedEventItemViewComponent.Factory highlightedEventItemViewComponentFactory =
        delegateFactory.highlightedEventItemViewComponentFactoryProvider.get();
    UpcomingEventItemViewComponent.Factory upcomingEventItemViewComponentFactory =
        delegateFactory.upcomingEventItemViewComponentFactoryProvider.get();
    return new UpcomingEventsPagedAdapter(viewEvent, highlightedEventItemViewComponentFactory,
        upcomingEventItemViewComponentFactory);
  }

  public static Provider<UpcomingEventsPagedAdapter.Factory> create(UpcomingEventsPagedAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new UpcomingEventsPagedAdapter_Factory_Impl(delegateFactory));
  }
}
