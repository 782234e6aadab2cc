/*
 * Creates full-screen event leaders view components: create() passes through the caller's owner,
 * fragment binding, action consumer and navigation callback, adding an ErrorDelegate and a
 * PastEventViewComponent factory from the delegate factory.
 */
package com.melrelio.android.feature.game.screen.event.leaders.fullScreen;

import com.melrelio.android.databinding.FragmentEventDetailBinding;
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersAction;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDetailWithLeadersViewComponent_Factory_Impl implements EventDetailWithLeadersViewComponent.Factory {
  public final EventDetailWithLeadersViewComponent_Factory delegateFactory;

  public EventDetailWithLeadersViewComponent_Factory_Impl(
      EventDetailWithLeadersViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailWithLeadersViewComponent create(ComponentOwner owner,
      FragmentEventDetailBinding binding,
      ActionConsumer<? super EventDetailLeadersAction> actionConsumer,
      Function1<? super String, Unit> navigateToFullScreenPlayer) {
    // Both providers are queried on each call in argument order, ErrorDelegate first; unlike the
    // dialog variant, this component also receives the past-event factory.
    return new EventDetailWithLeadersViewComponent(owner, binding, actionConsumer,
        navigateToFullScreenPlayer, delegateFactory.errorDelegateProvider.get(),
        delegateFactory.pastComponentFactoryProvider.get());
  }

  /**
   * Returns an InstanceFactory around a single Impl, so every get() on the result hands out that
   * same Impl.
   */
  public static Provider<EventDetailWithLeadersViewComponent.Factory> create(EventDetailWithLeadersViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailWithLeadersViewComponent_Factory_Impl(delegateFactory));
  }
}
