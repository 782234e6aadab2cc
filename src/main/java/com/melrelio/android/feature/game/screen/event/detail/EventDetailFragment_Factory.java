/*
 * Builds an EventDetailFragment for Dagger. Each get() call pulls a view-component factory and a
 * state-holder factory from their providers and passes them to the constructor. It then sets the
 * fragment's viewModelFactory field to a lazy wrapper, so that field is still unset while the
 * constructor runs.
 */
package com.melrelio.android.feature.game.screen.event.detail;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.feature.game.screen.event.detail.view.EventDetailViewComponent;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so callers get an Object back and must cast it; every get()
 * call creates a new fragment.
 */
public final class EventDetailFragment_Factory implements Provider {
   public final Provider<EventDetailViewComponent.Factory> eventDetailViewComponentFactoryProvider;

   public final Provider<EventDetailStateHolder.Factory> eventDetailStateHolderFactoryProvider;

   public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

   public EventDetailFragment_Factory(
      Provider<EventDetailViewComponent.Factory> eventDetailViewComponentFactoryProvider,
      Provider<EventDetailStateHolder.Factory> eventDetailStateHolderFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.eventDetailViewComponentFactoryProvider = eventDetailViewComponentFactoryProvider;
    this.eventDetailStateHolderFactoryProvider = eventDetailStateHolderFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    EventDetailViewComponent.Factory viewComponentFactory = eventDetailViewComponentFactoryProvider.get();
    EventDetailStateHolder.Factory stateHolderFactory = eventDetailStateHolderFactoryProvider.get();
    MelreLioFragment instance = new EventDetailFragment(viewComponentFactory, stateHolderFactory);
    // DoubleCheck.lazy does not call viewModelFactoryProvider until the fragment first reads the
    // value, then caches that one instance for later reads through the same Lazy.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
