/*
 * Builds a UserDbDataSource on each get() call from the UserQueries and UserDbMapper that its two
 * providers return at that moment. No instance is kept here, so callers that want one shared data
 * source must rely on scoping outside this class.
 */
package com.melrelio.data.dataSource.localDataSource;

import com.melrelio.data.UserQueries;
import com.melrelio.data.entity.mapper.UserDbMapper;

import javax.inject.Provider;

public final class UserDbDataSource_Factory implements Provider<UserDbDataSource> {
  public final Provider<UserQueries> userQueriesProvider;

  public final Provider<UserDbMapper> userDbMapperProvider;

  public UserDbDataSource_Factory(Provider<UserQueries> userQueriesProvider,
      Provider<UserDbMapper> userDbMapperProvider) {
    this.userQueriesProvider = userQueriesProvider;
    this.userDbMapperProvider = userDbMapperProvider;
  }

  @Override
  public UserDbDataSource get() {
    return new UserDbDataSource(userQueriesProvider.get(), userDbMapperProvider.get());
  }
}
