/*
 * Builds an EventDetailLeadersFragment on each get, constructing it with the full-screen view
 * component factory and then setting the viewModelFactory field reached through its
 * MelreLioFragment type. Each call makes a separate fragment with its own lazy view-model factory
 * holder.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.fullScreen;

import com.melrelio.android.di.annotation.mapKey.ViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailLeadersFragment_Factory implements Factory {
  public final Provider<EventDetailWithLeadersViewComponent.Factory> eventDetailWithLeadersViewComponentFactoryProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EventDetailLeadersFragment_Factory(
      Provider<EventDetailWithLeadersViewComponent.Factory> eventDetailWithLeadersViewComponentFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.eventDetailWithLeadersViewComponentFactoryProvider = eventDetailWithLeadersViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new EventDetailLeadersFragment(eventDetailWithLeadersViewComponentFactoryProvider.get());
    // Set after construction, so the fragment's constructor cannot rely on it; the lazy wrapper
    // calls the provider once, on first access, and reuses that value afterwards.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
