/*
 * Builds PenaltyPointsDataSourceApi from a RawJsonReaderImpl reader and a PenaltyPointsMapper.
 * Both are fetched from their Providers only in get(), which returns a new instance on every call.
 */
package com.melrelio.data.dataSource;

import com.melrelio.data.entity.mapper.PenaltyPointsMapper;
import com.melrelio.data.store.RawJsonReaderImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PenaltyPointsDataSourceApi_Factory implements Factory<PenaltyPointsDataSourceApi> {
  public final Provider<RawJsonReaderImpl> readerProvider;

  public final Provider<PenaltyPointsMapper> mapperProvider;

  public PenaltyPointsDataSourceApi_Factory(Provider<RawJsonReaderImpl> readerProvider,
      Provider<PenaltyPointsMapper> mapperProvider) {
    this.readerProvider = readerProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * The reader comes first and the mapper second, matching the constructor.
   */
  @Override
  public PenaltyPointsDataSourceApi get() {
    return new PenaltyPointsDataSourceApi(readerProvider.get(), mapperProvider.get());
  }
}
