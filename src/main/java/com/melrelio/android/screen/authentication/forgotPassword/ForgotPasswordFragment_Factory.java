/*
 * Builds a new ForgotPasswordFragment on each get(): the ErrorDelegate goes into the constructor,
 * and the view-model factory is injected afterwards as a Lazy field.
 */
package com.melrelio.android.screen.authentication.forgotPassword;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ForgotPasswordFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ForgotPasswordFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new ForgotPasswordFragment(errorDelegateProvider.get());
    // DoubleCheck.lazy resolves the provider once, on the Lazy's first get(), then caches it;
    // because the field is set after construction, the constructor cannot use it.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
