package com.melrelio.android.screen.store;

import android.content.Context;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.shared.billing.AdProductsProvider;
import com.melrelio.android.shared.billing.InAppProductsProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductsPagedListFactory_AssistedFactory implements ProductsPagedListFactory.Factory {
  public final Provider<Context> applicationContext;

  public final Provider<AdProductsProvider> adProductsProvider;

  public final Provider<InAppProductsProvider> inAppProductsProvider;

  public ProductsPagedListFactory_AssistedFactory(Provider<Context> applicationContext,
      Provider<AdProductsProvider> adProductsProvider,
      Provider<InAppProductsProvider> inAppProductsProvider) {
    this.applicationContext = applicationContext;
    this.adProductsProvider = adProductsProvider;
    this.inAppProductsProvider = inAppProductsProvider;
  }

  // targetConsumer and skuType come from the caller, while the context and both product providers
  // are resolved on each call. The order must match ProductsPagedListFactory's constructor, which
  // takes injected values first.
  @Override
  public ProductsPagedListFactory create(ActionConsumer<? super StoreAction> targetConsumer,
      SkuType skuType) {
    return new ProductsPagedListFactory(applicationContext.get(), adProductsProvider.get(), inAppProductsProvider.get(), targetConsumer, skuType);
  }
}
