/*
 * Builds a new UpdateManager on each get call, handing it the Play Core AppUpdateManager obtained
 * from the stored provider at that moment.
 */
package com.melrelio.android.shared;

import com.google.android.play.core.appupdate.AppUpdateManager;

import javax.inject.Provider;

public final class UpdateManager_Factory implements Provider {
  public final Provider<AppUpdateManager> appUpdateManagerProvider;

  public UpdateManager_Factory(Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public Object get() {
    return new UpdateManager(appUpdateManagerProvider.get());
  }
}
