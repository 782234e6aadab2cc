/*
 * Implements GoalkeeperCardSetAdapter.Factory. Each create call resolves the three item view
 * component factories from the delegate's providers and passes them, together with the caller's
 * click listener, into a new GoalkeeperCardSetAdapter. The static create wraps one Impl in a
 * Provider that returns that same object every time.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet;

import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardClaimedItemViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardEmptyItemViewComponent;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem.GoalkeeperCardProgressItemViewComponent;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoalkeeperCardSetAdapter_Factory_Impl implements GoalkeeperCardSetAdapter.Factory {
  public final GoalkeeperCardSetAdapter_Factory delegateFactory;

  public GoalkeeperCardSetAdapter_Factory_Impl(GoalkeeperCardSetAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GoalkeeperCardSetAdapter create(
      Function1<? super Long, Unit> goalkeeperCardClickListener) {
    // All three factories are resolved on every call, in claimed, empty, progress order, which
    // matches the order of the adapter constructor's parameters.
    GoalkeeperCardClaimedItemViewComponent.Factory claimedFactory = delegateFactory.goalkeeperCardClaimedItemViewComponentFactoryProvider.get();
    GoalkeeperCardEmptyItemViewComponent.Factory emptyFactory = delegateFactory.goalkeeperCardEmptyItemViewComponentFactoryProvider.get();
    GoalkeeperCardProgressItemViewComponent.Factory progressFactory = delegateFactory.goalkeeperCardProgressItemViewComponentFactoryProvider.get();
    // The click listener goes to the adapter unchanged; this factory adds no wrapping and no null
    // check.
    return new GoalkeeperCardSetAdapter(claimedFactory, emptyFactory, progressFactory, goalkeeperCardClickListener);
  }

  public static Provider<GoalkeeperCardSetAdapter.Factory> create(GoalkeeperCardSetAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new GoalkeeperCardSetAdapter_Factory_Impl(delegateFactory));
  }
}
