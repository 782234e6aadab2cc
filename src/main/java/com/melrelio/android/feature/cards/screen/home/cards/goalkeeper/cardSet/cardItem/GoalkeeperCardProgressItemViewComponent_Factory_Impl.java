/*
 * Implements GoalkeeperCardProgressItemViewComponent.Factory. Each create call returns a new
 * component built from the caller's owner, binding and click listener, and nothing is injected
 * because the delegate holds no providers. The static create wraps one Impl in a Provider that
 * always returns that same object.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem;

import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardProgressBinding;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoalkeeperCardProgressItemViewComponent_Factory_Impl implements GoalkeeperCardProgressItemViewComponent.Factory {
  public final GoalkeeperCardProgressItemViewComponent_Factory delegateFactory;

  public GoalkeeperCardProgressItemViewComponent_Factory_Impl(
      GoalkeeperCardProgressItemViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GoalkeeperCardProgressItemViewComponent create(ItemComponentOwner viewComponentOwner,
      CompGoalkeeperCardProgressBinding binding,
      Function1<? super Long, Unit> goalkeeperCardClickListener) {
    // Arguments pass through unchanged in the constructor's order of owner, binding, listener, and
    // no null check happens here.
    return new GoalkeeperCardProgressItemViewComponent(viewComponentOwner, binding, goalkeeperCardClickListener);
  }

  public static Provider<GoalkeeperCardProgressItemViewComponent.Factory> create(GoalkeeperCardProgressItemViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new GoalkeeperCardProgressItemViewComponent_Factory_Impl(delegateFactory));
  }
}
