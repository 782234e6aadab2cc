/*
 * Holds the two providers that ScoutingGameEndPanelViewComponent_Factory_Impl reads when it builds
 * a scouting game-end panel, one for GameEndTexts and one for the ScoutingProgressViewComponent
 * factory.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd;

import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent;

import javax.inject.Provider;

public final class ScoutingGameEndPanelViewComponent_Factory {
  public final Provider<GameEndTexts> textsProvider;

  public final Provider<ScoutingProgressViewComponent.Factory> scoutingProgressViewComponentFactoryProvider;

  public ScoutingGameEndPanelViewComponent_Factory(Provider<GameEndTexts> textsProvider,
      Provider<ScoutingProgressViewComponent.Factory> scoutingProgressViewComponentFactoryProvider) {
    this.textsProvider = textsProvider;
    this.scoutingProgressViewComponentFactoryProvider = scoutingProgressViewComponentFactoryProvider;
  }
}
