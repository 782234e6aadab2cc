/*
 * Builds paged adapters for past events from a caller's item callback, adding an item view
 * component factory read from the delegate's provider on every create call. The static create
 * wraps one implementation in an instance provider so all users share it.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.screen.home.events.upcoming.EventItemViewState;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PastEventsPagedAdapter_Factory_Impl implements PastEventsPagedAdapter.Factory {
  public final PastEventsPagedAdapter_Factory delegateFactory;

  public PastEventsPagedAdapter_Factory_Impl(PastEventsPagedAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PastEventsPagedAdapter create(
      Function1<? super EventItemViewState, Unit> actionConsumer) {
    PastEventItemViewComponent.Factory pastEventItemViewComponentFactory =
        delegateFactory.pastEventItemViewComponentFactoryProvider.get();
    // The callback is passed first and the item factory second, as the adapter constructor
    // expects.
    return new PastEventsPagedAdapter(actionConsumer, pastEventItemViewComponentFactory);
  }

  public static Provider<PastEventsPagedAdapter.Factory> create(PastEventsPagedAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new PastEventsPagedAdapter_Factory_Impl(delegateFactory));
  }
}
