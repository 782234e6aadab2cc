/*
 * Builds a ProductsMockDataSource by holding one provider for each constructor argument and asking
 * all of them for a value whenever get() is called. Nothing is cached here, so each get() returns
 * a new data source. Whether the api, mappers and dispatcher behind it are shared depends on the
 * providers passed in.
 */
package com.melrelio.data.dataSource;

import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.AdProductMapper;
import com.melrelio.data.entity.mapper.InAppProductKeyMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;

import javax.inject.Provider;

public final class ProductsMockDataSource_Factory implements Provider<ProductsMockDataSource> {
  public final Provider<MelreLioApi> melreLioApiProvider;

  public final Provider<InAppProductKeyMapper> inAppMapperProvider;

  public final Provider<AdProductMapper> adsMapperProvider;

  public final Provider<ApiCallDispatcher> callDispatcherProvider;

  public ProductsMockDataSource_Factory(Provider<MelreLioApi> melreLioApiProvider,
      Provider<InAppProductKeyMapper> inAppMapperProvider,
      Provider<AdProductMapper> adsMapperProvider,
      Provider<ApiCallDispatcher> callDispatcherProvider) {
    this.melreLioApiProvider = melreLioApiProvider;
    this.inAppMapperProvider = inAppMapperProvider;
    this.adsMapperProvider = adsMapperProvider;
    this.callDispatcherProvider = callDispatcherProvider;
  }

  @Override
  public ProductsMockDataSource get() {
    // Arguments follow this constructor's order, with the in-app key mapper before the ad mapper.
    // The HTTP products factory uses the reverse order.
    return new ProductsMockDataSource(melreLioApiProvider.get(), inAppMapperProvider.get(), adsMapperProvider.get(), callDispatcherProvider.get());
  }
}
