/*
 * Builds GameFragment instances from eight providers. Seven dependencies go into the constructor
 * and are fetched fresh on each get. The DaggerViewModelFactory is set afterwards on the
 * viewModelFactory field as a lazy value. Get reads the first seven providers in the order they
 * are stored; the last is never called directly here. Each get returns a new fragment, and whether
 * its collaborators are new too depends on each provider.
 */
package com.melrelio.android.feature.game.screen;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.feature.game.screen.penalty.GameViewModel;
import com.melrelio.android.feature.game.screen.penalty.landscape.PenaltyLandscapeViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndPanelViewComponent;
import com.melrelio.android.feature.game.screen.penalty.portrait.PenaltyPortraitViewComponent;
import com.melrelio.android.feature.game.screen.stream.StreamViewComponent;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.domain.analytics.Analytics;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameFragment_Factory implements Provider<GameFragment> {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<PenaltyPortraitViewComponent.Factory> penaltyPortraitViewComponentFactoryProvider;

  public final Provider<PenaltyLandscapeViewComponent.Factory> penaltyLandscapeViewComponentFactoryProvider;

  public final Provider<StreamViewComponent.Factory> streamViewComponentFactoryProvider;

  public final Provider<GameViewModel.Factory> gameViewModelFactoryProvider;

  public final Provider<Analytics> analyticsProvider;

  /**
   * Feeds the GameEndPanelViewComponent.Factory argument, the last of the constructor's seven.
   */
  public final Provider<GameEndPanelViewComponent.Factory> liveGameEndPanelViewComponentFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public GameFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<PenaltyPortraitViewComponent.Factory> penaltyPortraitViewComponentFactoryProvider,
      Provider<PenaltyLandscapeViewComponent.Factory> penaltyLandscapeViewComponentFactoryProvider,
      Provider<StreamViewComponent.Factory> streamViewComponentFactoryProvider,
      Provider<GameViewModel.Factory> gameViewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GameEndPanelViewComponent.Factory> liveGameEndPanelViewComponentFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.penaltyPortraitViewComponentFactoryProvider = penaltyPortraitViewComponentFactoryProvider;
    this.penaltyLandscapeViewComponentFactoryProvider = penaltyLandscapeViewComponentFactoryProvider;
    this.streamViewComponentFactoryProvider = streamViewComponentFactoryProvider;
    this.gameViewModelFactoryProvider = gameViewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.liveGameEndPanelViewComponentFactoryProvider = liveGameEndPanelViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public GameFragment get() {
    // Each provider's get runs once per fragment, in argument order, so a provider that throws
    // stops construction before the fragment exists.
    GameFragment instance = new GameFragment(errorDelegateProvider.get(), penaltyPortraitViewComponentFactoryProvider.get(), penaltyLandscapeViewComponentFactoryProvider.get(), streamViewComponentFactoryProvider.get(), gameViewModelFactoryProvider.get(), analyticsProvider.get(), liveGameEndPanelViewComponentFactoryProvider.get());
    // Assigned only after construction, so the constructor cannot see this field. DoubleCheck.lazy
    // defers viewModelFactoryProvider.get until the first get on the field, then caches that
    // result. A new Lazy is made per fragment, so two fragments do not share the cached value.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
