/*
 * Binds a portrait chat message row whose LinearLayout root holds an icon and a single TextView,
 * titleBody. That one view takes the place of separate title and body views.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

public final class CompChatMessagePortraitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleBody;

  public CompChatMessagePortraitBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleBody) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleBody = titleBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompChatMessagePortraitBinding bind(@NonNull View rootView) {
    int id;
    // icon is checked before title_body, so a row lacking both reports icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_body;
      TextView titleBody = rootView.findViewById(id);
      if (titleBody == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails the cast with ClassCastException, even when both
      // children were found.
      return new CompChatMessagePortraitBinding((LinearLayout) rootView, icon, titleBody);
    }
    // getResourceName gives the full name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
