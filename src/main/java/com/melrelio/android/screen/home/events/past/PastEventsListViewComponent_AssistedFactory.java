package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.databinding.FragmentEventsListBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import javax.inject.Provider;

public final class PastEventsListViewComponent_AssistedFactory implements PastEventsListViewComponent.Factory {
  public final Provider<ErrorDelegate> errorDelegate;

  public PastEventsListViewComponent_AssistedFactory(Provider<ErrorDelegate> errorDelegate) {
    this.errorDelegate = errorDelegate;
  }

  @Override
  public PastEventsListViewComponent create(ComponentOwner owner, FragmentEventsListBinding binding,
      ActionConsumer<? super PastEventsAction> actionConsumer, PastEventsPagedAdapter adapter) {
    // The owner, action consumer and adapter are supplied by the caller. Only the error delegate
    // is injected, and it is fetched from its provider on each create call.
    return new PastEventsListViewComponent(owner, binding, actionConsumer, adapter, errorDelegate.get());
  }
}
