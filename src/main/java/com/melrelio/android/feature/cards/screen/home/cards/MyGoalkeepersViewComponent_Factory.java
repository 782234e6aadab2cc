/*
 * Keeps the ErrorDelegate provider that MyGoalkeepersViewComponent_Factory_Impl reads when it
 * creates a view component; nothing is constructed here.
 */
package com.melrelio.android.feature.cards.screen.home.cards;

import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class MyGoalkeepersViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public MyGoalkeepersViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
