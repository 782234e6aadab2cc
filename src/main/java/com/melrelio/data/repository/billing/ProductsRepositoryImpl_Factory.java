/*
 * Creates ProductsRepositoryImpl instances from a ProductsSource obtained through the stored
 * provider when get runs, and each call builds a new repository around that source.
 */
package com.melrelio.data.repository.billing;

import com.melrelio.data.dataSource.contract.ProductsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepositoryImpl_Factory implements Factory {
  public final Provider<ProductsSource> sourceProvider;

  public ProductsRepositoryImpl_Factory(Provider<ProductsSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return new ProductsRepositoryImpl(sourceProvider.get());
  }
}
