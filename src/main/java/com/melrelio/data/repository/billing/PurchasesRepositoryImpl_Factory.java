/*
 * Supplies PurchasesRepositoryImpl with a purchases source, the database and a user database
 * mapper, all resolved from providers inside get rather than in the constructor. The constructor
 * only assigns the three final fields.
 */
package com.melrelio.data.repository.billing;

import com.melrelio.MelreLioDatabase;
import com.melrelio.data.dataSource.contract.PurchasesSource;
import com.melrelio.data.entity.mapper.UserDbMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasesRepositoryImpl_Factory implements Factory {
  public final Provider<PurchasesSource> sourceProvider;

  public final Provider<MelreLioDatabase> databaseProvider;

  public final Provider<UserDbMapper> userDbMapperProvider;

  public PurchasesRepositoryImpl_Factory(Provider<PurchasesSource> sourceProvider,
      Provider<MelreLioDatabase> databaseProvider,
      Provider<UserDbMapper> userDbMapperProvider) {
    this.sourceProvider = sourceProvider;
    this.databaseProvider = databaseProvider;
    this.userDbMapperProvider = userDbMapperProvider;
  }

  @Override
  public Object get() {
    // The construction order is source, database, then mapper, matching the repository
    // constructor, and a new repository is returned on every call.
    return new PurchasesRepositoryImpl(sourceProvider.get(), databaseProvider.get(), userDbMapperProvider.get());
  }
}
