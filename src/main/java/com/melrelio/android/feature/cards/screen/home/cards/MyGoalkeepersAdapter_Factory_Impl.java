/*
 * Creates MyGoalkeepersAdapter instances by pairing a click callback from the caller, which
 * receives a Long, with an item view component factory taken from the delegate's provider.
 */
package com.melrelio.android.feature.cards.screen.home.cards;

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewComponent;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyGoalkeepersAdapter_Factory_Impl implements MyGoalkeepersAdapter.Factory {
  public final MyGoalkeepersAdapter_Factory delegateFactory;

  public MyGoalkeepersAdapter_Factory_Impl(MyGoalkeepersAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyGoalkeepersAdapter create(Function1<? super Long, Unit> onCardClick) {
    // The provider is read on every create call, so two adapters share one item factory only if
    // that provider returns the same object.
    MyGoalkeepersItemViewComponent.Factory myGoalkeepersItemViewComponentFactory = delegateFactory.myGoalkeepersItemViewComponentFactoryProvider.get();
    return new MyGoalkeepersAdapter(myGoalkeepersItemViewComponentFactory, onCardClick);
  }

  /**
   * The returned provider always hands back the single Impl built here.
   */
  public static Provider<MyGoalkeepersAdapter.Factory> create(MyGoalkeepersAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new MyGoalkeepersAdapter_Factory_Impl(delegateFactory));
  }
}
