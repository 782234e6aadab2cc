/*
 * Creates a GameHowToPlayFragment for injection and hands it its view-model factory in deferred
 * form, so nothing from the factory is built at construction time.
 */
package com.melrelio.android.feature.game.screen.howtoplay;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameHowToPlayFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public GameHowToPlayFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new GameHowToPlayFragment();
    // DoubleCheck.lazy delays the provider's get until the fragment first reads the value, and
    // every later read returns that same first result.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
