/*
 * Holds the provider for the goalkeeper card-set adapter factory and builds nothing itself;
 * MyGoalkeepersItemViewComponent_Factory_Impl reads this public field on each create call.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper;

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.GoalkeeperCardSetAdapter;

import javax.inject.Provider;

public final class MyGoalkeepersItemViewComponent_Factory {
  public final Provider<GoalkeeperCardSetAdapter.Factory> cardSetAdapterFactoryProvider;

  public MyGoalkeepersItemViewComponent_Factory(
      Provider<GoalkeeperCardSetAdapter.Factory> cardSetAdapterFactoryProvider) {
    this.cardSetAdapterFactoryProvider = cardSetAdapterFactoryProvider;
  }
}
