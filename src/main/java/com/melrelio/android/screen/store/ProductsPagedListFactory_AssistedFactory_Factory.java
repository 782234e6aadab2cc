/*
 * Supplies ProductsPagedListFactory_AssistedFactory to the dependency graph, holding providers for
 * a Context, the ad products interactor, the ad product mapper and the in-app products provider.
 * The assisted factory it returns later combines these with a caller's action consumer and SKU
 * type to build a ProductsPagedListFactory.
 */
package com.melrelio.android.screen.store;

import android.content.Context;

import com.melrelio.android.screen.store.mapper.AdProductMapper;
import com.melrelio.android.shared.billing.InAppProductsProvider;
import com.melrelio.domain.interactor.billing.AdProductsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductsPagedListFactory_AssistedFactory_Factory implements Factory<ProductsPagedListFactory_AssistedFactory> {
  public final Provider<Context> applicationContextProvider;

  public final Provider<AdProductsInteractor> adProductsInteractorProvider;

  public final Provider<AdProductMapper> adProductMapperProvider;

  // Unlike the other three fields, this one has no Provider suffix, yet it is still a javax.inject
  // Provider that wraps an InAppProductsProvider rather than holding the value itself.
  public final Provider<InAppProductsProvider> inAppProductsProvider;

  // Parameter order matches the assisted factory's constructor, which get calls positionally.
  public ProductsPagedListFactory_AssistedFactory_Factory(
      Provider<Context> applicationContextProvider,
      Provider<AdProductsInteractor> adProductsInteractorProvider,
      Provider<AdProductMapper> adProductMapperProvider,
      Provider<InAppProductsProvider> inAppProductsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.adProductsInteractorProvider = adProductsInteractorProvider;
    this.adProductMapperProvider = adProductMapperProvider;
    this.inAppProductsProvider = inAppProductsProvider;
  }

  // Passes the four providers through without calling get, so neither the context nor the ad and
  // in-app product sources are resolved until create runs.
  @Override
  public ProductsPagedListFactory_AssistedFactory get() {
    return new ProductsPagedListFactory_AssistedFactory(applicationContextProvider,
        adProductsInteractorProvider, adProductMapperProvider, inAppProductsProvider);
  }
}
