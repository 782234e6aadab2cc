/*
 * Stores the ErrorDelegate provider that StoreViewComponent_Factory_Impl resolves each time it
 * builds a StoreViewComponent.
 */
package com.melrelio.android.screen.store;

import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class StoreViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public StoreViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
