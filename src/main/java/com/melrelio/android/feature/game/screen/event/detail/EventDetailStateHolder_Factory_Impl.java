/*
 * Implements the assisted EventDetailStateHolder.Factory: create() takes the event flow from the
 * caller, fetches a mapper from the delegate's provider and builds a new state holder from the
 * two.
 */
package com.melrelio.android.feature.game.screen.event.detail;

import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailMapper;
import com.melrelio.domain.AppError;
import com.melrelio.domain.Either;
import com.melrelio.domain.model.eventDetail.EventDetailModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;

public final class EventDetailStateHolder_Factory_Impl implements EventDetailStateHolder.Factory {
  public final EventDetailStateHolder_Factory delegateFactory;

  public EventDetailStateHolder_Factory_Impl(EventDetailStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailStateHolder create(
      Flow<? extends Either<? extends AppError, EventDetailModel>> eventFlow) {
    // The mapper is fetched on every create() call, so whether state holders share one mapper
    // depends on how that provider is scoped.
    EventDetailMapper eventDetailMapper = delegateFactory.eventDetailMapperProvider.get();
    return new EventDetailStateHolder(eventFlow, eventDetailMapper);
  }

  /**
   * Wraps a single Impl in an InstanceFactory, so the graph can inject it as a Provider that
   * returns the same factory instance on every get().
   */
  public static Provider<EventDetailStateHolder.Factory> create(EventDetailStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailStateHolder_Factory_Impl(delegateFactory));
  }
}
