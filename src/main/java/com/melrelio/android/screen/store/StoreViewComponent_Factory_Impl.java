/*
 * Builds StoreViewComponent instances from six caller-supplied arguments plus one injected
 * ErrorDelegate. The caller's arguments are the component owner, the store view binding, an exit
 * callback and three action consumers, one each for store, billing and ad actions.
 */
package com.melrelio.android.screen.store;

import com.melrelio.android.databinding.FragmentStoreBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreViewComponent_Factory_Impl implements StoreViewComponent.Factory {
  public final StoreViewComponent_Factory delegateFactory;

  public StoreViewComponent_Factory_Impl(StoreViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StoreViewComponent create(ComponentOwner componentOwner, FragmentStoreBinding binding,
      ActionConsumer<? super StoreAction> actionConsumer, Function0<Unit> exitAction,
      ActionConsumer<? super BillingAction> subscriptionActionConsumer,
      ActionConsumer<? super AdAction> adActionConsumer) {
    // The ErrorDelegate is the only injected value. It is resolved on each create() call and
    // passed last to the constructor.
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    return new StoreViewComponent(componentOwner, binding, actionConsumer, exitAction, subscriptionActionConsumer, adActionConsumer, errorDelegate);
  }

  /**
   * Wraps one Impl in an InstanceFactory. This is the StoreViewComponent.Factory supplier that
   * HomeStoreFragment_Factory resolves for the fragment constructor.
   */
  public static Provider<StoreViewComponent.Factory> create(StoreViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new StoreViewComponent_Factory_Impl(delegateFactory));
  }
}
