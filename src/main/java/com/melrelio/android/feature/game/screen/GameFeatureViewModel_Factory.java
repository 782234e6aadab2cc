/*
 * Holds the EventDetailInteractor provider that GameFeatureViewModel_Factory_Impl reads each time
 * it builds a view model; this class builds nothing itself.
 */
package com.melrelio.android.feature.game.screen;

import com.melrelio.domain.interactor.EventDetailInteractor;

import javax.inject.Provider;

public final class GameFeatureViewModel_Factory {
  public final Provider<EventDetailInteractor> eventDetailInteractorProvider;

  public GameFeatureViewModel_Factory(Provider<EventDetailInteractor> eventDetailInteractorProvider) {
    this.eventDetailInteractorProvider = eventDetailInteractorProvider;
  }
}
