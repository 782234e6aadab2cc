/*
 * Holds providers for the scouting rooms interactor and the item view-state mapper, which the
 * paired implementation reads, interactor first, each time it builds a state holder.
 */
package com.melrelio.android.screen.home.events.scouting;

import com.melrelio.domain.interactor.game.scouting.ScoutingRoomsInteractor;

import javax.inject.Provider;

public final class ScoutingRoomsStateHolder_Factory {
  public final Provider<ScoutingRoomsInteractor> scoutingRoomsInteractorProvider;

  public final Provider<ScoutingRoomItemViewStateMapper> mapperProvider;

  public ScoutingRoomsStateHolder_Factory(
      Provider<ScoutingRoomsInteractor> scoutingRoomsInteractorProvider,
      Provider<ScoutingRoomItemViewStateMapper> mapperProvider) {
    this.scoutingRoomsInteractorProvider = scoutingRoomsInteractorProvider;
    this.mapperProvider = mapperProvider;
  }
}
