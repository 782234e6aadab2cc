/*
 * Holds providers for the date formatter, error delegate, game-state interactor and game mapper
 * used by each UpcomingEventViewComponent. UpcomingEventViewComponent_Factory_Impl reads them on
 * every create, and they are the same four types the highlighted event view takes.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.view.event.mapper.GameMapper;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.domain.interactor.GameStateOfEventInteractor;

import javax.inject.Provider;

public final class UpcomingEventViewComponent_Factory {
  public final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<GameStateOfEventInteractor> gameStateOfEventInteractorProvider;

  public final Provider<GameMapper> gameMapperProvider;

  /**
   * Only stores the providers, leaving their resolution to create time.
   */
  public UpcomingEventViewComponent_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<GameStateOfEventInteractor> gameStateOfEventInteractorProvider,
      Provider<GameMapper> gameMapperProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.gameStateOfEventInteractorProvider = gameStateOfEventInteractorProvider;
    this.gameMapperProvider = gameMapperProvider;
  }
}
