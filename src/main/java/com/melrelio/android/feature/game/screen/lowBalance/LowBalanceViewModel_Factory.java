/*
 * Builds a LowBalanceViewModel from two injected providers: a WarningStateHolder factory and the
 * Android Application.
 */
package com.melrelio.android.feature.game.screen.lowBalance;

import android.app.Application;

import com.melrelio.android.screen.common.view.warning.WarningStateHolder;

import javax.inject.Provider;

public final class LowBalanceViewModel_Factory implements Provider {
  public final Provider<WarningStateHolder.Factory> warningStateHolderFactoryProvider;

  public final Provider<Application> appProvider;

  public LowBalanceViewModel_Factory(
      Provider<WarningStateHolder.Factory> warningStateHolderFactoryProvider,
      Provider<Application> appProvider) {
    this.warningStateHolderFactoryProvider = warningStateHolderFactoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every get, so each call yields a new view model. Arguments go
    // in the order the constructor expects: the warning factory first, then the application.
    return new LowBalanceViewModel(warningStateHolderFactoryProvider.get(), appProvider.get());
  }
}
