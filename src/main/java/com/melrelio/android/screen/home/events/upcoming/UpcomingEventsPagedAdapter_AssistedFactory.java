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
  public final Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactory;

  public UpcomingEventsPagedAdapter_AssistedFactory(
      Provider<UpcomingEventItemViewComponent.Factory> upcomingEventItemViewComponentFactory) {
    this.upcomingEventItemViewComponentFactory = upcomingEventItemViewComponentFactory;
  }

  // The caller supplies only the item action. The item view factory is fetched from its provider
  // on every call rather than once at construction.
  @Override
  public UpcomingEventsPagedAdapter create(Function1<? super EventItemViewState, Unit> action) {
    return new UpcomingEventsPagedAdapter(action, upcomingEventItemViewComponentFactory.get());
  }
}
