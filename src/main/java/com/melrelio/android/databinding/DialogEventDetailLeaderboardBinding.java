/*
 * Gives typed access to a FrameLayout root holding a RecyclerView and an included progress-wrapper
 * layout, which gets its own nested CompProgressWrapperBinding. inflate builds the view tree from
 * R.layout.dialog_event_detail_leaderboard and hands it to bind, so both entry points share the
 * same ID checks and the same NullPointerException on a missing child.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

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

  @NonNull
  public static DialogEventDetailLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent;
    // when attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_event_detail_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventDetailLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_detail_leaders;
      RecyclerView eventDetailLeaders = rootView.findViewById(id);
      if (eventDetailLeaders == null) {
        break missingId;
      }

      id = R.id.progress_wrapper;
      View progressWrapper = rootView.findViewById(id);
      if (progressWrapper == null) {
        break missingId;
      }
      // The nested binding is built only after the included view itself was found, so a missing
      // progress_wrapper ID is reported here by this class.
      CompProgressWrapperBinding binding_progressWrapper =
          CompProgressWrapperBinding.bind(progressWrapper);

      return new DialogEventDetailLeaderboardBinding((FrameLayout) rootView, eventDetailLeaders,
          binding_progressWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
