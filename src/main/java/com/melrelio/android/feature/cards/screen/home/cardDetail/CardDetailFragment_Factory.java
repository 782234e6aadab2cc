/*
 * Builds a CardDetailFragment for Dagger. get() pulls a state-holder factory and a view-component
 * factory from their providers and passes both to the fragment constructor. It then sets the
 * fragment's viewModelFactory field to a lazy wrapper around the third provider. The constructor
 * arguments are resolved before the fragment exists, while the view-model factory is only obtained
 * later, when the lazy is first read.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailViewComponent;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CardDetailFragment_Factory implements Provider {
  public final Provider<CardDetailStateHolder.Factory> cardDetailStateHolderFactoryProvider;

  public final Provider<CardDetailViewComponent.Factory> cardDetailViewComponentFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public CardDetailFragment_Factory(
      Provider<CardDetailStateHolder.Factory> cardDetailStateHolderFactoryProvider,
      Provider<CardDetailViewComponent.Factory> cardDetailViewComponentFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.cardDetailStateHolderFactoryProvider = cardDetailStateHolderFactoryProvider;
    this.cardDetailViewComponentFactoryProvider = cardDetailViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    CardDetailStateHolder.Factory cardDetailStateHolderFactory = cardDetailStateHolderFactoryProvider.get();
    CardDetailViewComponent.Factory cardDetailViewComponentFactory = cardDetailViewComponentFactoryProvider.get();
    MelreLioFragment instance = new CardDetailFragment(cardDetailStateHolderFactory, cardDetailViewComponentFactory);
    // DoubleCheck.lazy delays viewModelFactoryProvider.get() until the first Lazy.get() and then
    // caches that one result, so no view-model factory is requested while the fragment is being
    // built.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
