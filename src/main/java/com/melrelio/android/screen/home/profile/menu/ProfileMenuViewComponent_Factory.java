/*
 * Stores the ErrorDelegate and AdsManager providers that ProfileMenuViewComponent_Factory_Impl
 * resolves when it builds a view component. Nothing is resolved when this holder is constructed.
 */
package com.melrelio.android.screen.home.profile.menu;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.shared.ads.AdsManager;

import javax.inject.Provider;

public final class ProfileMenuViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<AdsManager> adsManagerProvider;

  public ProfileMenuViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.adsManagerProvider = adsManagerProvider;
  }
}
