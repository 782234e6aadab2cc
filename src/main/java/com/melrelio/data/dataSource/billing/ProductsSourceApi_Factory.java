/*
 * Builds a ProductsSourceApi on demand from four injected providers. The constructor only stores
 * them, and each get call pulls one value from every provider and passes them positionally to the
 * ProductsSourceApi constructor. No instance is cached here, so every get yields a new object.
 */
package com.melrelio.data.dataSource.billing;

import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.AdProductKeyMapper;
import com.melrelio.data.entity.mapper.InAppProductKeyMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsSourceApi_Factory implements Factory {
  public final Provider<MelreLioApi> melreLioApiProvider;

  public final Provider<InAppProductKeyMapper> inAppMapperProvider;

  public final Provider<AdProductKeyMapper> adMapperProvider;

  public final Provider<ApiCallDispatcher> callDispatcherProvider;

  public ProductsSourceApi_Factory(Provider<MelreLioApi> melreLioApiProvider,
      Provider<InAppProductKeyMapper> inAppMapperProvider,
      Provider<AdProductKeyMapper> adMapperProvider,
      Provider<ApiCallDispatcher> callDispatcherProvider) {
    this.melreLioApiProvider = melreLioApiProvider;
    this.inAppMapperProvider = inAppMapperProvider;
    this.adMapperProvider = adMapperProvider;
    this.callDispatcherProvider = callDispatcherProvider;
  }

  @Override
  public Object get() {
    // Argument order must match the ProductsSourceApi constructor: API, in-app key mapper, ad key
    // mapper, then dispatcher.
    return new ProductsSourceApi(melreLioApiProvider.get(), inAppMapperProvider.get(), adMapperProvider.get(), callDispatcherProvider.get());
  }
}
