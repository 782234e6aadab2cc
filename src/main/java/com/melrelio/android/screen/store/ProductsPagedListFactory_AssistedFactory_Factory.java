package com.melrelio.android.screen.store;

import android.content.Context;

import com.melrelio.android.shared.billing.AdProductsProvider;
import com.melrelio.android.shared.billing.InAppProductsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get returns a separate factory, and all of them share these same provider objects.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductsPagedListFactory_AssistedFactory_Factory implements Factory<ProductsPagedListFactory_AssistedFactory> {
  public final Provider<Context> applicationContextProvider;

  public final Provider<AdProductsProvider> adProductsProvider;

  public final Provider<InAppProductsProvider> inAppProductsProvider;

  public ProductsPagedListFactory_AssistedFactory_Factory(
      Provider<Context> applicationContextProvider,
      Provider<AdProductsProvider> adProductsProvider,
      Provider<InAppProductsProvider> inAppProductsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.adProductsProvider = adProductsProvider;
    this.inAppProductsProvider = inAppProductsProvider;
  }

  // Passes the three providers through without calling get, so neither the context nor the billing
  // product providers are resolved until create runs.
  @Override
  public ProductsPagedListFactory_AssistedFactory get() {
    return new ProductsPagedListFactory_AssistedFactory(applicationContextProvider, adProductsProvider, inAppProductsProvider);
  }
}
