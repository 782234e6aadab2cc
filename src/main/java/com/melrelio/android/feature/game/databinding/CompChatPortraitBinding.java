/*
 * Binds the portrait chat panel, whose root is a ConstraintLayout, to its message list, text
 * input, send button, progress bar, scroll arrow and related views. bind resolves nine children by
 * id in a fixed order. The first missing child ends the call with an exception naming it;
 * otherwise all nine are handed to the constructor together.
 */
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
import com.melrelio.android.game.R;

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
   * Arguments follow bind's lookup order. Each exposed field is set from the argument of the same
   * name.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompChatPortraitBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the throw after the block can name the one that
    // came back null.
    int id;
    missingId: {
      id = R.id.chat_wrapper;
      ConstraintLayout chatWrapper = rootView.findViewById(id);
      if (chatWrapper == null) {
        break missingId;
      }

      id = R.id.disabled;
      ImageView disabled = rootView.findViewById(id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.fab_send;
      FloatingActionButton fabSend = rootView.findViewById(id);
      if (fabSend == null) {
        break missingId;
      }

      // An example of the order mattering: a layout missing both fading_container and input
      // reports fading_container. It is checked first, and input is never reached.
      id = R.id.fading_container;
      FadingEdgeLayout fadingContainer = rootView.findViewById(id);
      if (fadingContainer == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_bottom_arrow;
      ImageView scrollBottomArrow = rootView.findViewById(id);
      if (scrollBottomArrow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the root is of another type.
      return new CompChatPortraitBinding((ConstraintLayout) rootView, chatWrapper, disabled,
          fabSend, fadingContainer, info, input, messages, progress, scrollBottomArrow);
    }
    // Resources.getResourceName expands the int id to package:type/entry form. It throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
