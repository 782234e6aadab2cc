/*
 * Builds a new EventsFragment on each get. The error delegate, update manager and switcher
 * component factory are resolved from their providers at that moment and passed to the
 * constructor. The view-model factory is then set on the inherited field through DoubleCheck.lazy,
 * so it is fetched only when the fragment first needs it and is cached for that fragment
 * afterwards.
 */
package com.melrelio.android.screen.home.events;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.home.events.switcher.EventsSwitcherViewComponent;
import com.melrelio.android.shared.UpdateManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EventsFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<UpdateManager> updateManagerProvider;

  /**
   * Provides the switcher's factory rather than a component, so the fragment gets a way to build
   * components, not a built one.
   */
  public final Provider<EventsSwitcherViewComponent.Factory> eventsSwitcherViewComponentFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public EventsFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<EventsSwitcherViewComponent.Factory> eventsSwitcherViewComponentFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.eventsSwitcherViewComponentFactoryProvider = eventsSwitcherViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // The get calls run left to right in argument order. If one throws, the later providers are
    // not touched and no fragment is returned.
    MelreLioFragment instance = new EventsFragment(errorDelegateProvider.get(), updateManagerProvider.get(), eventsSwitcherViewComponentFactoryProvider.get());
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
