/*
 * Groups the game screen's views under a FrameLayout root so code reaches them through fields. Two
 * members are nested bindings, so the stream views and the toolbar sit one level down, for example
 * compStream.rvvStream or toolbarLayout.toolbar. The chat and penalty areas are MutableFrameLayout
 * containers, and videoDimOverlay is a plain View.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.screen.game.widget.MutableFrameLayout;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CompStreamBinding compStream;

  @NonNull
  public final MutableFrameLayout flChat;

  @NonNull
  public final FrameLayout flGameWrapper;

  @NonNull
  public final MutableFrameLayout flPenalty;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final View videoDimOverlay;

  public FragmentGameBinding(@NonNull FrameLayout rootView, @NonNull CompStreamBinding compStream,
      @NonNull MutableFrameLayout flChat, @NonNull FrameLayout flGameWrapper,
      @NonNull MutableFrameLayout flPenalty, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull View videoDimOverlay) {
    this.rootView = rootView;
    this.compStream = compStream;
    this.flChat = flChat;
    this.flGameWrapper = flGameWrapper;
    this.flPenalty = flPenalty;
    this.toolbarLayout = toolbarLayout;
    this.videoDimOverlay = videoDimOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
