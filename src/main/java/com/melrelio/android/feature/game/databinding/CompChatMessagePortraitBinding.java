package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Title and body share the single titleBody TextView, so code written for the landscape rows'
 * separate title and body fields does not carry over.
 */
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
  public View getRoot() {
    return rootView;
  }
}
