/*
 * Implements CoinsStateHolder.Factory by combining the caller's coroutine scope with a
 * UserRepository taken from the delegate's provider at call time, returning a new holder on each
 * call. The static create exposes one shared Impl instance through Dagger's InstanceFactory.
 */
package com.melrelio.android.screen.home.events.coins;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class CoinsStateHolder_Factory_Impl implements CoinsStateHolder.Factory {
  public final CoinsStateHolder_Factory delegateFactory;

  public CoinsStateHolder_Factory_Impl(CoinsStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoinsStateHolder create(CoroutineScope scope) {
    return new CoinsStateHolder(scope, delegateFactory.userRepositoryProvider.get());
  }

  public static Provider<CoinsStateHolder.Factory> create(CoinsStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new CoinsStateHolder_Factory_Impl(delegateFactory));
  }
}
