/*
 * Binds a ConstraintLayout root to an image ImageView and to index, message and title TextViews.
 * bind resolves them by id in that order, and all four must exist or a NullPointerException names
 * the first absent one.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompHowToPlaySectionImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public CompHowToPlaySectionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView index, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.index = index;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompHowToPlaySectionImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so a layout missing both the image and a text view reports the
      // image id.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CompHowToPlaySectionImageBinding((ConstraintLayout) rootView, image, index,
          message, title);
    }
    // getResourceName returns a package-qualified name of the form package:id/title, and that name
    // becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
