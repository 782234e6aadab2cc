/*
 * Keeps the ErrorDelegate provider that PenaltyPortraitViewComponent_Factory_Impl reads whenever
 * it creates a portrait penalty component.
 */
package com.melrelio.android.feature.game.screen.penalty.portrait;

import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class PenaltyPortraitViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public PenaltyPortraitViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
