/*
 * Stores the ErrorDelegate provider that CardDetailViewComponent_Factory_Impl reads on each create
 * call; no view component is created here.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view;

import com.melrelio.android.screen.common.ErrorDelegate;

import javax.inject.Provider;

public final class CardDetailViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public CardDetailViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }
}
