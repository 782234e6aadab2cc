/*
 * Builds past-events state holders from a coroutine scope given by the caller and a
 * PastEventsPagedListFactory.Factory read from the delegate's provider at each create call. The
 * static create returns an instance provider that always hands back the one implementation it
 * wraps.
 */
package com.melrelio.android.screen.home.events.past;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class PastEventsStateHolder_Factory_Impl implements PastEventsStateHolder.Factory {
  public final PastEventsStateHolder_Factory delegateFactory;

  public PastEventsStateHolder_Factory_Impl(PastEventsStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PastEventsStateHolder create(CoroutineScope stateHolderCoroutineScope) {
    PastEventsPagedListFactory.Factory pastEventsPagedListFactoryFactory =
        delegateFactory.pastEventsPagedListFactoryFactoryProvider.get();
    return new PastEventsStateHolder(stateHolderCoroutineScope, pastEventsPagedListFactoryFactory);
  }

  public static Provider<PastEventsStateHolder.Factory> create(PastEventsStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new PastEventsStateHolder_Factory_Impl(delegateFactory));
  }
}
