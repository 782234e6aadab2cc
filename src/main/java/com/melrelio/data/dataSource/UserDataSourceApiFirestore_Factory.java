/*
 * Assembles UserDataSourceApiFirestore for Dagger from six Providers: the MelreLioApi service, a
 * FirebaseFirestore database, mappers for UserEntity and RealTimeUserEntity, an ApiCallDispatcher
 * and an ErrorMapper. The constructor only keeps the providers. get() resolves each one, left to
 * right, and hands the values to a new data source in that positional order.
 */
package com.melrelio.data.dataSource;

import com.google.firebase.firestore.FirebaseFirestore;
import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.UserEntity;
import com.melrelio.data.entity.firestore.RealTimeUserEntity;
import com.melrelio.data.shared.errors.ApiCallDispatcher;
import com.melrelio.domain.Mapper;
import com.melrelio.domain.model.RealTimeUserModel;
import com.melrelio.domain.model.UserModel;
import com.melrelio.domain.shared.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSourceApiFirestore_Factory implements Factory<UserDataSourceApiFirestore> {
  public final Provider<MelreLioApi> apiProvider;

  public final Provider<FirebaseFirestore> firestoreDbProvider;

  public final Provider<Mapper<UserEntity, UserModel>> userMapperProvider;

  /**
   * This mapper is separate from the one above: it maps the Firestore-side RealTimeUserEntity to
   * RealTimeUserModel, while userMapperProvider handles UserEntity to UserModel.
   */
  public final Provider<Mapper<RealTimeUserEntity, RealTimeUserModel>> realTimeUserMapperProvider;

  public final Provider<ApiCallDispatcher> apiCallDispatcherProvider;

  public final Provider<ErrorMapper> errorMapperProvider;

  public UserDataSourceApiFirestore_Factory(Provider<MelreLioApi> apiProvider,
      Provider<FirebaseFirestore> firestoreDbProvider,
      Provider<Mapper<UserEntity, UserModel>> userMapperProvider,
      Provider<Mapper<RealTimeUserEntity, RealTimeUserModel>> realTimeUserMapperProvider,
      Provider<ApiCallDispatcher> apiCallDispatcherProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.apiProvider = apiProvider;
    this.firestoreDbProvider = firestoreDbProvider;
    this.userMapperProvider = userMapperProvider;
    this.realTimeUserMapperProvider = realTimeUserMapperProvider;
    this.apiCallDispatcherProvider = apiCallDispatcherProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * No instance is reused between calls: each call resolves all six providers again and constructs
   * a new UserDataSourceApiFirestore.
   */
  @Override
  public UserDataSourceApiFirestore get() {
    return new UserDataSourceApiFirestore(apiProvider.get(), firestoreDbProvider.get(), userMapperProvider.get(), realTimeUserMapperProvider.get(), apiCallDispatcherProvider.get(), errorMapperProvider.get());
  }
}
