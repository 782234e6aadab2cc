/*
 * Implements GoalkeeperCardClaimedItemViewComponent.Factory by passing the owner, binding and
 * click listener straight into a new component on each create call. The delegate carries no
 * providers, so nothing is injected. The static create wraps one Impl in a Provider that always
 * returns that same object.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem;

import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardClaimedBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoalkeeperCardClaimedItemViewComponent_Factory_Impl implements GoalkeeperCardClaimedItemViewComponent.Factory {
  public final GoalkeeperCardClaimedItemViewComponent_Factory delegateFactory;

  public GoalkeeperCardClaimedItemViewComponent_Factory_Impl(
      GoalkeeperCardClaimedItemViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GoalkeeperCardClaimedItemViewComponent create(ItemComponentOwner viewComponentOwner,
      CompGoalkeeperCardClaimedBinding binding,
      Function1<? super Long, Unit> goalkeeperCardClickListener) {
    // Each call returns a new component, so every bound item gets its own instance tied to the
    // binding it was given.
    return new GoalkeeperCardClaimedItemViewComponent(viewComponentOwner, binding, goalkeeperCardClickListener);
  }

  public static Provider<GoalkeeperCardClaimedItemViewComponent.Factory> create(GoalkeeperCardClaimedItemViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new GoalkeeperCardClaimedItemViewComponent_Factory_Impl(delegateFactory));
  }
}
