/*
 * Holds the provider of the item factory that GameAbilitiesViewComponent_Factory_Impl passes into
 * each abilities container.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities;

import javax.inject.Provider;

public final class GameAbilitiesViewComponent_Factory {
  public final Provider<GameAbilitiesItemViewComponent.Factory> itemFactoryProvider;

  public GameAbilitiesViewComponent_Factory(
      Provider<GameAbilitiesItemViewComponent.Factory> itemFactoryProvider) {
    this.itemFactoryProvider = itemFactoryProvider;
  }
}
