/*
 * Binds the warning layout: an action button, an icon over a background image, a progress bar,
 * title and subtitle texts, and a toolbar. inflate creates the tree from
 * R.layout.fragment_warning, attaches it if asked, and then performs every lookup itself on the
 * new root. Seven IDs are checked in order, and the first missing one ends with a
 * NullPointerException naming it. The root is cast to CoordinatorLayout.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrelio.android.R;

public final class FragmentWarningBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton action;

  /**
   * icon is stored, while the icon_bg image is required by the lookups and passed to the
   * constructor but kept in no field.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentWarningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton action, @NonNull ImageView icon, @NonNull ImageView iconBg,
      @NonNull ProgressBar progress, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warning, parent, false);
    if (attachToParent) {
      // Attaching occurs before the lookups, so when an ID is missing the view is already in
      // parent as the exception is thrown.
      parent.addView(root);
    }
    // Holds the ID under lookup for the error message.
    int id;
    missingId: {
      // Lookups run on root, the freshly inflated tree; there is no way to pass in an existing
      // tree.
      id = R.id.action;
      MaterialButton action = root.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = root.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      ImageView iconBg = root.findViewById(id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = root.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = root.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = root.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast after all seven lookups succeed; a non-CoordinatorLayout root throws
      // ClassCastException.
      return new FragmentWarningBinding((CoordinatorLayout) root, action, icon, iconBg,
          progress, subtitle, title, toolbar);
    }
    // A missing icon_bg, for example, produces a message ending in ":id/icon_bg".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
