/*
 * Inflates and binds the game screen: a FrameLayout root holding a stream component, two
 * MutableFrameLayout containers, a wrapper FrameLayout, a toolbar and a dim overlay view. inflate
 * loads the fragment_game layout and passes the result to bind, which resolves each view by id.
 * bind delegates the stream include to CompStreamBinding.bind, so the nested binding is built and
 * validated as part of the outer one. Any missing id, inner or outer, ends binding with a
 * NullPointerException naming it.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.feature.game.screen.widget.MutableFrameLayout;
import com.melrelio.android.game.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included stream component; its views are reached through this field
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching is done
    // by hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comp_stream;
      View compStream = rootView.findViewById(id);
      if (compStream == null) {
        break missingId;
      }
      // Any missing id inside the stream component throws from CompStreamBinding.bind with that
      // inner id, and the lookups after this point are never reached.
      CompStreamBinding binding_compStream = CompStreamBinding.bind(compStream);

      id = R.id.fl_chat;
      MutableFrameLayout flChat = rootView.findViewById(id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_game_wrapper;
      FrameLayout flGameWrapper = rootView.findViewById(id);
      if (flGameWrapper == null) {
        break missingId;
      }

      id = R.id.fl_penalty;
      MutableFrameLayout flPenalty = rootView.findViewById(id);
      if (flPenalty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_dim_overlay;
      View videoDimOverlay = rootView.findViewById(id);
      if (videoDimOverlay == null) {
        break missingId;
      }

      return new FragmentGameBinding((FrameLayout) rootView, binding_compStream, flChat,
          flGameWrapper, flPenalty, toolbar, videoDimOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
