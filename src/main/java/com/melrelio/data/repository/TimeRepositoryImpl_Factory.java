/*
 * Creates TimeRepositoryImpl instances backed by a TimeDataSource that is resolved from the stored
 * provider each time get is called, not at construction.
 */
package com.melrelio.data.repository;

import com.melrelio.data.dataSource.contract.TimeDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeRepositoryImpl_Factory implements Factory {
  public final Provider<TimeDataSource> timeDataSourceProvider;

  public TimeRepositoryImpl_Factory(Provider<TimeDataSource> timeDataSourceProvider) {
    this.timeDataSourceProvider = timeDataSourceProvider;
  }

  @Override
  public Object get() {
    // Every call returns a new repository wrapping the resolved source.
    return new TimeRepositoryImpl(timeDataSourceProvider.get());
  }
}
