/*
 * Assembles a GameDataSourceFirestoreApi, which combines a remote API, a Firestore database
 * handle, a call dispatcher, three mappers and an ErrorMapper. The constructor records seven
 * providers without calling them. get resolves all seven in one pass and forwards them to the data
 * source constructor in a fixed order. A fresh data source is created on each get call, while
 * whether the dependencies themselves are shared depends on how each provider is bound.
 */
package com.melrelio.data.dataSource.game;

import com.google.firebase.firestore.FirebaseFirestore;
import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.CoordinatesMapper;
import com.melrelio.data.entity.mapper.FinalTargetMapper;
import com.melrelio.data.entity.mapper.UserTargetMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;
import com.melrelio.domain.shared.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDataSourceFirestoreApi_Factory implements Factory {
  public final Provider<MelreLioApi> apiProvider;

  public final Provider<FirebaseFirestore> firestoreDbProvider;

  public final Provider<ApiCallDispatcher> apiCallDispatcherProvider;

  public final Provider<CoordinatesMapper> coordinatesMapperProvider;

  public final Provider<UserTargetMapper> userTargetMapperProvider;

  public final Provider<FinalTargetMapper> finalTargetMapperProvider;

  /**
   * Supplies the ErrorMapper, the seventh and last constructor argument.
   */
  public final Provider<ErrorMapper> errorHandlerProvider;

  public GameDataSourceFirestoreApi_Factory(Provider<MelreLioApi> apiProvider,
      Provider<FirebaseFirestore> firestoreDbProvider,
      Provider<ApiCallDispatcher> apiCallDispatcherProvider,
      Provider<CoordinatesMapper> coordinatesMapperProvider,
      Provider<UserTargetMapper> userTargetMapperProvider,
      Provider<FinalTargetMapper> finalTargetMapperProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.firestoreDbProvider = firestoreDbProvider;
    this.apiCallDispatcherProvider = apiCallDispatcherProvider;
    this.coordinatesMapperProvider = coordinatesMapperProvider;
    this.userTargetMapperProvider = userTargetMapperProvider;
    this.finalTargetMapperProvider = finalTargetMapperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public Object get() {
    // Every provider is called on each invocation, so if any one of them throws, the exception
    // leaves get and no data source is built.
    return new GameDataSourceFirestoreApi(apiProvider.get(), firestoreDbProvider.get(), apiCallDispatcherProvider.get(), coordinatesMapperProvider.get(), userTargetMapperProvider.get(), finalTargetMapperProvider.get(), errorHandlerProvider.get());
  }
}
