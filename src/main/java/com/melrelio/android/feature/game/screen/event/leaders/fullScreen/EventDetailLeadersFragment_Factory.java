/*
 * Builds the full-screen event leaders fragment the same way the dialog is built: a view-component
 * factory goes into the constructor and the viewModelFactory field is set afterward.
 */
package com.melrelio.android.feature.game.screen.event.leaders.fullScreen;

import com.melrelio.android.di.DaggerViewModelFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EventDetailLeadersFragment_Factory implements Provider {
  public final Provider<EventDetailWithLeadersViewComponent.Factory> eventDetailWithLeadersViewComponentFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public EventDetailLeadersFragment_Factory(
      Provider<EventDetailWithLeadersViewComponent.Factory> eventDetailWithLeadersViewComponentFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.eventDetailWithLeadersViewComponentFactoryProvider = eventDetailWithLeadersViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    EventDetailWithLeadersViewComponent.Factory instance = eventDetailWithLeadersViewComponentFactoryProvider.get();
    EventDetailLeadersFragment instance2 = new EventDetailLeadersFragment(instance);
    // The lazy wrapper calls viewModelFactoryProvider only when the fragment first reads it and
    // reuses that result afterward; each get() yields a new fragment.
    instance2.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance2;
  }
}
