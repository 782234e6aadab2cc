/*
 * Creates a PurchasesSourceApi each time get is called, drawing the API, the user mapper and the
 * call dispatcher from the three providers stored at construction.
 */
package com.melrelio.data.dataSource.billing;

import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.UserMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasesSourceApi_Factory implements Factory {
  public final Provider<MelreLioApi> melreLioApiProvider;

  public final Provider<UserMapper> mapperProvider;

  public final Provider<ApiCallDispatcher> callDispatcherProvider;

  public PurchasesSourceApi_Factory(Provider<MelreLioApi> melreLioApiProvider,
      Provider<UserMapper> mapperProvider, Provider<ApiCallDispatcher> callDispatcherProvider) {
    this.melreLioApiProvider = melreLioApiProvider;
    this.mapperProvider = mapperProvider;
    this.callDispatcherProvider = callDispatcherProvider;
  }

  @Override
  public Object get() {
    // Providers are queried only here, not in the constructor, so dependencies are resolved at
    // first use and again on every later call.
    return new PurchasesSourceApi(melreLioApiProvider.get(), mapperProvider.get(), callDispatcherProvider.get());
  }
}
