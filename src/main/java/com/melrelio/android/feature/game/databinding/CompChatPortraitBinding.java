package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The root and chatWrapper are both ConstraintLayouts but are separate views. Unlike the landscape
 * variant, this one exposes info instead of chatIcon and howToPlayButton, and has only one
 * messages list.
 */
public final class CompChatPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatWrapper;

  @NonNull
  public final ImageView disabled;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final ImageView info;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView scrollBottomArrow;

  /**
   * disabled, info and scrollBottomArrow are neighbouring ImageViews. The argument order must
   * match the field meaning because the compiler cannot catch a swap.
   */
  public CompChatPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatWrapper, @NonNull ImageView disabled,
      @NonNull FloatingActionButton fabSend, @NonNull FadingEdgeLayout fadingContainer,
      @NonNull ImageView info, @NonNull AppCompatEditText input, @NonNull RecyclerView messages,
      @NonNull ProgressBar progress, @NonNull ImageView scrollBottomArrow) {
    this.rootView = rootView;
    this.chatWrapper = chatWrapper;
    this.disabled = disabled;
    this.fabSend = fabSend;
    this.info = info;
    this.input = input;
    this.messages = messages;
    this.progress = progress;
    this.scrollBottomArrow = scrollBottomArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
