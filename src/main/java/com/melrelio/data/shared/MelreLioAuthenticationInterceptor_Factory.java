/*
 * Supplies MelreLioAuthenticationInterceptor instances, each built around the UserLocalDataSource
 * that the held provider returns on that get call. The wildcard type lets a provider of any
 * UserLocalDataSource subtype be passed in.
 */
package com.melrelio.data.shared;

import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource;

import javax.inject.Provider;

public final class MelreLioAuthenticationInterceptor_Factory implements Provider<MelreLioAuthenticationInterceptor> {
  public final Provider<? extends UserLocalDataSource> userLocalDataSourceProvider;

  public MelreLioAuthenticationInterceptor_Factory(
      Provider<? extends UserLocalDataSource> userLocalDataSourceProvider) {
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public MelreLioAuthenticationInterceptor get() {
    return new MelreLioAuthenticationInterceptor(userLocalDataSourceProvider.get());
  }
}
