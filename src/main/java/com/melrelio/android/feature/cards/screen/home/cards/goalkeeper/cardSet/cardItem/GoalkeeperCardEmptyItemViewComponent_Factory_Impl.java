/*
 * Implements GoalkeeperCardEmptyItemViewComponent.Factory, building a new component from an owner
 * and a binding on each create call. Unlike the claimed and progress factories, it takes no click
 * listener. The static create wraps one Impl in a Provider that always returns that same object.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem;

import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardEmptyBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class GoalkeeperCardEmptyItemViewComponent_Factory_Impl implements GoalkeeperCardEmptyItemViewComponent.Factory {
  public final GoalkeeperCardEmptyItemViewComponent_Factory delegateFactory;

  public GoalkeeperCardEmptyItemViewComponent_Factory_Impl(
      GoalkeeperCardEmptyItemViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GoalkeeperCardEmptyItemViewComponent create(ItemComponentOwner viewComponentOwner,
      CompGoalkeeperCardEmptyBinding binding) {
    // The delegate is never read here, since its class holds no dependencies.
    return new GoalkeeperCardEmptyItemViewComponent(viewComponentOwner, binding);
  }

  public static Provider<GoalkeeperCardEmptyItemViewComponent.Factory> create(GoalkeeperCardEmptyItemViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new GoalkeeperCardEmptyItemViewComponent_Factory_Impl(delegateFactory));
  }
}
