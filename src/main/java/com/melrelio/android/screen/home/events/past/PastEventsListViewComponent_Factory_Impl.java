/*
 * Constructs past-events list view components from a caller's owner, binding, action consumer and
 * paged adapter, adding an error delegate fetched from the delegate factory's provider. The static
 * create hands out this implementation inside an instance provider that always returns the one
 * object.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.databinding.FragmentEventsListBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PastEventsListViewComponent_Factory_Impl implements PastEventsListViewComponent.Factory {
  public final PastEventsListViewComponent_Factory delegateFactory;

  public PastEventsListViewComponent_Factory_Impl(PastEventsListViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PastEventsListViewComponent create(ComponentOwner componentOwner,
      FragmentEventsListBinding binding,
      ActionConsumer<? super PastEventsAction> actionConsumer, PastEventsPagedAdapter adapter) {
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    // Argument order matters: the four caller values come first and the provided error delegate
    // last, matching the component constructor.
    return new PastEventsListViewComponent(componentOwner, binding, actionConsumer, adapter, errorDelegate);
  }

  public static Provider<PastEventsListViewComponent.Factory> create(PastEventsListViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new PastEventsListViewComponent_Factory_Impl(delegateFactory));
  }
}
