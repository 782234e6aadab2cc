/*
 * Returns a fresh FullScreenPlayerFragment per get with no constructor arguments. The view-model
 * factory is injected by field assignment through DoubleCheck.lazy, so the provider runs at most
 * once per fragment, and only when first used.
 */
package com.melrelio.android.screen.common.view.videoPlayer;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FullScreenPlayerFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public FullScreenPlayerFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new FullScreenPlayerFragment();
    // Set after construction, so the fragment's constructor cannot rely on this field.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
