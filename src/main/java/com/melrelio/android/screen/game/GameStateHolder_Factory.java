/*
 * Produces a GameStateHolder on each get call. It passes a GameStateHolderComponent.Factory taken
 * from the provider at that moment, not when this factory is constructed.
 */
package com.melrelio.android.screen.game;

import com.melrelio.android.di.component.GameStateHolderComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameStateHolder_Factory implements Factory {
  public final Provider<GameStateHolderComponent.Factory> factoryProvider;

  public GameStateHolder_Factory(Provider<GameStateHolderComponent.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Object get() {
    return new GameStateHolder(factoryProvider.get());
  }
}
