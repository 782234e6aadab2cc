/*
 * Supplies ProductsHttpDataSource instances from providers for the api service, the two product
 * mappers and the call dispatcher. Every get() call asks all four providers for a value and
 * constructs a fresh data source; the factory keeps no instance between calls.
 */
package com.melrelio.data.dataSource.apiDataSource;

import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.AdProductMapper;
import com.melrelio.data.entity.mapper.InAppProductKeyMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;

import javax.inject.Provider;

public final class ProductsHttpDataSource_Factory implements Provider<ProductsHttpDataSource> {
  public final Provider<MelreLioApi> melreLioApiProvider;

  public final Provider<AdProductMapper> adsMapperProvider;

  public final Provider<InAppProductKeyMapper> inAppMapperProvider;

  public final Provider<ApiCallDispatcher> callDispatcherProvider;

  public ProductsHttpDataSource_Factory(Provider<MelreLioApi> melreLioApiProvider,
      Provider<AdProductMapper> adsMapperProvider,
      Provider<InAppProductKeyMapper> inAppMapperProvider,
      Provider<ApiCallDispatcher> callDispatcherProvider) {
    this.melreLioApiProvider = melreLioApiProvider;
    this.adsMapperProvider = adsMapperProvider;
    this.inAppMapperProvider = inAppMapperProvider;
    this.callDispatcherProvider = callDispatcherProvider;
  }

  @Override
  public ProductsHttpDataSource get() {
    // Order follows this constructor, with the ad mapper before the in-app key mapper; the mock
    // products factory uses the reverse order.
    return new ProductsHttpDataSource(melreLioApiProvider.get(), adsMapperProvider.get(), inAppMapperProvider.get(), callDispatcherProvider.get());
  }
}
