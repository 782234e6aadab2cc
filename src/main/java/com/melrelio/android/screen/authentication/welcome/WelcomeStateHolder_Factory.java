/*
 * Supplies a new WelcomeStateHolder on each get() call, built from the user repository and the
 * Google sign-in interactor.
 */
package com.melrelio.android.screen.authentication.welcome;

import com.melrelio.domain.interactor.GoogleSignInInteractor;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeStateHolder_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<GoogleSignInInteractor> googleSignInInteractorProvider;

  public WelcomeStateHolder_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleSignInInteractor> googleSignInInteractorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.googleSignInInteractorProvider = googleSignInInteractorProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every call in constructor order, repository first, and this
    // factory caches no holder.
    return new WelcomeStateHolder(userRepositoryProvider.get(), googleSignInInteractorProvider.get());
  }
}
