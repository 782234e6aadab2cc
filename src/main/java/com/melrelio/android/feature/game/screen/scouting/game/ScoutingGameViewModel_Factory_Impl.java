/*
 * Implements ScoutingGameViewModel.Factory by pairing the EventInput the caller supplies with
 * three dependencies taken from the delegate's providers.
 */
package com.melrelio.android.feature.game.screen.scouting.game;

import com.melrelio.android.feature.game.screen.EventInput;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ScoutingGameViewModel_Factory_Impl implements ScoutingGameViewModel.Factory {
  public final ScoutingGameViewModel_Factory delegateFactory;

  public ScoutingGameViewModel_Factory_Impl(ScoutingGameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScoutingGameViewModel create(EventInput input) {
    // The providers are queried on each call, so two calls produce two separate view models.
    return new ScoutingGameViewModel(input, delegateFactory.scoutingPenaltyViewStateFactoryProvider.get(), delegateFactory.penaltyStateHolderFactoryProvider.get(), delegateFactory.ledStateHolderFactoryProvider.get());
  }

  public static Provider<ScoutingGameViewModel.Factory> create(ScoutingGameViewModel_Factory delegateFactory) {
    // Wrapping the factory in InstanceFactory means every get returns the same factory object.
    return InstanceFactory.create(new ScoutingGameViewModel_Factory_Impl(delegateFactory));
  }
}
