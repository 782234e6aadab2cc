/*
 * Assembles a new InAppProductsProvider on each get call from a PurchaseManager, an
 * InAppProductsInteractor and an InAppProductMapper, each fetched from its own stored provider.
 */
package com.melrelio.android.shared.billing;

import com.melrelio.android.screen.store.mapper.InAppProductMapper;
import com.melrelio.domain.interactor.billing.InAppProductsInteractor;

import javax.inject.Provider;

public final class InAppProductsProvider_Factory implements Provider {
  /**
   * Provider of the PurchaseManager, which is passed as the first constructor argument of
   * InAppProductsProvider.
   */
  public final Provider<PurchaseManager> clientProvider;

  public final Provider<InAppProductsInteractor> inAppProductsInteractorProvider;

  public final Provider<InAppProductMapper> inAppProductMapperProvider;

  public InAppProductsProvider_Factory(Provider<PurchaseManager> clientProvider,
      Provider<InAppProductsInteractor> inAppProductsInteractorProvider,
      Provider<InAppProductMapper> inAppProductMapperProvider) {
    this.clientProvider = clientProvider;
    this.inAppProductsInteractorProvider = inAppProductsInteractorProvider;
    this.inAppProductMapperProvider = inAppProductMapperProvider;
  }

  @Override
  public Object get() {
    // All three providers are read again on each call, so instance sharing depends on how those
    // providers are scoped.
    return new InAppProductsProvider(clientProvider.get(), inAppProductsInteractorProvider.get(), inAppProductMapperProvider.get());
  }
}
