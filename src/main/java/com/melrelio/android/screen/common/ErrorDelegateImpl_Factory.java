/*
 * Creates an ErrorDelegateImpl on each get() call from four providers: the Application, an
 * AdsManager, the user repository and a Context.
 */
package com.melrelio.android.screen.common;

import android.app.Application;
import android.content.Context;

import com.melrelio.android.shared.ads.AdsManager;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorDelegateImpl_Factory implements Provider {
  public final Provider<Application> appProvider;

  public final Provider<AdsManager> adsManagerProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  // This is a distinct provider from appProvider and is typed as Context, so the two values are
  // resolved independently.
  public final Provider<Context> appContextProvider;

  public ErrorDelegateImpl_Factory(Provider<Application> appProvider,
      Provider<AdsManager> adsManagerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Context> appContextProvider) {
    this.appProvider = appProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Object get() {
    // All four dependencies are resolved on each call and must be passed in this constructor
    // order.
    return new ErrorDelegateImpl(appProvider.get(), adsManagerProvider.get(), userRepositoryProvider.get(), appContextProvider.get());
  }
}
