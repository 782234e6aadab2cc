/*
 * Holds the two providers that CardDetailStateHolder_Factory_Impl reads each time it creates a
 * state holder; this class builds nothing itself and only exposes them as public fields.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail;

import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailBodyViewStateMapper;
import com.melrelio.domain.interactor.cards.GetCardDetailInteractor;

import javax.inject.Provider;

public final class CardDetailStateHolder_Factory {
  public final Provider<GetCardDetailInteractor> getCardDetailInteractorProvider;

  public final Provider<CardDetailBodyViewStateMapper> bodyMapperProvider;

  public CardDetailStateHolder_Factory(
      Provider<GetCardDetailInteractor> getCardDetailInteractorProvider,
      Provider<CardDetailBodyViewStateMapper> bodyMapperProvider) {
    this.getCardDetailInteractorProvider = getCardDetailInteractorProvider;
    this.bodyMapperProvider = bodyMapperProvider;
  }
}
