/*
 * Creates a new HomeStoreFragment on each get() call. It resolves four dependencies for the
 * constructor, then attaches a lazily resolved view model factory. One of those four is a
 * StoreViewComponent.Factory, which the fragment can use to build its own view component with
 * runtime arguments.
 */
package com.melrelio.android.screen.store;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.shared.ads.AdsManager;
import com.melrelio.android.shared.billing.PurchaseManager;
import com.melrelio.domain.repository.UserRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HomeStoreFragment_Factory implements Provider {
    public final Provider<StoreViewComponent.Factory> storeViewComponentFactoryProvider;

    public final Provider<PurchaseManager> purchaseManagerProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<AdsManager> adsManagerProvider;

    public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

    public HomeStoreFragment_Factory(
            Provider<StoreViewComponent.Factory> storeViewComponentFactoryProvider,
            Provider<PurchaseManager> purchaseManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AdsManager> adsManagerProvider,
            Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
        this.storeViewComponentFactoryProvider = storeViewComponentFactoryProvider;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public Object get() {
        // The four constructor arguments are resolved eagerly and in this order: the view
        // component factory, the purchase manager, the user repository and the ads manager. A
        // failure in any provider happens before the fragment exists.
        MelreLioFragment instance = new HomeStoreFragment(storeViewComponentFactoryProvider.get(), purchaseManagerProvider.get(), userRepositoryProvider.get(), adsManagerProvider.get());
        // Unlike the four constructor dependencies, the view model factory is only resolved when
        // the fragment first reads it, and is then cached.
        instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
        return instance;
    }
}
