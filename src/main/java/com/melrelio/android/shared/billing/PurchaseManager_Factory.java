/*
 * Builds a new PurchaseManager on each get call from a PurchasesRepository and a
 * BillingComponent.Factory, both pulled from stored providers.
 */
package com.melrelio.android.shared.billing;

import com.melrelio.android.di.component.BillingComponent;
import com.melrelio.domain.repository.billing.PurchasesRepository;

import javax.inject.Provider;

public final class PurchaseManager_Factory implements Provider {
  public final Provider<PurchasesRepository> purchasesRepositoryProvider;

  /**
   * Supplies a BillingComponent.Factory rather than a component, so PurchaseManager receives a way
   * to create billing components instead of a ready-made one.
   */
  public final Provider<BillingComponent.Factory> billingFactoryProvider;

  public PurchaseManager_Factory(Provider<PurchasesRepository> purchasesRepositoryProvider,
      Provider<BillingComponent.Factory> billingFactoryProvider) {
    this.purchasesRepositoryProvider = purchasesRepositoryProvider;
    this.billingFactoryProvider = billingFactoryProvider;
  }

  @Override
  public Object get() {
    return new PurchaseManager(purchasesRepositoryProvider.get(), billingFactoryProvider.get());
  }
}
