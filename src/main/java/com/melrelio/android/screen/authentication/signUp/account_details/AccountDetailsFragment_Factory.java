/*
 * Makes an AccountDetailsFragment per get(): its ErrorDelegate is passed in through the
 * constructor, and a Lazy-wrapped DaggerViewModelFactory is then assigned to the base class field.
 */
package com.melrelio.android.screen.authentication.signUp.account_details;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AccountDetailsFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public AccountDetailsFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new AccountDetailsFragment(errorDelegateProvider.get());
    // DoubleCheck.lazy calls the provider only on first access and caches that result, so the
    // view-model factory is not built while the fragment is being constructed.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
