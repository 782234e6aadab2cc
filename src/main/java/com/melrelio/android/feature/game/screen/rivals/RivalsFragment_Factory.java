/*
 * Builds a RivalsFragment by passing its view-component factory and state-holder factory to the
 * constructor, then sets its view-model factory field on the new instance. The field can only be
 * set after construction, so the order of these two steps cannot be reversed.
 */
package com.melrelio.android.feature.game.screen.rivals;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RivalsFragment_Factory implements Provider {
  public final Provider<RivalsViewComponent.Factory> rivalsViewComponentFactoryProvider;

  public final Provider<RivalsStateHolder.Factory> rivalsStateHolderFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public RivalsFragment_Factory(Provider<RivalsViewComponent.Factory> rivalsViewComponentFactoryProvider,
      Provider<RivalsStateHolder.Factory> rivalsStateHolderFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.rivalsViewComponentFactoryProvider = rivalsViewComponentFactoryProvider;
    this.rivalsStateHolderFactoryProvider = rivalsStateHolderFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // The instance is held as a MelreLioFragment because the viewModelFactory field is assigned
    // through that type on the next line.
    MelreLioFragment instance = new RivalsFragment(rivalsViewComponentFactoryProvider.get(), rivalsStateHolderFactoryProvider.get());
    // DoubleCheck.lazy does not call the provider until the fragment first reads the value, then
    // keeps that one result, so creating the fragment builds no DaggerViewModelFactory.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
