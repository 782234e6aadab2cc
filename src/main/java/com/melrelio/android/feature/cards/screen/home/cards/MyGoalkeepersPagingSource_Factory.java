/*
 * Holds the GoalkeepersInteractor and CardsFilterMapper providers used by
 * MyGoalkeepersPagingSource_Factory_Impl. The paging source also needs a CardsFilter when it is
 * created, so it is not built from providers alone, and this class only stores them.
 */
package com.melrelio.android.feature.cards.screen.home.cards;

import com.melrelio.android.feature.cards.screen.home.cards.filter.CardsFilterMapper;
import com.melrelio.domain.interactor.goalkeepers.GoalkeepersInteractor;

import javax.inject.Provider;

public final class MyGoalkeepersPagingSource_Factory {
  public final Provider<GoalkeepersInteractor> goalkeepersInteractorProvider;

  public final Provider<CardsFilterMapper> filterMapperProvider;

  public MyGoalkeepersPagingSource_Factory(
      Provider<GoalkeepersInteractor> goalkeepersInteractorProvider,
      Provider<CardsFilterMapper> filterMapperProvider) {
    this.goalkeepersInteractorProvider = goalkeepersInteractorProvider;
    this.filterMapperProvider = filterMapperProvider;
  }
}
