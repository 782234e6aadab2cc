/*
 * Keeps the provider of MyGoalkeepersItemViewComponent.Factory for
 * MyGoalkeepersAdapter_Factory_Impl, which reads it each time an adapter is created; no adapter is
 * built here.
 */
package com.melrelio.android.feature.cards.screen.home.cards;

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewComponent;

import javax.inject.Provider;

public final class MyGoalkeepersAdapter_Factory {
  public final Provider<MyGoalkeepersItemViewComponent.Factory> myGoalkeepersItemViewComponentFactoryProvider;

  public MyGoalkeepersAdapter_Factory(
      Provider<MyGoalkeepersItemViewComponent.Factory> myGoalkeepersItemViewComponentFactoryProvider) {
    this.myGoalkeepersItemViewComponentFactoryProvider = myGoalkeepersItemViewComponentFactoryProvider;
  }
}
