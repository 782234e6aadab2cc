/*
 * Holds the four providers that ProductsPagedListFactory_Factory_Impl needs to build a
 * ProductsPagedListFactory: application context, ad products interactor, ad product mapper and
 * in-app products source. The caller's action consumer and SKU type are supplied later, at create
 * time.
 */
package com.melrelio.android.screen.store;

import android.content.Context;

import com.melrelio.android.screen.store.mapper.AdProductMapper;
import com.melrelio.android.shared.billing.InAppProductsProvider;
import com.melrelio.domain.interactor.billing.AdProductsInteractor;

import javax.inject.Provider;

public final class ProductsPagedListFactory_Factory {
  public final Provider<Context> applicationContextProvider;

  public final Provider<AdProductsInteractor> adProductsInteractorProvider;

  public final Provider<AdProductMapper> adProductMapperProvider;

  /**
   * This field shares the Provider suffix used by the other fields but holds the
   * InAppProductsProvider supplier itself.
   */
  public final Provider<InAppProductsProvider> inAppProductsProvider;

  public ProductsPagedListFactory_Factory(Provider<Context> applicationContextProvider,
      Provider<AdProductsInteractor> adProductsInteractorProvider,
      Provider<AdProductMapper> adProductMapperProvider,
      Provider<InAppProductsProvider> inAppProductsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.adProductsInteractorProvider = adProductsInteractorProvider;
    this.adProductMapperProvider = adProductMapperProvider;
    this.inAppProductsProvider = inAppProductsProvider;
  }
}
