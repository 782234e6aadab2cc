/*
 * Implements UserCheckerStateHolder.Factory by combining a scope from the caller with a repository
 * taken from the delegate's provider. The static create wraps one such adapter in a Provider.
 */
package com.melrelio.android.screen.authentication.userChecker;

import com.melrelio.domain.repository.UserRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class UserCheckerStateHolder_Factory_Impl implements UserCheckerStateHolder.Factory {
  public final UserCheckerStateHolder_Factory delegateFactory;

  public UserCheckerStateHolder_Factory_Impl(UserCheckerStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserCheckerStateHolder create(CoroutineScope scope) {
    // The repository is fetched on every create call, so whether holders share one repository
    // depends on how that provider is scoped.
    UserRepository userRepository = delegateFactory.userRepositoryProvider.get();
    return new UserCheckerStateHolder(scope, userRepository);
  }

  public static Provider<UserCheckerStateHolder.Factory> create(UserCheckerStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new UserCheckerStateHolder_Factory_Impl(delegateFactory));
  }
}
