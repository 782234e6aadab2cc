/*
 * Supplies a new LowBalanceFragment on each get and attaches a view-model factory that is resolved
 * on first use rather than at construction.
 */
package com.melrelio.android.feature.game.screen.lowBalance;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LowBalanceFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public LowBalanceFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new LowBalanceFragment();
    // The Lazy from DoubleCheck.lazy calls viewModelFactoryProvider.get at most once, so all view
    // models for this fragment instance share one factory.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
