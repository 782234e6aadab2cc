/*
 * Assembles a ScoutingGameFragment from five factory dependencies, covering the penalty, LED,
 * video and end-panel view components and the view model, and then attaches a lazy view-model
 * factory. The fragment receives factory objects rather than finished components. The lazy field
 * is set only after construction, because it is assigned on the instance that already exists.
 */
package com.melrelio.android.feature.game.screen.scouting.game;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.feature.game.screen.penalty.landscape.PenaltyLandscapeViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.ScoutingGameEndPanelViewComponent;
import com.melrelio.android.feature.game.screen.scouting.led.LedViewComponent;
import com.melrelio.android.feature.game.screen.scouting.video.VideoViewComponent;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ScoutingGameFragment_Factory implements Provider {
  /**
   * Although it is named penaltyFactoryProvider, this supplies the PenaltyLandscapeViewComponent
   * factory.
   */
  public final Provider<PenaltyLandscapeViewComponent.Factory> penaltyFactoryProvider;

  public final Provider<LedViewComponent.Factory> ledFactoryProvider;

  public final Provider<VideoViewComponent.Factory> videoFactoryProvider;

  public final Provider<ScoutingGameEndPanelViewComponent.Factory> scoutingGameEndPanelViewComponentFactoryProvider;

  /**
   * Supplies ScoutingGameViewModel.Factory, which needs an EventInput when it creates a view
   * model. It is separate from viewModelFactoryProvider, which supplies DaggerViewModelFactory.
   */
  public final Provider<ScoutingGameViewModel.Factory> scoutingGameFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public ScoutingGameFragment_Factory(
      Provider<PenaltyLandscapeViewComponent.Factory> penaltyFactoryProvider,
      Provider<LedViewComponent.Factory> ledFactoryProvider,
      Provider<VideoViewComponent.Factory> videoFactoryProvider,
      Provider<ScoutingGameEndPanelViewComponent.Factory> scoutingGameEndPanelViewComponentFactoryProvider,
      Provider<ScoutingGameViewModel.Factory> scoutingGameFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.penaltyFactoryProvider = penaltyFactoryProvider;
    this.ledFactoryProvider = ledFactoryProvider;
    this.videoFactoryProvider = videoFactoryProvider;
    this.scoutingGameEndPanelViewComponentFactoryProvider = scoutingGameEndPanelViewComponentFactoryProvider;
    this.scoutingGameFactoryProvider = scoutingGameFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    // The arguments are passed in the order the fields are declared, and all five providers are
    // queried on each get call.
    MelreLioFragment instance = new ScoutingGameFragment(penaltyFactoryProvider.get(), ledFactoryProvider.get(), videoFactoryProvider.get(), scoutingGameEndPanelViewComponentFactoryProvider.get(), scoutingGameFactoryProvider.get());
    // Wrapping the provider in DoubleCheck.lazy means DaggerViewModelFactory is fetched at most
    // once, on the first read, and not at all if the fragment never reads it.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
