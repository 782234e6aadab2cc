/*
 * Creates GameFragment for Dagger in two steps. get first passes the error delegate and the three
 * view-component factories (penalty portrait, penalty landscape and stream) to the constructor,
 * then assigns the viewModelFactory field. Because that assignment comes after construction, the
 * field is still unset while the constructor runs. The view-model factory is wrapped in a lazy
 * value rather than fetched at once.
 */
package com.melrelio.android.screen.game;

import com.melrelio.android.di.annotation.mapKey.ViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.game.penalty.landscape.PenaltyLandscapeViewComponent;
import com.melrelio.android.screen.game.penalty.portrait.PenaltyPortraitViewComponent;
import com.melrelio.android.screen.game.stream.StreamViewComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameFragment_Factory implements Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<PenaltyPortraitViewComponent.Factory> penaltyPortraitViewComponentFactoryProvider;

  public final Provider<PenaltyLandscapeViewComponent.Factory> penaltyLandscapeViewComponentFactoryProvider;

  public final Provider<StreamViewComponent.Factory> streamViewComponentFactoryProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GameFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<PenaltyPortraitViewComponent.Factory> penaltyPortraitViewComponentFactoryProvider,
      Provider<PenaltyLandscapeViewComponent.Factory> penaltyLandscapeViewComponentFactoryProvider,
      Provider<StreamViewComponent.Factory> streamViewComponentFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.penaltyPortraitViewComponentFactoryProvider = penaltyPortraitViewComponentFactoryProvider;
    this.penaltyLandscapeViewComponentFactoryProvider = penaltyLandscapeViewComponentFactoryProvider;
    this.streamViewComponentFactoryProvider = streamViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // The local is typed MelreLioFragment, and the viewModelFactory field written below is reached
    // through that type.
    MelreLioFragment instance = new GameFragment(errorDelegateProvider.get(), penaltyPortraitViewComponentFactoryProvider.get(), penaltyLandscapeViewComponentFactoryProvider.get(), streamViewComponentFactoryProvider.get());
    // DoubleCheck.lazy defers viewModelFactoryProvider.get() until the field's get is first
    // called. It then caches that result, so later reads return the same ViewModelFactory.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
