/*
 * Supplies StoreViewComponent_AssistedFactory to the dependency graph and passes the ErrorDelegate
 * provider through unresolved. The delegate is only fetched when that factory's create builds a
 * StoreViewComponent for a screen binding and its action consumers.
 */
package com.melrelio.android.screen.store;

import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreViewComponent_AssistedFactory_Factory implements Factory<StoreViewComponent_AssistedFactory> {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public StoreViewComponent_AssistedFactory_Factory(
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }

  @Override
  public StoreViewComponent_AssistedFactory get() {
    return new StoreViewComponent_AssistedFactory(errorDelegateProvider);
  }
}
