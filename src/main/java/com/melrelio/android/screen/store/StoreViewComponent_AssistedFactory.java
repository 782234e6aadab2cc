package com.melrelio.android.screen.store;

import com.melrelio.android.databinding.FragmentStoreBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreViewComponent_AssistedFactory implements StoreViewComponent.Factory {
  public final Provider<ErrorDelegate> errorDelegate;

  public StoreViewComponent_AssistedFactory(Provider<ErrorDelegate> errorDelegate) {
    this.errorDelegate = errorDelegate;
  }

  // Six values come from the screen at creation time. Only ErrorDelegate is injected; it is
  // resolved anew from its provider on each call and passed last to the constructor.
  @Override
  public StoreViewComponent create(ComponentOwner componentOwner, FragmentStoreBinding binding,
      ActionConsumer<? super StoreAction> actionConsumer, Function0<Unit> retryAction,
      ActionConsumer<? super BillingAction> billingActionConsumer,
      ActionConsumer<? super AdAction> adActionConsumer) {
    return new StoreViewComponent(componentOwner, binding, actionConsumer, retryAction,
        billingActionConsumer, adActionConsumer, errorDelegate.get());
  }
}
