/*
 * Implements CardDetailStateHolder.Factory by combining values from the caller (event id, coins,
 * fans) with an interactor and a body mapper. Those two are looked up from the delegate's
 * providers on every create call and passed, in that order, after the caller's values to the
 * CardDetailStateHolder constructor.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail;

import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailBodyViewStateMapper;
import com.melrelio.domain.interactor.cards.GetCardDetailInteractor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CardDetailStateHolder_Factory_Impl implements CardDetailStateHolder.Factory {
  public final CardDetailStateHolder_Factory delegateFactory;

  public CardDetailStateHolder_Factory_Impl(CardDetailStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardDetailStateHolder create(long eventId, int coins, int fans) {
    GetCardDetailInteractor getCardDetailInteractor = delegateFactory.getCardDetailInteractorProvider.get();
    CardDetailBodyViewStateMapper bodyMapper = delegateFactory.bodyMapperProvider.get();
    return new CardDetailStateHolder(eventId, coins, fans, getCardDetailInteractor, bodyMapper);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get() on the returned provider yields that same
   * factory object, while each create() call still asks the delegate's providers again.
   */
  public static Provider<CardDetailStateHolder.Factory> create(CardDetailStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new CardDetailStateHolder_Factory_Impl(delegateFactory));
  }
}
