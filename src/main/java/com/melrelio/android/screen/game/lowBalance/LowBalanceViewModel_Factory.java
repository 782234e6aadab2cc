/*
 * Creates a new LowBalanceViewModel on each get() call, passing it a StateHolderComponent.Factory
 * taken from the provider at that moment.
 */
package com.melrelio.android.screen.game.lowBalance;

import com.melrelio.android.di.component.StateHolderComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LowBalanceViewModel_Factory implements Factory {
  public final Provider<StateHolderComponent.Factory> factoryProvider;

  public LowBalanceViewModel_Factory(Provider<StateHolderComponent.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Object get() {
    // The provider is asked again on every call, so how that provider is bound decides whether
    // view models share one factory.
    return new LowBalanceViewModel(factoryProvider.get());
  }
}
