/*
 * Implements the view component's Factory interface by pairing the caller's binding, state holder
 * and content-id callback with an ErrorDelegate drawn from the provider at creation time. Each
 * create call asks the provider again, so whether components share one ErrorDelegate depends on
 * how that provider is bound.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.dialog;

import com.melrelio.android.databinding.DialogEventDetailLeaderboardBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.StateHolder;
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersAction;
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersViewState;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDetailWithLeadersDialogViewComponent_AssistedFactory implements EventDetailWithLeadersDialogViewComponent.Factory {
  public final Provider<ErrorDelegate> errorDelegate;

  public EventDetailWithLeadersDialogViewComponent_AssistedFactory(
      Provider<ErrorDelegate> errorDelegate) {
    this.errorDelegate = errorDelegate;
  }

  @Override
  public EventDetailWithLeadersDialogViewComponent create(
      DialogEventDetailLeaderboardBinding binding,
      StateHolder<EventDetailLeadersAction, EventDetailLeadersViewState> stateHolder,
      Function1<? super String, Unit> registerVisitingContentId) {
    // Argument order follows the component's constructor: binding, stateHolder, callback, then the
    // resolved ErrorDelegate.
    return new EventDetailWithLeadersDialogViewComponent(binding, stateHolder, registerVisitingContentId, errorDelegate.get());
  }
}
