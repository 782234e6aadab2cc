/*
 * Builds an UpcomingEventItemViewComponent for one regular event card from its owner,
 * CompEventItemCardBinding and viewEvent callback, plus the UpcomingEventViewComponent.Factory
 * held in UpcomingEventItemViewComponent_Factory. It follows the same path as the highlighted card
 * factory, and its static create exposes one instance as the Factory provider.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventItemCardBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpcomingEventItemViewComponent_Factory_Impl implements UpcomingEventItemViewComponent.Factory {
  public final UpcomingEventItemViewComponent_Factory delegateFactory;

  public UpcomingEventItemViewComponent_Factory_Impl(
      UpcomingEventItemViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpcomingEventItemViewComponent create(ItemComponentOwner componentOwner,
      CompEventItemCardBinding binding,
      Function1<? super UpcomingEventItemViewState, Unit> viewEvent) {
    // The field is named factoryProvider but yields UpcomingEventViewComponent.Factory; it is
    // resolved on every call, so each card gets whatever instance that provider returns at that
    // moment.
    UpcomingEventViewComponent.Factory upcomingEventViewComponentFactory =
        delegateFactory.factoryProvider.get();
    return new UpcomingEventItemViewComponent(componentOwner, binding, viewEvent,
        upcomingEventViewComponentFactory);
  }

  public static Provider<UpcomingEventItemViewComponent.Factory> create(UpcomingEventItemViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new UpcomingEventItemViewComponent_Factory_Impl(delegateFactory));
  }
}
