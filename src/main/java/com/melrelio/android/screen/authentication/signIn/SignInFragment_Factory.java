/*
 * Produces a SignInFragment for each get(): the ErrorDelegate is injected through the constructor,
 * then a Lazy DaggerViewModelFactory is injected into a field through the MelreLioFragment base
 * type.
 */
package com.melrelio.android.screen.authentication.signIn;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SignInFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public SignInFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new SignInFragment(errorDelegateProvider.get());
    // Resolving the view-model factory waits until the fragment first calls get() on this Lazy,
    // and every later call returns the same value.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
