/*
 * Creates dialog view components on demand: create() merges the caller's owner, binding, action
 * consumer and navigation callback with an ErrorDelegate taken from the delegate factory's
 * provider.
 */
package com.melrelio.android.feature.game.screen.event.leaders.dialog;

import com.melrelio.android.databinding.DialogEventDetailLeaderboardBinding;
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersAction;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDetailWithLeadersDialogViewComponent_Factory_Impl implements EventDetailWithLeadersDialogViewComponent.Factory {
  public final EventDetailWithLeadersDialogViewComponent_Factory delegateFactory;

  public EventDetailWithLeadersDialogViewComponent_Factory_Impl(
      EventDetailWithLeadersDialogViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailWithLeadersDialogViewComponent create(ComponentOwner owner,
      DialogEventDetailLeaderboardBinding binding,
      ActionConsumer<? super EventDetailLeadersAction> actionConsumer,
      Function1<? super String, Unit> navigateToFullScreenPlayer) {
    // The ErrorDelegate is fetched on every call, so whether components share one instance depends
    // on how that provider is scoped.
    return new EventDetailWithLeadersDialogViewComponent(owner, binding, actionConsumer,
        navigateToFullScreenPlayer, delegateFactory.errorDelegateProvider.get());
  }

  /**
   * Wraps one new Impl in an InstanceFactory, whose get() returns that same object each time, so
   * every consumer of this provider shares a single factory.
   */
  public static Provider<EventDetailWithLeadersDialogViewComponent.Factory> create(EventDetailWithLeadersDialogViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailWithLeadersDialogViewComponent_Factory_Impl(delegateFactory));
  }
}
