/*
 * Implements GameFeatureViewModel.Factory. Create takes the event id known at call time, pulls the
 * interactor from the delegate's provider, and passes both to a new GameFeatureViewModel.
 */
package com.melrelio.android.feature.game.screen;

import com.melrelio.domain.interactor.EventDetailInteractor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class GameFeatureViewModel_Factory_Impl implements GameFeatureViewModel.Factory {
  public final GameFeatureViewModel_Factory delegateFactory;

  public GameFeatureViewModel_Factory_Impl(GameFeatureViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameFeatureViewModel create(long eventId) {
    EventDetailInteractor eventDetailInteractor = delegateFactory.eventDetailInteractorProvider.get();
    return new GameFeatureViewModel(eventId, eventDetailInteractor);
  }

  /**
   * Wraps one Impl in InstanceFactory, so every get on the returned provider yields that same
   * factory object.
   */
  public static Provider<GameFeatureViewModel.Factory> create(GameFeatureViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameFeatureViewModel_Factory_Impl(delegateFactory));
  }
}
