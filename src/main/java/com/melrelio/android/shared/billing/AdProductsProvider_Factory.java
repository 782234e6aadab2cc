/*
 * Builds an AdProductsProvider from a products repository and an ad product mapper. Both are
 * pulled from injected Providers only when get() runs, so each get() call yields a new instance.
 */
package com.melrelio.android.shared.billing;

import com.melrelio.android.screen.store.AdProductMapper;
import com.melrelio.domain.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdProductsProvider_Factory implements Factory<AdProductsProvider> {
  public final Provider<ProductsRepository> productsRepositoryProvider;

  public final Provider<AdProductMapper> adProductMapperProvider;

  public AdProductsProvider_Factory(Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AdProductMapper> adProductMapperProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.adProductMapperProvider = adProductMapperProvider;
  }

  /**
   * Nothing is cached here: every call resolves both providers again and constructs a fresh
   * object.
   */
  @Override
  public AdProductsProvider get() {
    return new AdProductsProvider(productsRepositoryProvider.get(), adProductMapperProvider.get());
  }
}
