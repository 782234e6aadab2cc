/*
 * Creates a VerificationDialogFragment on each get(), passing both dependencies through its
 * constructor.
 */
package com.melrelio.android.screen.authentication.verification;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationDialogFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public VerificationDialogFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  @Override
  public Object get() {
    // Both providers run while the dialog is being built, with no lazy handle. The argument order
    // must match the constructor: view-model factory first, then error delegate.
    return new VerificationDialogFragment(viewModelFactoryProvider.get(), errorDelegateProvider.get());
  }
}
