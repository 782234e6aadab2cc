/*
 * Builds a GameStoreFragment on each get call by passing four dependencies to its constructor: the
 * store view component factory, purchase manager, user repository and ads manager. Those four
 * values are fetched right away. The view model factory is assigned to a field after construction
 * and is only wrapped for later lookup.
 */
package com.melrelio.android.feature.game.screen.store;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.store.StoreViewComponent;
import com.melrelio.android.shared.ads.AdsManager;
import com.melrelio.android.shared.billing.PurchaseManager;
import com.melrelio.domain.repository.UserRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameStoreFragment_Factory implements Provider {
  public final Provider<StoreViewComponent.Factory> storeViewComponentFactoryProvider;

  public final Provider<PurchaseManager> purchaseManagerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<AdsManager> adsManagerProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public GameStoreFragment_Factory(Provider<StoreViewComponent.Factory> storeViewComponentFactoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AdsManager> adsManagerProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.storeViewComponentFactoryProvider = storeViewComponentFactoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // The instance is typed as MelreLioFragment, and the viewModelFactory assignment below is made
    // through that type.
    MelreLioFragment instance = new GameStoreFragment(storeViewComponentFactoryProvider.get(), purchaseManagerProvider.get(), userRepositoryProvider.get(), adsManagerProvider.get());
    // DoubleCheck.lazy waits to query the provider until get is first called on this Lazy, then
    // caches that value for later calls. Because the field is set only after the constructor
    // returns, the constructor cannot use it.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
