/*
 * Creates EventsRepositoryImpl instances backed by an EventsDataSource that is resolved from the
 * stored provider each time get is called, not at construction.
 */
package com.melrelio.data.repository;

import com.melrelio.data.dataSource.contract.EventsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsRepositoryImpl_Factory implements Factory {
  public final Provider<EventsDataSource> dataSourceProvider;

  public EventsRepositoryImpl_Factory(Provider<EventsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public Object get() {
    // Every call returns a new repository wrapping the resolved source.
    return new EventsRepositoryImpl(dataSourceProvider.get());
  }
}
