/*
 * Builds HighLightedEventViewComponent objects by joining a caller's owner and binding with four
 * injected services: a date-time formatter, an error delegate, a game-state-of-event interactor
 * and a game mapper. Each service is held as a provider and resolved only inside create, so
 * building this assisted factory looks nothing up.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventHighlightedBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.view.event.mapper.GameMapper;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.domain.interactor.GameStateOfEventInteractor;

import javax.inject.Provider;

/**
 * Only the owner and binding come from the caller, and the other four constructor arguments are injected.
 */
public final class HighLightedEventViewComponent_AssistedFactory implements HighLightedEventViewComponent.Factory {
  /**
   * These are public final provider fields, assigned once in the constructor and read on every
   * create call; every component made by one assisted factory draws from the same four providers.
   */
  public final Provider<DateTimeFormatter> dateTimeFormatter;

  public final Provider<ErrorDelegate> errorDelegate;

  public final Provider<GameStateOfEventInteractor> gameStateOfEventInteractor;

  public final Provider<GameMapper> gameMapper;

  public HighLightedEventViewComponent_AssistedFactory(Provider<DateTimeFormatter> dateTimeFormatter,
      Provider<ErrorDelegate> errorDelegate,
      Provider<GameStateOfEventInteractor> gameStateOfEventInteractor,
      Provider<GameMapper> gameMapper) {
    this.dateTimeFormatter = dateTimeFormatter;
    this.errorDelegate = errorDelegate;
    this.gameStateOfEventInteractor = gameStateOfEventInteractor;
    this.gameMapper = gameMapper;
  }

  @Override
  public HighLightedEventViewComponent create(ItemComponentOwner componentOwner,
      CompEventHighlightedBinding binding) {
    // The four providers are resolved in argument order on each call, so a component gets the
    // instances the providers return at that moment. Any change to the component constructor's
    // parameter order must be matched here.
    return new HighLightedEventViewComponent(componentOwner, binding, dateTimeFormatter.get(),
        errorDelegate.get(), gameStateOfEventInteractor.get(), gameMapper.get());
  }
}
