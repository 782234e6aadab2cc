/*
 * Creates GameStoreFragment instances for the dependency graph. Four dependencies are resolved at
 * once and passed to the constructor. The view-model factory is instead set on a field after
 * construction, wrapped so that it is obtained only on first use. Callers receive the fragment as
 * a plain Object and must cast it.
 */
package com.melrelio.android.screen.game.store;

import com.melrelio.android.di.annotation.mapKey.ViewModelFactory;
import com.melrelio.android.screen.store.StoreViewComponent;
import com.melrelio.android.shared.ads.AdsManager;
import com.melrelio.android.shared.billing.PurchaseManager;
import com.melrelio.domain.repository.UserRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameStoreFragment_Factory implements Factory {
  public final Provider<StoreViewComponent.Factory> storeViewComponentFactoryProvider;

  public final Provider<PurchaseManager> purchaseManagerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<AdsManager> adsManagerProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GameStoreFragment_Factory(Provider<StoreViewComponent.Factory> storeViewComponentFactoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AdsManager> adsManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.storeViewComponentFactoryProvider = storeViewComponentFactoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // Every get call runs these four provider lookups again, so each fragment receives whatever
    // the bindings hand out at that moment.
    GameStoreFragment instance = new GameStoreFragment(storeViewComponentFactoryProvider.get(), purchaseManagerProvider.get(), userRepositoryProvider.get(), adsManagerProvider.get());
    // DoubleCheck.lazy wraps the provider so the ViewModelFactory is requested on the first read
    // of the Lazy and then cached for this fragment. Because the field is assigned only after
    // construction, it is still unset while the GameStoreFragment constructor runs.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
