/*
 * Creates a VerificationRequestStateHolder on each get(), resolving the user repository, the
 * WarningStateHolder.Factory and the Application from their providers on every call.
 */
package com.melrelio.android.screen.authentication.verification.request;

import android.app.Application;

import com.melrelio.android.screen.common.view.warning.WarningStateHolder;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationRequestStateHolder_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  // Supplies a WarningStateHolder.Factory, not a WarningStateHolder, so the state holder receives
  // the factory object itself.
  public final Provider<WarningStateHolder.Factory> warningStateHolderFactoryProvider;

  public final Provider<Application> appProvider;

  public VerificationRequestStateHolder_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<WarningStateHolder.Factory> warningStateHolderFactoryProvider,
      Provider<Application> appProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.warningStateHolderFactoryProvider = warningStateHolderFactoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Object get() {
    // Arguments are resolved left to right in constructor order: repository, warning factory,
    // application. Each is fetched fresh from its provider, and nothing is cached here.
    return new VerificationRequestStateHolder(userRepositoryProvider.get(), warningStateHolderFactoryProvider.get(), appProvider.get());
  }
}
