/*
 * Builds a new LowBalanceFragment on each get() call and hands it its view model factory through a
 * field, not through a constructor.
 */
package com.melrelio.android.screen.game.lowBalance;

import com.melrelio.android.di.annotation.mapKey.ViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LowBalanceFragment_Factory implements Factory {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LowBalanceFragment_Factory(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new LowBalanceFragment();
    // DoubleCheck.lazy does not call the provider until the fragment first reads this field, and
    // then reuses that one result.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
