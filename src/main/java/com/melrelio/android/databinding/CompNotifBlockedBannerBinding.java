/*
 * Binds a LinearLayout banner root with a MaterialButton btnEnable and a textWrapper LinearLayout,
 * and also requires subtitle and title TextViews to exist. bind checks btn_enable, subtitle,
 * text_wrapper and title in that order and throws with the name of the first one that is absent.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melrelio.android.R;

public final class CompNotifBlockedBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEnable;

  @NonNull
  public final LinearLayout textWrapper;

  public CompNotifBlockedBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEnable, @NonNull TextView subtitle,
      @NonNull LinearLayout textWrapper, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompNotifBlockedBannerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the shared error path below reports the right view.
    int id;
    missingId: {
      id = R.id.btn_enable;
      MaterialButton btnEnable = rootView.findViewById(id);
      if (btnEnable == null) {
        break missingId;
      }

      // A missing subtitle aborts the bind just as a missing exposed view does.
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      LinearLayout textWrapper = rootView.findViewById(id);
      if (textWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four ids resolved; the root cast then requires a LinearLayout.
      return new CompNotifBlockedBannerBinding((LinearLayout) rootView, btnEnable, subtitle,
          textWrapper, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
