package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Four TextView options (all time, this month, this week, cancel) under a LinearLayout root. The
 * binding only holds references and sets no listeners.
 */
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
}
