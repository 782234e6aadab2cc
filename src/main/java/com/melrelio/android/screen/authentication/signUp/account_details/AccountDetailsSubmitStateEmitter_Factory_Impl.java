/*
 * Implements AccountDetailsSubmitStateEmitter.Factory, building an emitter from a
 * SignUpStateHolder and a CoroutineScope supplied by the caller. No injected dependencies are
 * needed, so the delegate contributes nothing but a null check.
 */
package com.melrelio.android.screen.authentication.signUp.account_details;

import com.melrelio.android.screen.authentication.signUp.SignUpStateHolder;

import dagger.internal.InstanceFactory;
import java.util.Objects;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class AccountDetailsSubmitStateEmitter_Factory_Impl implements AccountDetailsSubmitStateEmitter.Factory {
  public final AccountDetailsSubmitStateEmitter_Factory delegateFactory;

  public AccountDetailsSubmitStateEmitter_Factory_Impl(
      AccountDetailsSubmitStateEmitter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountDetailsSubmitStateEmitter create(SignUpStateHolder signUpStateHolder,
      CoroutineScope scope) {
    // Throws NullPointerException if the Impl was built with a null delegate; the arguments
    // themselves are not checked here.
    Objects.requireNonNull(delegateFactory);
    return new AccountDetailsSubmitStateEmitter(signUpStateHolder, scope);
  }

  /**
   * Returns a Provider that always yields this one Impl instance.
   */
  public static Provider<AccountDetailsSubmitStateEmitter.Factory> create(AccountDetailsSubmitStateEmitter_Factory delegateFactory) {
    return InstanceFactory.create(new AccountDetailsSubmitStateEmitter_Factory_Impl(delegateFactory));
  }
}
