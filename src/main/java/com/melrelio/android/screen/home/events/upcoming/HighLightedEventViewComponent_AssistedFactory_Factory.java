/*
 * Supplies HighLightedEventViewComponent_AssistedFactory objects to the dependency graph. It
 * stores four providers, for the formatter, error delegate, game-state interactor and game mapper,
 * and passes them unresolved into a new assisted factory on every get, so no dependency is looked
 * up here. The lookups happen later, once per created component, inside the assisted factory's
 * create.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.view.event.mapper.GameMapper;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.domain.interactor.GameStateOfEventInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighLightedEventViewComponent_AssistedFactory_Factory implements Factory {
  /**
   * Each field keeps the provider exactly as the constructor received it, and get only reads them,
   * so every assisted factory made here shares the same four provider references.
   */
  public final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<GameStateOfEventInteractor> gameStateOfEventInteractorProvider;

  public final Provider<GameMapper> gameMapperProvider;

  public HighLightedEventViewComponent_AssistedFactory_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<GameStateOfEventInteractor> gameStateOfEventInteractorProvider,
      Provider<GameMapper> gameMapperProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.gameStateOfEventInteractorProvider = gameStateOfEventInteractorProvider;
    this.gameMapperProvider = gameMapperProvider;
  }

  @Override
  public Object get() {
    // Makes a new assisted factory on each call. The providers go in the order its constructor
    // declares: formatter, error delegate, game-state interactor, game mapper.
    return new HighLightedEventViewComponent_AssistedFactory(dateTimeFormatterProvider, errorDelegateProvider, gameStateOfEventInteractorProvider, gameMapperProvider);
  }
}
