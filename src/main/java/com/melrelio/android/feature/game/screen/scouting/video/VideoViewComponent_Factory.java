/*
 * Keeps the ErrorDelegate provider that VideoViewComponent_Factory_Impl reads when building a
 * VideoViewComponent; it has no methods.
 */
package com.melrelio.android.feature.game.screen.scouting.video;

import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class VideoViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public VideoViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
