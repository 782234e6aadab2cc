/*
 * Builds a VerificationRequestFragment on each get(). The error delegate goes in through the
 * constructor, and the view-model factory is then set on the field inherited from
 * MelreLioFragment.
 */
package com.melrelio.android.screen.authentication.verification.request;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationRequestFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public VerificationRequestFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new VerificationRequestFragment(errorDelegateProvider.get());
    // The field is assigned after construction, so the constructor cannot use viewModelFactory.
    // DoubleCheck.lazy resolves the provider on first access and caches that single result.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
