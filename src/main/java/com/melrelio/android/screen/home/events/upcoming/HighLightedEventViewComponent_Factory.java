/*
 * Holds providers for the date formatter, error delegate, game-state interactor and game mapper
 * that each HighLightedEventViewComponent needs. HighLightedEventViewComponent_Factory_Impl reads
 * these public fields on every create call.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.view.event.mapper.GameMapper;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.domain.interactor.GameStateOfEventInteractor;

import javax.inject.Provider;

public final class HighLightedEventViewComponent_Factory {
  public final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<GameStateOfEventInteractor> gameStateOfEventInteractorProvider;

  public final Provider<GameMapper> gameMapperProvider;

  /**
   * Only stores the providers; none is resolved until a component is built, so a dependency that
   * fails to construct surfaces at that point rather than here.
   */
  public HighLightedEventViewComponent_Factory(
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
