/*
 * Keeps the three providers ScoutingGameViewModel needs besides its EventInput: the penalty
 * view-state factory and the penalty and LED state-holder factories.
 * ScoutingGameViewModel_Factory_Impl reads these fields when it creates a view model; this class
 * builds nothing itself.
 */
package com.melrelio.android.feature.game.screen.scouting.game;

import com.melrelio.android.feature.game.screen.penalty.PenaltyStateHolder;
import com.melrelio.android.feature.game.screen.scouting.led.LedStateHolder;

import javax.inject.Provider;

public final class ScoutingGameViewModel_Factory {
  public final Provider<ScoutingPenaltyViewStateFactory> scoutingPenaltyViewStateFactoryProvider;

  public final Provider<PenaltyStateHolder.Factory> penaltyStateHolderFactoryProvider;

  public final Provider<LedStateHolder.Factory> ledStateHolderFactoryProvider;

  public ScoutingGameViewModel_Factory(
      Provider<ScoutingPenaltyViewStateFactory> scoutingPenaltyViewStateFactoryProvider,
      Provider<PenaltyStateHolder.Factory> penaltyStateHolderFactoryProvider,
      Provider<LedStateHolder.Factory> ledStateHolderFactoryProvider) {
    this.scoutingPenaltyViewStateFactoryProvider = scoutingPenaltyViewStateFactoryProvider;
    this.penaltyStateHolderFactoryProvider = penaltyStateHolderFactoryProvider;
    this.ledStateHolderFactoryProvider = ledStateHolderFactoryProvider;
  }
}
