/*
 * Creates a PenaltyPointsFileDataSource from a RawJsonReaderImpl and a PenaltyPointsMapper each
 * time get() is called. The reader arrives through its own provider, so it can come from
 * RawJsonReaderImpl_Factory or from any other binding; this factory does not pick one.
 */
package com.melrelio.data.dataSource.localDataSource;

import com.melrelio.data.dataSource.RawJsonReaderImpl;
import com.melrelio.data.entity.mapper.game.PenaltyPointsMapper;

import javax.inject.Provider;

public final class PenaltyPointsFileDataSource_Factory implements Provider<PenaltyPointsFileDataSource> {
  public final Provider<RawJsonReaderImpl> readerProvider;

  public final Provider<PenaltyPointsMapper> mapperProvider;

  public PenaltyPointsFileDataSource_Factory(Provider<RawJsonReaderImpl> readerProvider,
      Provider<PenaltyPointsMapper> mapperProvider) {
    this.readerProvider = readerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PenaltyPointsFileDataSource get() {
    return new PenaltyPointsFileDataSource(readerProvider.get(), mapperProvider.get());
  }
}
