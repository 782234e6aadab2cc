/*
 * Implements ProductsPagedListFactory.Factory. Each create() call takes an action consumer and a
 * SkuType from the caller, resolves four dependencies through the wrapped
 * ProductsPagedListFactory_Factory, and builds a new ProductsPagedListFactory from both.
 */
package com.melrelio.android.screen.store;

import android.content.Context;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.store.mapper.AdProductMapper;
import com.melrelio.android.shared.billing.InAppProductsProvider;
import com.melrelio.domain.interactor.billing.AdProductsInteractor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ProductsPagedListFactory_Factory_Impl implements ProductsPagedListFactory.Factory {
  public final ProductsPagedListFactory_Factory delegateFactory;

  public ProductsPagedListFactory_Factory_Impl(ProductsPagedListFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductsPagedListFactory create(ActionConsumer<? super StoreAction> actionConsumer,
      SkuType skuType) {
    // All four providers are queried on every create() call, before construction. The constructor
    // receives these four values first, followed by the caller's consumer and SKU type.
    Context applicationContext = delegateFactory.applicationContextProvider.get();
    AdProductsInteractor adProductsInteractor = delegateFactory.adProductsInteractorProvider.get();
    AdProductMapper adProductMapper = delegateFactory.adProductMapperProvider.get();
    InAppProductsProvider inAppProducts = delegateFactory.inAppProductsProvider.get();
    return new ProductsPagedListFactory(applicationContext, adProductsInteractor, adProductMapper, inAppProducts, actionConsumer, skuType);
  }

  public static Provider<ProductsPagedListFactory.Factory> create(ProductsPagedListFactory_Factory delegateFactory) {
    // This is the Provider type that StoreStateHolder_Factory takes as pagedListFactoryProvider.
    // InstanceFactory returns the same Impl on every get().
    return InstanceFactory.create(new ProductsPagedListFactory_Factory_Impl(delegateFactory));
  }
}
