/*
 * Builds an UpcomingEventsPagedListFactory from a caller-supplied action consumer plus the events
 * repository and item mapper resolved from UpcomingEventsPagedListFactory_Factory. The static
 * create wraps one instance as a Provider of the Factory interface, the same provider type that
 * UpcomingEventsStateHolder_Factory takes.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.view.event.mapper.UpcomingEventItemMapper;
import com.melrelio.domain.repository.EventsRepository;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class UpcomingEventsPagedListFactory_Factory_Impl implements UpcomingEventsPagedListFactory.Factory {
  public final UpcomingEventsPagedListFactory_Factory delegateFactory;

  public UpcomingEventsPagedListFactory_Factory_Impl(
      UpcomingEventsPagedListFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpcomingEventsPagedListFactory create(
      ActionConsumer<? super UpcomingEventsAction> actionConsumer) {
    // Repository and mapper are fetched on each call, so each paged list factory gets whatever
    // instances the providers return then; the action consumer comes only from the caller.
    EventsRepository eventsRepository = delegateFactory.eventsRepositoryProvider.get();
    UpcomingEventItemMapper upcomingEventItemMapper =
        delegateFactory.upcomingEventItemMapperProvider.get();
    return new UpcomingEventsPagedListFactory(actionConsumer, eventsRepository,
        upcomingEventItemMapper);
  }

  public static Provider<UpcomingEventsPagedListFactory.Factory> create(UpcomingEventsPagedListFactory_Factory delegateFactory) {
    return InstanceFactory.create(new UpcomingEventsPagedListFactory_Factory_Impl(delegateFactory));
  }
}
