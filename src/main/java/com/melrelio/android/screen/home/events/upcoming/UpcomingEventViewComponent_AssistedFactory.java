/*
 * Builds UpcomingEventViewComponent objects for upcoming event rows by joining the caller's owner
 * and item binding with four injected services. Each service is kept as a provider and resolved
 * inside create, so nothing is fetched when the assisted factory itself is built.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventItemBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.view.event.mapper.GameMapper;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.domain.interactor.GameStateOfEventInteractor;

import javax.inject.Provider;

/**
 * Only the owner and binding are supplied by the caller. The formatter, error delegate, game-state
 * interactor and game mapper are injected.
 */
public final class UpcomingEventViewComponent_AssistedFactory implements UpcomingEventViewComponent.Factory {
  /**
   * These provider fields are set once by the constructor, and create reads all four each time it
   * runs.
   */
  public final Provider<DateTimeFormatter> dateTimeFormatter;

  public final Provider<ErrorDelegate> errorDelegate;

  public final Provider<GameStateOfEventInteractor> gameStateOfEventInteractor;

  public final Provider<GameMapper> gameMapper;

  public UpcomingEventViewComponent_AssistedFactory(Provider<DateTimeFormatter> dateTimeFormatter,
      Provider<ErrorDelegate> errorDelegate,
      Provider<GameStateOfEventInteractor> gameStateOfEventInteractor,
      Provider<GameMapper> gameMapper) {
    this.dateTimeFormatter = dateTimeFormatter;
    this.errorDelegate = errorDelegate;
    this.gameStateOfEventInteractor = gameStateOfEventInteractor;
    this.gameMapper = gameMapper;
  }

  @Override
  public UpcomingEventViewComponent create(ItemComponentOwner componentOwner,
      CompEventItemBinding binding) {
    // The providers are resolved left to right in the constructor's parameter order (formatter,
    // error delegate, interactor, mapper), after the owner and binding, and the new component
    // receives whatever each provider returns at that call.
    return new UpcomingEventViewComponent(componentOwner, binding, dateTimeFormatter.get(),
        errorDelegate.get(), gameStateOfEventInteractor.get(), gameMapper.get());
  }
}
