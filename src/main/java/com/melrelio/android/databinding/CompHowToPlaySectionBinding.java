/*
 * Binds a ConstraintLayout root to its index, message and title TextViews. bind searches the
 * root's tree for each id in turn and stops at the first miss, throwing a NullPointerException
 * that carries that id's resource name. Otherwise it returns an instance whose fields keep the
 * found views.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompHowToPlaySectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public CompHowToPlaySectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView index,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static CompHowToPlaySectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below.
    missingId: {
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

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all the lookups have succeeded.
      return new CompHowToPlaySectionBinding((ConstraintLayout) rootView, index, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
