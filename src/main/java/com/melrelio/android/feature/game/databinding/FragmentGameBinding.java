package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.feature.game.screen.widget.MutableFrameLayout;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * compStream is a nested binding, so its views are reached as compStream.rvvStream and so on
   * rather than as fields here.
   */
  @NonNull
  public final CompStreamBinding compStream;

  @NonNull
  public final MutableFrameLayout flChat;

  @NonNull
  public final FrameLayout flGameWrapper;

  @NonNull
  public final MutableFrameLayout flPenalty;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View videoDimOverlay;

  /**
   * Arguments follow the field names alphabetically. The two MutableFrameLayout slots can be
   * swapped without a compile error.
   */
  public FragmentGameBinding(@NonNull FrameLayout rootView, @NonNull CompStreamBinding compStream,
      @NonNull MutableFrameLayout flChat, @NonNull FrameLayout flGameWrapper,
      @NonNull MutableFrameLayout flPenalty, @NonNull MaterialToolbar toolbar,
      @NonNull View videoDimOverlay) {
    this.rootView = rootView;
    this.compStream = compStream;
    this.flChat = flChat;
    this.flGameWrapper = flGameWrapper;
    this.flPenalty = flPenalty;
    this.toolbar = toolbar;
    this.videoDimOverlay = videoDimOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
