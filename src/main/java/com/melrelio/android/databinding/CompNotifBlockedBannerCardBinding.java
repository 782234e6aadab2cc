package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card wrapper whose content is a nested CompNotifBlockedBannerBinding. Callers reach the enable
 * button through notificationsBlocked.btnEnable.
 */
public final class CompNotifBlockedBannerCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CompNotifBlockedBannerBinding notificationsBlocked;

  public CompNotifBlockedBannerCardBinding(@NonNull MaterialCardView rootView,
      @NonNull CompNotifBlockedBannerBinding notificationsBlocked) {
    this.rootView = rootView;
    this.notificationsBlocked = notificationsBlocked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
