/*
 * Binds a MaterialCardView root that contains an included banner. bind finds the included view by
 * its notifications_blocked id and delegates to CompNotifBlockedBannerBinding.bind, so the card
 * binding succeeds only when the banner's own required views are also present.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melrelio.android.R;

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

  @NonNull
  public static CompNotifBlockedBannerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notifications_blocked;
      // Looked up as a plain View because its children are resolved by the nested bind, not here.
      View notificationsBlocked = rootView.findViewById(id);
      if (notificationsBlocked == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own NullPointerException naming the banner's
      // missing id, not notifications_blocked.
      CompNotifBlockedBannerBinding binding_notificationsBlocked =
          CompNotifBlockedBannerBinding.bind(notificationsBlocked);

      return new CompNotifBlockedBannerCardBinding((MaterialCardView) rootView,
          binding_notificationsBlocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
