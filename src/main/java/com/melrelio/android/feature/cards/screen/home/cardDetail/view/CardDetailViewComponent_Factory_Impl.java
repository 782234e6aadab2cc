/*
 * Implements CardDetailViewComponent.Factory. The caller supplies the owner, the binding, the
 * action consumer and a close callback. The ErrorDelegate is pulled from the delegate factory's
 * provider, and all five values go to the CardDetailViewComponent constructor.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view;

import com.melrelio.android.feature.cards.databinding.FragmentCardDetailBinding;
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailAction;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardDetailViewComponent_Factory_Impl implements CardDetailViewComponent.Factory {
  public final CardDetailViewComponent_Factory delegateFactory;

  public CardDetailViewComponent_Factory_Impl(CardDetailViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardDetailViewComponent create(ComponentOwner componentOwner,
      FragmentCardDetailBinding binding, ActionConsumer<? super CardDetailAction> actionConsumer,
      Function0<Unit> onCloseClicked) {
    // Fetched inside create rather than when the Impl is built, so each view component gets
    // whatever the provider returns at the time of that call.
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    return new CardDetailViewComponent(componentOwner, binding, actionConsumer, onCloseClicked, errorDelegate);
  }

  /**
   * InstanceFactory returns this same Impl from each get(); the Impl keeps no per-view state, only
   * the delegate reference.
   */
  public static Provider<CardDetailViewComponent.Factory> create(CardDetailViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new CardDetailViewComponent_Factory_Impl(delegateFactory));
  }
}
