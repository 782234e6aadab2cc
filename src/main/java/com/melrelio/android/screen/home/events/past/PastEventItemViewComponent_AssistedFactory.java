/*
 * Builds PastEventItemViewComponent objects by combining caller-supplied arguments with one
 * injected dependency. The owner, card binding and click callback pass through create unchanged,
 * while the inner PastEventViewComponent factory comes from the stored provider.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.databinding.CompEventItemCardBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PastEventItemViewComponent_AssistedFactory implements PastEventItemViewComponent.Factory {
  public final Provider<PastEventViewComponent.Factory> pastEventViewComponentFactory;

  public PastEventItemViewComponent_AssistedFactory(
      Provider<PastEventViewComponent.Factory> pastEventViewComponentFactory) {
    this.pastEventViewComponentFactory = pastEventViewComponentFactory;
  }

  @Override
  public PastEventItemViewComponent create(ItemComponentOwner owner, CompEventItemCardBinding binding,
      Function1<? super EventItemViewState, Unit> onClick) {
    // The provider is resolved inside create, once per call, so the new component gets whatever
    // the provider returns at that moment as its last constructor argument, after the callback.
    return new PastEventItemViewComponent(owner, binding, onClick, pastEventViewComponentFactory.get());
  }
}
