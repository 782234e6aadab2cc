package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventHighlightedCardBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighlightedEventItemViewComponent_AssistedFactory implements HighlightedEventItemViewComponent.Factory {
  public final Provider<HighLightedEventViewComponent.Factory> highLightedEventViewComponentFactory;

  public HighlightedEventItemViewComponent_AssistedFactory(
      Provider<HighLightedEventViewComponent.Factory> highLightedEventViewComponentFactory) {
    this.highLightedEventViewComponentFactory = highLightedEventViewComponentFactory;
  }

  @Override
  public HighlightedEventItemViewComponent create(ItemComponentOwner uiOwner,
      CompEventHighlightedCardBinding binding,
      Function1<? super UpcomingEventItemViewState, Unit> onClick) {
    // The owner, binding and click callback come from the caller. The highlighted event view component
    // factory is fetched from its provider on every call, so each item gets its own lookup.
    return new HighlightedEventItemViewComponent(uiOwner, binding, onClick,
        highLightedEventViewComponentFactory.get());
  }
}
