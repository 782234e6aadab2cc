/*
 * Creates a ResetPasswordFragment per get() call, passing the ErrorDelegate to its constructor and
 * then filling the inherited viewModelFactory field with a lazily resolved DaggerViewModelFactory.
 */
package com.melrelio.android.screen.authentication.resetPassword;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ResetPasswordFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ResetPasswordFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new ResetPasswordFragment(errorDelegateProvider.get());
    // The Lazy from DoubleCheck calls viewModelFactoryProvider at most once, on first access, and
    // reuses that value; the constructor runs before this assignment and cannot see it.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
