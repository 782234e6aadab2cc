/*
 * Creates LeaderboardDataSourceApi for Dagger by combining a MelreLioApi service, a
 * LeaderboardMapper and an ApiCallDispatcher, each obtained from its Provider only when get() is
 * invoked.
 */
package com.melrelio.data.dataSource;

import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.LeaderboardMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardDataSourceApi_Factory implements Factory<LeaderboardDataSourceApi> {
  public final Provider<MelreLioApi> apiProvider;

  public final Provider<LeaderboardMapper> leaderboardMapperProvider;

  public final Provider<ApiCallDispatcher> apiCallDispatcherProvider;

  public LeaderboardDataSourceApi_Factory(Provider<MelreLioApi> apiProvider,
      Provider<LeaderboardMapper> leaderboardMapperProvider,
      Provider<ApiCallDispatcher> apiCallDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.leaderboardMapperProvider = leaderboardMapperProvider;
    this.apiCallDispatcherProvider = apiCallDispatcherProvider;
  }

  /**
   * Each call makes three provider lookups, left to right, and the result is never cached, so two
   * get() calls give two distinct instances.
   */
  @Override
  public LeaderboardDataSourceApi get() {
    return new LeaderboardDataSourceApi(apiProvider.get(), leaderboardMapperProvider.get(), apiCallDispatcherProvider.get());
  }
}
