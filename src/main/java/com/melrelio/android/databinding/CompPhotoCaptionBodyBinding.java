/*
 * Binds a LinearLayout root to an avatar ImageView and to body and caption TextViews. bind
 * resolves avatar, body and caption by id in that order and throws a NullPointerException with the
 * resource name of the first missing id. It casts the root to LinearLayout only once all three are
 * found.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompPhotoCaptionBodyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView caption;

  public CompPhotoCaptionBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView body, @NonNull TextView caption) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompPhotoCaptionBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // Assigned directly as ImageView, so a view under this id that is not an ImageView throws
      // ClassCastException.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      return new CompPhotoCaptionBodyBinding((LinearLayout) rootView, avatar, body, caption);
    }
    // If only caption is missing, id is R.id.caption here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
