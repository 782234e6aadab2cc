/*
 * Builds a HighlightedEventItemViewComponent for one highlighted card from its owner,
 * CompEventHighlightedCardBinding and a viewEvent callback. It adds the inner
 * HighLightedEventViewComponent.Factory taken from HighlightedEventItemViewComponent_Factory. The
 * static create exposes one instance as a Provider of the Factory interface.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventHighlightedCardBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighlightedEventItemViewComponent_Factory_Impl implements HighlightedEventItemViewComponent.Factory {
  public final HighlightedEventItemViewComponent_Factory delegateFactory;

  public HighlightedEventItemViewComponent_Factory_Impl(
      HighlightedEventItemViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HighlightedEventItemViewComponent create(ItemComponentOwner componentOwner,
      CompEventHighlightedCardBinding binding,
      Function1<? super UpcomingEventItemViewState, Unit> viewEvent) {
    // The inner factory is fetched on each call and passed to the card component together with the
    // unchanged viewEvent callback, so the card receives everything it needs through its
    // constructor.
    HighLightedEventViewComponent.Factory highLightedEventViewComponentFactory =
        delegateFactory.highLightedEventViewComponentFactoryProvider.get();
    return new HighlightedEventItemViewComponent(componentOwner, binding, viewEvent,
        highLightedEventViewComponentFactory);
  }

  public static Provider<HighlightedEventItemViewComponent.Factory> create(HighlightedEventItemViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new HighlightedEventItemViewComponent_Factory_Impl(delegateFactory));
  }
}
