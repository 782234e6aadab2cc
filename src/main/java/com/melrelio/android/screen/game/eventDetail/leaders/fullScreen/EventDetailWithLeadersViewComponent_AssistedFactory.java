/*
 * Creates full-screen leaderboard view components by combining a binding, a state holder for
 * leaders actions and view states, and a callback taking a content id with two injected helpers:
 * an ErrorDelegate and a PastEventViewComponent factory. Both helpers are taken from their
 * providers again on each create call and are never stored in this object.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.fullScreen;

import com.melrelio.android.databinding.FragmentEventDetailBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.StateHolder;
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersAction;
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersViewState;
import com.melrelio.android.screen.home.events.past.PastEventViewComponent;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDetailWithLeadersViewComponent_AssistedFactory implements EventDetailWithLeadersViewComponent.Factory {
  public final Provider<ErrorDelegate> errorDelegate;

  public final Provider<PastEventViewComponent.Factory> pastComponentFactory;

  public EventDetailWithLeadersViewComponent_AssistedFactory(Provider<ErrorDelegate> errorDelegate,
      Provider<PastEventViewComponent.Factory> pastComponentFactory) {
    this.errorDelegate = errorDelegate;
    this.pastComponentFactory = pastComponentFactory;
  }

  @Override
  public EventDetailWithLeadersViewComponent create(FragmentEventDetailBinding binding,
      StateHolder<EventDetailLeadersAction, EventDetailLeadersViewState> stateHolder,
      Function1<? super String, Unit> registerVisitingContentId) {
    // Both providers are read here, per call and in argument order; if either provider throws,
    // create fails before any component exists.
    return new EventDetailWithLeadersViewComponent(binding, stateHolder, registerVisitingContentId, errorDelegate.get(), pastComponentFactory.get());
  }
}
