/*
 * Builds a WelcomeFragment on each get(). It passes the error delegate and the Google sign-in
 * client into the constructor, then sets the view-model factory field inherited from
 * MelreLioFragment as a lazy handle.
 */
package com.melrelio.android.screen.authentication.welcome;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeFragment_Factory implements Provider {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<GoogleSignInClient> googleSignInClientProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public WelcomeFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // Both constructor dependencies are resolved now, in this order: error delegate, then
    // GoogleSignInClient.
    MelreLioFragment instance = new WelcomeFragment(errorDelegateProvider.get(), googleSignInClientProvider.get());
    // DoubleCheck.lazy puts off the view-model factory lookup until first use and reuses that
    // result afterwards. The field is set only after the constructor returns.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
