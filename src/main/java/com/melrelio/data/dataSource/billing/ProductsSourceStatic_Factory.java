/*
 * Builds a ProductsSourceStatic from the same four kinds of dependency as the API-backed products
 * source, fetched from providers that the constructor stores. Each get call asks every provider
 * for a value at that moment and hands them to a new ProductsSourceStatic, so this class reuses
 * nothing between calls.
 */
package com.melrelio.data.dataSource.billing;

import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.AdProductKeyMapper;
import com.melrelio.data.entity.mapper.InAppProductKeyMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsSourceStatic_Factory implements Factory {
  public final Provider<MelreLioApi> melreLioApiProvider;

  public final Provider<InAppProductKeyMapper> inAppMapperProvider;

  public final Provider<AdProductKeyMapper> adMapperProvider;

  public final Provider<ApiCallDispatcher> callDispatcherProvider;

  public ProductsSourceStatic_Factory(Provider<MelreLioApi> melreLioApiProvider,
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
    // The four values are passed in field order, so if the ProductsSourceStatic constructor
    // signature is reordered, this line has to be reordered to match.
    return new ProductsSourceStatic(melreLioApiProvider.get(), inAppMapperProvider.get(), adMapperProvider.get(), callDispatcherProvider.get());
  }
}
