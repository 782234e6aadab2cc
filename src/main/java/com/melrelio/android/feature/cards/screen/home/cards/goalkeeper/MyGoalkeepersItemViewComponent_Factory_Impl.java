/*
 * Implements MyGoalkeepersItemViewComponent.Factory by pairing arguments supplied by the caller at
 * run time with a dependency taken from the delegate's provider. The static create wraps one Impl
 * in a Provider that always returns that same object, while each create call on it builds a new
 * view component.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.android.feature.cards.databinding.CompMyGoalkeepersItemBinding;
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.GoalkeeperCardSetAdapter;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyGoalkeepersItemViewComponent_Factory_Impl implements MyGoalkeepersItemViewComponent.Factory {
  public final MyGoalkeepersItemViewComponent_Factory delegateFactory;

  public MyGoalkeepersItemViewComponent_Factory_Impl(
      MyGoalkeepersItemViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyGoalkeepersItemViewComponent create(ItemComponentOwner viewComponentOwner,
      RecyclerView.RecycledViewPool cardsPool, CompMyGoalkeepersItemBinding binding,
      Function1<? super Long, Unit> goalkeeperCardClickListener) {
    // The adapter factory is fetched on each call rather than at construction, so the provider's
    // scoping decides whether components share one adapter factory.
    GoalkeeperCardSetAdapter.Factory cardSetAdapterFactory = delegateFactory.cardSetAdapterFactoryProvider.get();
    return new MyGoalkeepersItemViewComponent(viewComponentOwner, cardsPool, binding, goalkeeperCardClickListener, cardSetAdapterFactory);
  }

  public static Provider<MyGoalkeepersItemViewComponent.Factory> create(MyGoalkeepersItemViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new MyGoalkeepersItemViewComponent_Factory_Impl(delegateFactory));
  }
}
