/*
 * Implements SignUpStateHolder.Factory: the caller supplies the CoroutineScope, and the
 * UserRepository comes from the delegate's provider.
 */
package com.melrelio.android.screen.authentication.signUp;

import com.melrelio.domain.repository.UserRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class SignUpStateHolder_Factory_Impl implements SignUpStateHolder.Factory {
  public final SignUpStateHolder_Factory delegateFactory;

  public SignUpStateHolder_Factory_Impl(SignUpStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignUpStateHolder create(CoroutineScope scope) {
    // The repository is requested at each create() call, not once at construction.
    UserRepository repository = delegateFactory.repositoryProvider.get();
    return new SignUpStateHolder(scope, repository);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get() on the returned Provider hands back that
   * same factory object.
   */
  public static Provider<SignUpStateHolder.Factory> create(SignUpStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new SignUpStateHolder_Factory_Impl(delegateFactory));
  }
}
