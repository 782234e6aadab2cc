/*
 * Gives typed access to a LinearLayout root holding two AppCompatTextViews and an ImageView, which
 * bind resolves by ID and rejects with a NullPointerException naming the first ID it cannot find.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompVideosItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  public CompVideosItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView duration, @NonNull ImageView thumbnail,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order duration, thumbnail, title and stop at the first miss; for example,
   * if thumbnail and title are both absent, the message names only the thumbnail ID.
   */
  @NonNull
  public static CompVideosItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration;
      AppCompatTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws a ClassCastException,
      // even after all three children were found.
      return new CompVideosItemBinding((LinearLayout) rootView, duration, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
