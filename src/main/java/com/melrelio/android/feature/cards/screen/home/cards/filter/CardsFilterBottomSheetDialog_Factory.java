/*
 * Supplies a new CardsFilterBottomSheetDialog on each get() call, with its view model factory
 * injected lazily.
 */
package com.melrelio.android.feature.cards.screen.home.cards.filter;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioBottomSheet;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CardsFilterBottomSheetDialog_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public CardsFilterBottomSheetDialog_Factory(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioBottomSheet instance = new CardsFilterBottomSheetDialog();
    // DoubleCheck.lazy holds off calling the provider until the field is first used, then caches
    // the result for this one dialog.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
