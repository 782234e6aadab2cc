/*
 * Provides ScoutingEntryViewModel objects, each given the user-checker state-holder factory that
 * the stored provider returns at the time of get.
 */
package com.melrelio.android.feature.game.screen.scouting.entry;

import com.melrelio.android.screen.authentication.userChecker.UserCheckerStateHolder;

import javax.inject.Provider;

public final class ScoutingEntryViewModel_Factory implements Provider {
  public final Provider<UserCheckerStateHolder.Factory> userCheckerStateHolderFactoryProvider;

  public ScoutingEntryViewModel_Factory(
      Provider<UserCheckerStateHolder.Factory> userCheckerStateHolderFactoryProvider) {
    this.userCheckerStateHolderFactoryProvider = userCheckerStateHolderFactoryProvider;
  }

  @Override
  public Object get() {
    // Returns a new view model on every call and asks the provider each time.
    return new ScoutingEntryViewModel(userCheckerStateHolderFactoryProvider.get());
  }
}
