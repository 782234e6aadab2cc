/*
 * Builds a new LeaderboardTimeFrameBottomSheetDialog through its no-argument constructor on each
 * get(), then sets the view-model factory field on the MelreLioBottomSheet base type.
 */
package com.melrelio.android.screen.home.leaderboard;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioBottomSheet;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LeaderboardTimeFrameBottomSheetDialog_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public LeaderboardTimeFrameBottomSheetDialog_Factory(
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioBottomSheet instance = new LeaderboardTimeFrameBottomSheetDialog();
    // The field is assigned after construction, so the dialog's constructor cannot use it. The
    // lazy wrapper resolves the provider once, on first access.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
