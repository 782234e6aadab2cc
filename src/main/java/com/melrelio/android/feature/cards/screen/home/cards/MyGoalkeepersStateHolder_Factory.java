/*
 * Provider that builds a MyGoalkeepersStateHolder from four dependencies: interactors for the
 * user's fans and live coins, the paging source factory and the item view state mapper. Unlike the
 * card detail state holder, it takes no values from the caller, so a plain get() is enough and no
 * assisted factory is involved. Each get() call constructs a new holder.
 */
package com.melrelio.android.feature.cards.screen.home.cards;

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewStateMapper;
import com.melrelio.domain.interactor.user.FansOfUserInteractor;
import com.melrelio.domain.interactor.user.LiveCoinsOfUserInteractor;

import javax.inject.Provider;

public final class MyGoalkeepersStateHolder_Factory implements Provider {
  public final Provider<FansOfUserInteractor> fansOfUserInteractorProvider;

  public final Provider<LiveCoinsOfUserInteractor> liveCoinsOfUserInteractorProvider;

  public final Provider<MyGoalkeepersPagingSource.Factory> myGoalkeepersPagingSourceFactoryProvider;

  public final Provider<MyGoalkeepersItemViewStateMapper> myGoalkeepersItemViewStateMapperProvider;

  public MyGoalkeepersStateHolder_Factory(
      Provider<FansOfUserInteractor> fansOfUserInteractorProvider,
      Provider<LiveCoinsOfUserInteractor> liveCoinsOfUserInteractorProvider,
      Provider<MyGoalkeepersPagingSource.Factory> myGoalkeepersPagingSourceFactoryProvider,
      Provider<MyGoalkeepersItemViewStateMapper> myGoalkeepersItemViewStateMapperProvider) {
    this.fansOfUserInteractorProvider = fansOfUserInteractorProvider;
    this.liveCoinsOfUserInteractorProvider = liveCoinsOfUserInteractorProvider;
    this.myGoalkeepersPagingSourceFactoryProvider = myGoalkeepersPagingSourceFactoryProvider;
    this.myGoalkeepersItemViewStateMapperProvider = myGoalkeepersItemViewStateMapperProvider;
  }

  @Override
  public Object get() {
    // Arguments are fetched in constructor order: fans interactor, live coins interactor, paging
    // source factory, then item mapper. Each of the four providers is called once per get().
    return new MyGoalkeepersStateHolder(fansOfUserInteractorProvider.get(), liveCoinsOfUserInteractorProvider.get(), myGoalkeepersPagingSourceFactoryProvider.get(), myGoalkeepersItemViewStateMapperProvider.get());
  }
}
