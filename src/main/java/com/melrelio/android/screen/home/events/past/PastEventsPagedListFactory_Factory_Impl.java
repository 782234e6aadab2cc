/*
 * Assembles past-events paged list factories from a caller's action consumer, an events repository
 * and a past-event item mapper, the last two read from the delegate's providers. A static create
 * wraps one implementation in an instance provider.
 */
package com.melrelio.android.screen.home.events.past;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.view.event.mapper.PastEventItemMapper;
import com.melrelio.domain.repository.EventsRepository;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PastEventsPagedListFactory_Factory_Impl implements PastEventsPagedListFactory.Factory {
  public final PastEventsPagedListFactory_Factory delegateFactory;

  public PastEventsPagedListFactory_Factory_Impl(PastEventsPagedListFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PastEventsPagedListFactory create(
      ActionConsumer<? super PastEventsAction> actionConsumer) {
    // The repository is fetched before the mapper; both are requested again on every create call
    // and never cached in this object.
    EventsRepository eventsRepository = delegateFactory.eventsRepositoryProvider.get();
    PastEventItemMapper pastEventItemMapper = delegateFactory.pastEventItemMapperProvider.get();
    return new PastEventsPagedListFactory(actionConsumer, eventsRepository, pastEventItemMapper);
  }

  public static Provider<PastEventsPagedListFactory.Factory> create(PastEventsPagedListFactory_Factory delegateFactory) {
    return InstanceFactory.create(new PastEventsPagedListFactory_Factory_Impl(delegateFactory));
  }
}
