/*
 * Creates UpcomingEventsFragment instances for injection. get builds the fragment through its
 * constructor with the list view component factory and the paged adapter factory, then sets the
 * inherited viewModelFactory field. Every get call yields a new fragment, while the three
 * providers are kept for the life of this object.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UpcomingEventsFragment_Factory implements Provider {
  public final Provider<UpcomingEventsListViewComponent.Factory> upcomingEventsViewComponentFactoryProvider;

  public final Provider<UpcomingEventsPagedAdapter.Factory> eventsPagedAdapterFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public UpcomingEventsFragment_Factory(
      Provider<UpcomingEventsListViewComponent.Factory> upcomingEventsViewComponentFactoryProvider,
      Provider<UpcomingEventsPagedAdapter.Factory> eventsPagedAdapterFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.upcomingEventsViewComponentFactoryProvider = upcomingEventsViewComponentFactoryProvider;
    this.eventsPagedAdapterFactoryProvider = eventsPagedAdapterFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    UpcomingEventsListViewComponent.Factory upcomingEventsViewComponentFactory =
        upcomingEventsViewComponentFactoryProvider.get();
    UpcomingEventsPagedAdapter.Factory eventsPagedAdapterFactory =
        eventsPagedAdapterFactoryProvider.get();
    MelreLioFragment fragment =
        new UpcomingEventsFragment(upcomingEventsViewComponentFactory, eventsPagedAdapterFactory);
    // DoubleCheck.lazy defers the view model factory until the fragment first asks for it and then
    // caches that instance; this field is assigned after construction rather than passed in.
    fragment.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return fragment;
  }
}
