/*
 * Creates a GameMissingNamesFragment and gives it a view-model factory that is only fetched when
 * the fragment first needs it.
 */
package com.melrelio.android.feature.game.screen.missingNames;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameMissingNamesFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public GameMissingNamesFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new GameMissingNamesFragment();
    // The provider is wrapped rather than called here. Its get runs on the fragment's first
    // access, and that result is cached for the fragment's lifetime.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
