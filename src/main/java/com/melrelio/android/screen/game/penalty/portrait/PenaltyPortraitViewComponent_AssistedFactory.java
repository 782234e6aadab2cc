/*
 * Builds PenaltyPortraitViewComponent instances by pairing the binding, state emitter and action
 * consumer that the caller passes in with an ErrorDelegate taken from an injected provider. The
 * provider is stored rather than a resolved delegate, so each create call asks it again.
 */
package com.melrelio.android.screen.game.penalty.portrait;

import com.melrelio.android.databinding.CompPenaltyPortraitBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.StateEmitter;
import com.melrelio.android.screen.game.penalty.PenaltyAction;
import com.melrelio.android.screen.game.penalty.PenaltyViewState;

import javax.inject.Provider;

public final class PenaltyPortraitViewComponent_AssistedFactory implements PenaltyPortraitViewComponent.Factory {
  public final Provider<ErrorDelegate> errorDelegate;

  public PenaltyPortraitViewComponent_AssistedFactory(Provider<ErrorDelegate> errorDelegate) {
    this.errorDelegate = errorDelegate;
  }

  @Override
  public PenaltyPortraitViewComponent create(CompPenaltyPortraitBinding binding,
      StateEmitter<PenaltyViewState> stateEmitter,
      ActionConsumer<? super PenaltyAction> actionConsumer) {
    // The ErrorDelegate is resolved here, at creation time. Whether repeated calls share one
    // delegate depends on how its provider is bound.
    return new PenaltyPortraitViewComponent(binding, stateEmitter, actionConsumer, errorDelegate.get());
  }
}
