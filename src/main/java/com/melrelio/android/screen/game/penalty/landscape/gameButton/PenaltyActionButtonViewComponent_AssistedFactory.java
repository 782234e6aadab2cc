/*
 * Builds PenaltyActionButtonViewComponent instances from a caller-supplied binding and a consumer
 * of GameButtonAction values, adding a TimeRepository taken from the stored provider at each
 * create call.
 */
package com.melrelio.android.screen.game.penalty.landscape.gameButton;

import com.melrelio.android.databinding.CompPenaltyActionButtonBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.domain.repository.TimeRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PenaltyActionButtonViewComponent_AssistedFactory implements PenaltyActionButtonViewComponent.Factory {
  public final Provider<TimeRepository> timeRepository;

  public PenaltyActionButtonViewComponent_AssistedFactory(Provider<TimeRepository> timeRepository) {
    this.timeRepository = timeRepository;
  }

  // The wildcard lets callers pass a consumer of any supertype of GameButtonAction.
  @Override
  public PenaltyActionButtonViewComponent create(CompPenaltyActionButtonBinding binding,
      ActionConsumer<? super GameButtonAction> actionConsumer) {
    // The repository is requested anew on every call, and its binding decides whether components
    // share it.
    return new PenaltyActionButtonViewComponent(binding, actionConsumer, timeRepository.get());
  }
}
