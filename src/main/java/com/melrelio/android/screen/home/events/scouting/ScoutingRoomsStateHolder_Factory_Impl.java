/*
 * Creates scouting rooms state holders by combining the caller's coroutine scope with an
 * interactor and a view-state mapper fetched from the delegate's providers on every call. The
 * static create wraps one implementation in an instance provider so every request shares it.
 */
package com.melrelio.android.screen.home.events.scouting;

import com.melrelio.domain.interactor.game.scouting.ScoutingRoomsInteractor;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ScoutingRoomsStateHolder_Factory_Impl implements ScoutingRoomsStateHolder.Factory {
  public final ScoutingRoomsStateHolder_Factory delegateFactory;

  public ScoutingRoomsStateHolder_Factory_Impl(ScoutingRoomsStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScoutingRoomsStateHolder create(CoroutineScope scope) {
    ScoutingRoomsInteractor scoutingRoomsInteractor = delegateFactory.scoutingRoomsInteractorProvider.get();
    ScoutingRoomItemViewStateMapper mapper = delegateFactory.mapperProvider.get();
    // The scope comes first, then the interactor and the mapper, in the order the state holder
    // constructor takes them.
    return new ScoutingRoomsStateHolder(scope, scoutingRoomsInteractor, mapper);
  }

  public static Provider<ScoutingRoomsStateHolder.Factory> create(ScoutingRoomsStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new ScoutingRoomsStateHolder_Factory_Impl(delegateFactory));
  }
}
