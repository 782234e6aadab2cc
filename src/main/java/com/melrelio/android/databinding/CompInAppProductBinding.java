/*
 * Collects the buy ProgressButton, the icon ImageView and the title TextView under a LinearLayout
 * root. bind finds them by id in the order buy, icon, title, and the first one missing aborts with
 * a NullPointerException naming its id. The root is cast to LinearLayout only after all three are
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
import com.melrelio.android.widget.ProgressButton;

public final class CompInAppProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton buy;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public CompInAppProductBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton buy,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.buy = buy;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompInAppProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy;
      // The generic return of findViewById is assigned straight to ProgressButton, so a view of
      // another type under this id fails with ClassCastException rather than being reported as
      // missing.
      ProgressButton buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CompInAppProductBinding((LinearLayout) rootView, buy, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
