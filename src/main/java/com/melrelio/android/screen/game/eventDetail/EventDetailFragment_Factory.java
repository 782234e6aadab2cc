/*
 * Builds EventDetailFragment instances for Dagger: each get() passes a view component factory to
 * the constructor, then fills the viewModelFactory field after construction.
 */
package com.melrelio.android.screen.game.eventDetail;

import com.melrelio.android.di.annotation.mapKey.ViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailFragment_Factory implements Factory<EventDetailFragment> {
  public final Provider<EventDetailViewComponent.Factory> eventDetailViewComponentFactoryProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EventDetailFragment_Factory(
      Provider<EventDetailViewComponent.Factory> eventDetailViewComponentFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.eventDetailViewComponentFactoryProvider = eventDetailViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public EventDetailFragment get() {
    EventDetailFragment instance = new EventDetailFragment(eventDetailViewComponentFactoryProvider.get());
    // The provider is wrapped in a Dagger Lazy instead of being called now, so the view model
    // factory is fetched only on first use and then reused by this fragment.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
