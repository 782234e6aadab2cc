/*
 * Supplies the PenaltyPortraitViewComponent assisted factory to the dependency graph, handing over
 * the ErrorDelegate provider itself.
 */
package com.melrelio.android.screen.game.penalty.portrait;

import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PenaltyPortraitViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public PenaltyPortraitViewComponent_AssistedFactory_Factory(
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }

  @Override
  public Object get() {
    // The provider is passed unresolved, so no ErrorDelegate is obtained until the assisted
    // factory's create method runs.
    return new PenaltyPortraitViewComponent_AssistedFactory(errorDelegateProvider);
  }
}
