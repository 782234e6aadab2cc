package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventItemCardBinding;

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
  public UpcomingEventItemViewComponent create(CompEventItemCardBinding binding,
      Function1<? super EventItemViewState, Unit> onClick) {
    // The component factory is obtained from its provider on each create call, and the binding and
    // click callback pass through unchanged.
    return new UpcomingEventItemViewComponent(binding, onClick, factory.get());
  }
}
