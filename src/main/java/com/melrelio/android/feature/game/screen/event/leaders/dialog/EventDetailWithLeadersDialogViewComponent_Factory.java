/*
 * Holds the ErrorDelegate provider that the matching _Impl reads each time it creates a dialog
 * view component; this class builds nothing itself.
 */
package com.melrelio.android.feature.game.screen.event.leaders.dialog;

import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class EventDetailWithLeadersDialogViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public EventDetailWithLeadersDialogViewComponent_Factory(
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
