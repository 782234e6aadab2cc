/*
 * Builds an UpcomingEventsStateHolder for a given coroutine scope, adding the paged list factory
 * resolved from UpcomingEventsStateHolder_Factory. Its static create exposes one instance as the
 * Factory provider.
 */
package com.melrelio.android.screen.home.events.upcoming;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class UpcomingEventsStateHolder_Factory_Impl implements UpcomingEventsStateHolder.Factory {
  public final UpcomingEventsStateHolder_Factory delegateFactory;

  public UpcomingEventsStateHolder_Factory_Impl(UpcomingEventsStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The scope is supplied on each call, so one Factory can build holders bound to different
   * scopes; the holder receives the paged list Factory itself, not a paged list factory built from
   * it.
   */
  @Override
  public UpcomingEventsStateHolder create(CoroutineScope scope) {
    UpcomingEventsPagedListFactory.Factory upcomingEventsPagedListFactory =
        delegateFactory.upcomingEventsPagedListFactoryProvider.get();
    return new UpcomingEventsStateHolder(scope, upcomingEventsPagedListFactory);
  }

  public static Provider<UpcomingEventsStateHolder.Factory> create(UpcomingEventsStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new UpcomingEventsStateHolder_Factory_Impl(delegateFactory));
  }
}
