/*
 * Implements MyGoalkeepersPagingSource.Factory. Each create call takes the active CardsFilter from
 * the caller, looks up the interactor and filter mapper from the delegate, and returns a new
 * paging source built with that filter.
 */
package com.melrelio.android.feature.cards.screen.home.cards;

import com.melrelio.android.feature.cards.screen.home.cards.filter.CardsFilterMapper;
import com.melrelio.domain.interactor.goalkeepers.GoalkeepersInteractor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class MyGoalkeepersPagingSource_Factory_Impl implements MyGoalkeepersPagingSource.Factory {
  public final MyGoalkeepersPagingSource_Factory delegateFactory;

  public MyGoalkeepersPagingSource_Factory_Impl(MyGoalkeepersPagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyGoalkeepersPagingSource create(CardsFilter activeFilter) {
    GoalkeepersInteractor goalkeepersInteractor = delegateFactory.goalkeepersInteractorProvider.get();
    CardsFilterMapper filterMapper = delegateFactory.filterMapperProvider.get();
    return new MyGoalkeepersPagingSource(activeFilter, goalkeepersInteractor, filterMapper);
  }

  /**
   * Exposes the Impl as a provider that returns this same instance on every get().
   */
  public static Provider<MyGoalkeepersPagingSource.Factory> create(MyGoalkeepersPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new MyGoalkeepersPagingSource_Factory_Impl(delegateFactory));
  }
}
