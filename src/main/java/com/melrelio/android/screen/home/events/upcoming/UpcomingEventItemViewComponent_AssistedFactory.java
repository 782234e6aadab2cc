package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventItemCardBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpcomingEventItemViewComponent_AssistedFactory implements UpcomingEventItemViewComponent.Factory {
  public final Provider<UpcomingEventViewComponent.Factory> factory;

  public UpcomingEventItemViewComponent_AssistedFactory(
      Provider<UpcomingEventViewComponent.Factory> factory) {
    this.factory = factory;
  }

  @Override
  public UpcomingEventItemViewComponent create(ItemComponentOwner uiOwner, CompEventItemCardBinding binding,
      Function1<? super UpcomingEventItemViewState, Unit> onClick) {
    // The component factory is obtained from its provider on each create call, and the owner, binding
    // and click callback pass through unchanged.
    return new UpcomingEventItemViewComponent(uiOwner, binding, onClick, factory.get());
  }
}
