package com.melrelio.android.screen.store;

import android.content.Context;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.store.mapper.AdProductMapper;
import com.melrelio.android.shared.billing.InAppProductsProvider;
import com.melrelio.domain.interactor.billing.AdProductsInteractor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductsPagedListFactory_AssistedFactory implements ProductsPagedListFactory.Factory {
  public final Provider<Context> applicationContext;

  public final Provider<AdProductsInteractor> adProductsInteractor;

  public final Provider<AdProductMapper> adProductMapper;

  public final Provider<InAppProductsProvider> inAppProductsProvider;

  public ProductsPagedListFactory_AssistedFactory(Provider<Context> applicationContext,
      Provider<AdProductsInteractor> adProductsInteractor,
      Provider<AdProductMapper> adProductMapper,
      Provider<InAppProductsProvider> inAppProductsProvider) {
    this.applicationContext = applicationContext;
    this.adProductsInteractor = adProductsInteractor;
    this.adProductMapper = adProductMapper;
    this.inAppProductsProvider = inAppProductsProvider;
  }

  // targetConsumer and skuType come from the caller, while the context, the ad products interactor
  // and mapper and the in-app products provider are resolved on each call. The order must match
  // ProductsPagedListFactory's constructor, which takes injected values first.
  @Override
  public ProductsPagedListFactory create(ActionConsumer<? super StoreAction> targetConsumer,
      SkuType skuType) {
    return new ProductsPagedListFactory(applicationContext.get(), adProductsInteractor.get(),
        adProductMapper.get(), inAppProductsProvider.get(), targetConsumer, skuType);
  }
}
