/*
 * Holds direct references to the views of the landscape chat layout, whose root is a FrameLayout.
 * bind walks the given root once and resolves each required child by id in a fixed order. It stops
 * at the first child that is absent: it either returns a binding holding every found view or
 * throws naming the missing id. The fields are final, so a binding stays tied to the tree it was
 * built from, and a re-inflated tree needs a new bind call.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrelio.android.game.R;

public final class CompChatLandscapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ConstraintLayout chatWrapper;

  @NonNull
  public final ImageView disabled;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final MaterialButton howToPlayButton;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final RecyclerView messagesInGame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView scrollBottomArrow;

  /**
   * Arguments follow bind's lookup order. Each exposed field is assigned from the argument of the
   * same name, and the root passed here is what getRoot returns.
   */
  public CompChatLandscapeBinding(@NonNull FrameLayout rootView, @NonNull Guideline chatGuideEnd,
      @NonNull Guideline chatGuideStart, @NonNull ImageView chatIcon,
      @NonNull LinearLayout chatInGameWrapper, @NonNull ConstraintLayout chatWrapper,
      @NonNull ImageView disabled, @NonNull FloatingActionButton fabSend,
      @NonNull MaterialButton howToPlayButton, @NonNull AppCompatEditText input,
      @NonNull RecyclerView messages, @NonNull FadingEdgeLayout messagesFadeWrapper,
      @NonNull RecyclerView messagesInGame, @NonNull ProgressBar progress,
      @NonNull ImageView scrollBottomArrow) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.chatWrapper = chatWrapper;
    this.disabled = disabled;
    this.fabSend = fabSend;
    this.howToPlayButton = howToPlayButton;
    this.input = input;
    this.messages = messages;
    this.messagesInGame = messagesInGame;
    this.progress = progress;
    this.scrollBottomArrow = scrollBottomArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompChatLandscapeBinding bind(@NonNull View rootView) {
    // Tracks the id under test. When the labeled block is left by break, it still holds the id of
    // the lookup that returned null, which is what the error message reports.
    int id;
    // The return is reached only if every lookup below succeeds. A single null breaks straight to
    // the throw after the block, and all later lookups are skipped.
    missingId: {
      id = R.id.chat_guide_end;
      Guideline chatGuideEnd = rootView.findViewById(id);
      if (chatGuideEnd == null) {
        break missingId;
      }

      id = R.id.chat_guide_start;
      Guideline chatGuideStart = rootView.findViewById(id);
      if (chatGuideStart == null) {
        break missingId;
      }

      // Order decides which id is reported. If chat_icon and input are both absent, the break
      // happens here with id set to chat_icon, so only chat_icon is named.
      id = R.id.chat_icon;
      ImageView chatIcon = rootView.findViewById(id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_in_game_wrapper;
      LinearLayout chatInGameWrapper = rootView.findViewById(id);
      if (chatInGameWrapper == null) {
        break missingId;
      }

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

      id = R.id.how_to_play_button;
      MaterialButton howToPlayButton = rootView.findViewById(id);
      if (howToPlayButton == null) {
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

      id = R.id.messages_fade_wrapper;
      FadingEdgeLayout messagesFadeWrapper = rootView.findViewById(id);
      if (messagesFadeWrapper == null) {
        break missingId;
      }

      id = R.id.messages_in_game;
      RecyclerView messagesInGame = rootView.findViewById(id);
      if (messagesInGame == null) {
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

      // The root is cast to FrameLayout, so a root of any other type fails with ClassCastException
      // even after all children were found.
      return new CompChatLandscapeBinding((FrameLayout) rootView, chatGuideEnd, chatGuideStart,
          chatIcon, chatInGameWrapper, chatWrapper, disabled, fabSend, howToPlayButton, input,
          messages, messagesFadeWrapper, messagesInGame, progress, scrollBottomArrow);
    }
    // getResourceName turns the integer id into its full resource name, in the form
    // package:type/entry, for the message. An id that the resources do not contain makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException and never as a null field, so every exposed
    // field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
