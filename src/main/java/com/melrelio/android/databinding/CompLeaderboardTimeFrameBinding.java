/*
 * Binds a LinearLayout root to its allTime, cancel, thisMonth and thisWeek TextViews. inflate
 * creates the view tree from the layout resource, optionally attaches it and then hands the root
 * to bind. bind finds the four children by id and throws with the name of the first missing id.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompLeaderboardTimeFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allTime;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView thisMonth;

  @NonNull
  public final TextView thisWeek;

  public CompLeaderboardTimeFrameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTime, @NonNull TextView cancel, @NonNull TextView thisMonth,
      @NonNull TextView thisWeek) {
    this.rootView = rootView;
    this.allTime = allTime;
    this.cancel = cancel;
    this.thisMonth = thisMonth;
    this.thisWeek = thisWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompLeaderboardTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated layout's own root and lets parent
    // supply layout params, instead of returning parent.
    View root = inflater.inflate(R.layout.comp_leaderboard_time_frame, parent, false);
    // Attachment is done by hand with addView, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated root whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static CompLeaderboardTimeFrameBinding bind(@NonNull View rootView) {
    // The lookup order all_time, cancel, this_month, this_week decides which id the error names
    // when several are absent.
    int id;
    missingId: {
      id = R.id.all_time;
      TextView allTime = rootView.findViewById(id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.this_month;
      TextView thisMonth = rootView.findViewById(id);
      if (thisMonth == null) {
        break missingId;
      }

      id = R.id.this_week;
      TextView thisWeek = rootView.findViewById(id);
      if (thisWeek == null) {
        break missingId;
      }

      return new CompLeaderboardTimeFrameBinding((LinearLayout) rootView, allTime, cancel,
          thisMonth, thisWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
