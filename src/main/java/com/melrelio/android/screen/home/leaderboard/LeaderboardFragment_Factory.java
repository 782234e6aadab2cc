/*
 * Creates a new LeaderboardFragment on each get(), passing a fresh ErrorDelegate to its
 * constructor and then setting the view-model factory field declared on the MelreLioFragment base
 * type.
 */
package com.melrelio.android.screen.home.leaderboard;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LeaderboardFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public LeaderboardFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new LeaderboardFragment(errorDelegateProvider.get());
    // DoubleCheck.lazy waits until first use to ask the provider and then caches that value, so
    // building the fragment does not build the view-model factory.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
