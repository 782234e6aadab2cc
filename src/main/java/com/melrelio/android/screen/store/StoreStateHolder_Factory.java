/*
 * Creates a new StoreStateHolder on each get() from a user repository, a purchase manager and a
 * ProductsPagedListFactory.Factory. All three are resolved eagerly.
 */
package com.melrelio.android.screen.store;

import com.melrelio.android.shared.billing.PurchaseManager;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class StoreStateHolder_Factory implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<PurchaseManager> purchaseManagerProvider;

    /**
     * Supplies the factory, not a paged list. StoreStateHolder can then call create() with its own
     * action consumer and SkuType whenever it needs a list.
     */
    public final Provider<ProductsPagedListFactory.Factory> pagedListFactoryProvider;

    public StoreStateHolder_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<PurchaseManager> purchaseManagerProvider,
            Provider<ProductsPagedListFactory.Factory> pagedListFactoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.pagedListFactoryProvider = pagedListFactoryProvider;
    }

    @Override
    public Object get() {
        return new StoreStateHolder(userRepositoryProvider.get(), purchaseManagerProvider.get(), pagedListFactoryProvider.get());
    }
}
