package com.melrelio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The progress wrapper is held as its own nested binding, so its views are reached through that
 * binding's fields.
 */
public final class DialogEventDetailLeaderboardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView eventDetailLeaders;

  @NonNull
  public final CompProgressWrapperBinding progressWrapper;

  public DialogEventDetailLeaderboardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView eventDetailLeaders,
      @NonNull CompProgressWrapperBinding progressWrapper) {
    this.rootView = rootView;
    this.eventDetailLeaders = eventDetailLeaders;
    this.progressWrapper = progressWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
