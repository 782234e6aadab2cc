/*
 * Creates a ScoutingEntryFragment with its no-argument constructor and then attaches a view-model
 * factory that is resolved lazily.
 */
package com.melrelio.android.feature.game.screen.scouting.entry;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ScoutingEntryFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ScoutingEntryFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new ScoutingEntryFragment();
    // The provider is not called until the fragment first reads the lazy value, and that value is
    // then kept for all later reads.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
