/*
 * Raw Provider whose get builds a new GameEndTexts from the Context its own provider yields at
 * that moment.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd;

import android.content.Context;

import javax.inject.Provider;

public final class GameEndTexts_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public GameEndTexts_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new GameEndTexts(context);
  }
}
