/*
 * Implements MyGoalkeepersViewComponent.Factory. It takes the owner, binding, action consumer,
 * filter callback and adapter from the caller and adds an ErrorDelegate from the delegate's
 * provider before calling the MyGoalkeepersViewComponent constructor.
 */
package com.melrelio.android.feature.cards.screen.home.cards;

import com.melrelio.android.feature.cards.databinding.FragmentMyGoalkeepersBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyGoalkeepersViewComponent_Factory_Impl implements MyGoalkeepersViewComponent.Factory {
  public final MyGoalkeepersViewComponent_Factory delegateFactory;

  public MyGoalkeepersViewComponent_Factory_Impl(MyGoalkeepersViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyGoalkeepersViewComponent create(ComponentOwner componentOwner,
      FragmentMyGoalkeepersBinding binding,
      ActionConsumer<? super MyGoalkeepersAction> actionConsumer, Function0<Unit> showFilter,
      MyGoalkeepersAdapter myGoalkeepersAdapter) {
    // The adapter is passed in rather than provided, so the caller decides which
    // MyGoalkeepersAdapter instance the component receives; only the ErrorDelegate is requested
    // here, once per call.
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    return new MyGoalkeepersViewComponent(componentOwner, binding, actionConsumer, showFilter, myGoalkeepersAdapter, errorDelegate);
  }

  /**
   * Every get() on the returned provider yields this one Impl instance.
   */
  public static Provider<MyGoalkeepersViewComponent.Factory> create(MyGoalkeepersViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new MyGoalkeepersViewComponent_Factory_Impl(delegateFactory));
  }
}
