package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.FragmentEventsListBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import javax.inject.Provider;

public final class UpcomingEventsListViewComponent_AssistedFactory implements UpcomingEventsListViewComponent.Factory {
  public final Provider<ErrorDelegate> errorDelegate;

  public UpcomingEventsListViewComponent_AssistedFactory(Provider<ErrorDelegate> errorDelegate) {
    this.errorDelegate = errorDelegate;
  }

  @Override
  public UpcomingEventsListViewComponent create(ComponentOwner componentOwner,
      FragmentEventsListBinding binding,
      ActionConsumer<? super UpcomingEventsAction> actionConsumer,
      UpcomingEventsPagedAdapter adapter) {
    // The owner, action consumer and adapter come from the caller. Only the error delegate is
    // injected, and it is fetched from its provider on each create call.
    return new UpcomingEventsListViewComponent(componentOwner, binding, actionConsumer, adapter,
        errorDelegate.get());
  }
}
