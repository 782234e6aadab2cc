/*
 * Keeps the Provider of GameEndTexts that GameEndPanelViewComponent_Factory_Impl reads each time
 * it creates a game-end panel.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd;

import javax.inject.Provider;

public final class GameEndPanelViewComponent_Factory {
  public final Provider<GameEndTexts> textsProvider;

  public GameEndPanelViewComponent_Factory(Provider<GameEndTexts> textsProvider) {
    this.textsProvider = textsProvider;
  }
}
