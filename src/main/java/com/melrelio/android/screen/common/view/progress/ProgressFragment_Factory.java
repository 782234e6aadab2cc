/*
 * Builds a new ProgressFragment on each get and sets its view-model factory afterwards.
 * DoubleCheck.lazy defers the provider call until the fragment first asks for the factory, then
 * reuses that result for the fragment.
 */
package com.melrelio.android.screen.common.view.progress;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProgressFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ProgressFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // Typed as the base MelreLioFragment because the viewModelFactory field is reached through
    // that type.
    MelreLioFragment instance = new ProgressFragment();
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
