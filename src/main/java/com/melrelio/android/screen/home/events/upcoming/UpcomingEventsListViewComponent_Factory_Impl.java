/*
 * Builds the UpcomingEventsListViewComponent from the owner, FragmentEventsListBinding, an action
 * consumer and an already built UpcomingEventsPagedAdapter. It adds only an ErrorDelegate from
 * UpcomingEventsListViewComponent_Factory, and its static create exposes one instance as the
 * Factory provider.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.FragmentEventsListBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class UpcomingEventsListViewComponent_Factory_Impl implements UpcomingEventsListViewComponent.Factory {
  public final UpcomingEventsListViewComponent_Factory delegateFactory;

  public UpcomingEventsListViewComponent_Factory_Impl(
      UpcomingEventsListViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The adapter arrives as an argument rather than from a provider, so the caller must create it
   * before this call and decides which adapter instance the list uses.
   */
  @Override
  public UpcomingEventsListViewComponent create(ComponentOwner componentOwner,
      FragmentEventsListBinding binding,
      ActionConsumer<? super UpcomingEventsAction> actionConsumer,
      UpcomingEventsPagedAdapter adapter) {
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    return new UpcomingEventsListViewComponent(componentOwner, binding, actionConsumer, adapter,
        errorDelegate);
  }

  public static Provider<UpcomingEventsListViewComponent.Factory> create(UpcomingEventsListViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new UpcomingEventsListViewComponent_Factory_Impl(delegateFactory));
  }
}
