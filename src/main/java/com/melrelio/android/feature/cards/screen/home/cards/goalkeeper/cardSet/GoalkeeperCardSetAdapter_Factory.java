/*
 * Stores the three providers for the claimed, empty and progress card item view component
 * factories that a GoalkeeperCardSetAdapter needs. It only holds them:
 * GoalkeeperCardSetAdapter_Factory_Impl reads these public fields when it builds an adapter, and
 * nothing here calls get() on them.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet;

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardClaimedItemViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardEmptyItemViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardProgressItemViewComponent;

import javax.inject.Provider;

public final class GoalkeeperCardSetAdapter_Factory {
  public final Provider<GoalkeeperCardClaimedItemViewComponent.Factory> goalkeeperCardClaimedItemViewComponentFactoryProvider;

  public final Provider<GoalkeeperCardEmptyItemViewComponent.Factory> goalkeeperCardEmptyItemViewComponentFactoryProvider;

  public final Provider<GoalkeeperCardProgressItemViewComponent.Factory> goalkeeperCardProgressItemViewComponentFactoryProvider;

  /**
   * No provider is resolved here. Resolution happens for each adapter in the Impl's create, so
   * building this holder creates no item factory.
   */
  public GoalkeeperCardSetAdapter_Factory(
      Provider<GoalkeeperCardClaimedItemViewComponent.Factory> goalkeeperCardClaimedItemViewComponentFactoryProvider,
      Provider<GoalkeeperCardEmptyItemViewComponent.Factory> goalkeeperCardEmptyItemViewComponentFactoryProvider,
      Provider<GoalkeeperCardProgressItemViewComponent.Factory> goalkeeperCardProgressItemViewComponentFactoryProvider) {
    this.goalkeeperCardClaimedItemViewComponentFactoryProvider = goalkeeperCardClaimedItemViewComponentFactoryProvider;
    this.goalkeeperCardEmptyItemViewComponentFactoryProvider = goalkeeperCardEmptyItemViewComponentFactoryProvider;
    this.goalkeeperCardProgressItemViewComponentFactoryProvider = goalkeeperCardProgressItemViewComponentFactoryProvider;
  }
}
