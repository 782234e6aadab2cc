/*
 * Creates a GameFullScreenPlayerFragment and gives it a lazily resolved view-model factory.
 */
package com.melrelio.android.feature.game.screen.videoPlayer;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameFullScreenPlayerFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public GameFullScreenPlayerFragment_Factory(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new GameFullScreenPlayerFragment();
    // DoubleCheck.lazy waits to ask viewModelFactoryProvider until the fragment first reads the
    // value, then keeps that result for later reads. Each fragment gets its own Lazy.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
