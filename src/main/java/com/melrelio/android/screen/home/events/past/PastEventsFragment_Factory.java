/*
 * Supplies past-events fragments: each get call reads both view factories from their providers,
 * passes them to the constructor, then sets the fragment's view-model factory field. The
 * view-model factory is wrapped lazily, so its provider is not called until the fragment first
 * asks for it, and later requests reuse that one value.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PastEventsFragment_Factory implements Provider {
  public final Provider<PastEventsListViewComponent.Factory> pastEventsListViewComponentFactoryProvider;

  public final Provider<PastEventsPagedAdapter.Factory> pastEventsPagedAdapterFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public PastEventsFragment_Factory(
      Provider<PastEventsListViewComponent.Factory> pastEventsListViewComponentFactoryProvider,
      Provider<PastEventsPagedAdapter.Factory> pastEventsPagedAdapterFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.pastEventsListViewComponentFactoryProvider = pastEventsListViewComponentFactoryProvider;
    this.pastEventsPagedAdapterFactoryProvider = pastEventsPagedAdapterFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    PastEventsListViewComponent.Factory pastEventsListViewComponentFactory = pastEventsListViewComponentFactoryProvider.get();
    PastEventsPagedAdapter.Factory pastEventsPagedAdapterFactory = pastEventsPagedAdapterFactoryProvider.get();
    MelreLioFragment instance = new PastEventsFragment(pastEventsListViewComponentFactory, pastEventsPagedAdapterFactory);
    // Set only after construction, so this field is not yet assigned while the constructor runs;
    // each fragment gets its own lazy wrapper.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
