/*
 * Builds past-event item view components by pairing the three arguments supplied at each call with
 * a past-event view component factory taken from the delegate's provider. The static create wraps
 * one implementation in a provider, so everyone asking for the item factory gets that same object.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.databinding.CompEventItemCardBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PastEventItemViewComponent_Factory_Impl implements PastEventItemViewComponent.Factory {
  public final PastEventItemViewComponent_Factory delegateFactory;

  public PastEventItemViewComponent_Factory_Impl(PastEventItemViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PastEventItemViewComponent create(ItemComponentOwner viewHolder, CompEventItemCardBinding binding,
      Function1<? super EventItemViewState, Unit> viewEvent) {
    // The provider is queried on every create call, after the delegate is read; a null delegate
    // fails here with a NullPointerException, not at construction.
    PastEventViewComponent.Factory pastEventViewComponentFactory =
        delegateFactory.pastEventViewComponentFactoryProvider.get();
    return new PastEventItemViewComponent(viewHolder, binding, viewEvent, pastEventViewComponentFactory);
  }

  public static Provider<PastEventItemViewComponent.Factory> create(PastEventItemViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new PastEventItemViewComponent_Factory_Impl(delegateFactory));
  }
}
