/*
 * Creates a new EventsRepositoryImpl on each get() call, wrapping whatever EventsApiDataSource the
 * stored provider returns at that moment. Nothing is cached between calls.
 */
package com.melrelio.domain.repository;

import com.melrelio.domain.dataSource.apiDataSource.EventsApiDataSource;

import javax.inject.Provider;

public final class EventsRepositoryImpl_Factory implements Provider<EventsRepositoryImpl> {
  public final Provider<EventsApiDataSource> dataSourceProvider;

  public EventsRepositoryImpl_Factory(Provider<EventsApiDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EventsRepositoryImpl get() {
    return new EventsRepositoryImpl(dataSourceProvider.get());
  }
}
