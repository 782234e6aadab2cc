/*
 * Wraps an already inflated profile badge layout so callers reach its two text views and three
 * image views through typed final fields instead of repeated lookups. The static bind method finds
 * each child by resource ID in a fixed order, stops at the first one not found and throws with
 * that ID's resource name. Only when all five are found does it cast the root to ConstraintLayout
 * and build the instance, so every field of a returned binding is non-null.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class LayoutProfileBadgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView center;

    @NonNull
    public final ImageView left;

    @NonNull
    public final TextView rank;

    @NonNull
    public final ImageView right;

    @NonNull
    public final TextView userName;

    public LayoutProfileBadgeBinding(@NonNull ConstraintLayout rootView,
                @NonNull ImageView center,
                @NonNull ImageView left,
                @NonNull TextView rank,
                @NonNull ImageView right,
                @NonNull TextView userName) {
        this.rootView = rootView;
        this.center = center;
        this.left = left;
        this.rank = rank;
        this.right = right;
        this.userName = userName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileBadgeBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the ID
        // of the lookup that failed, which the message below then names.
        int id;
        missingId: {
            id = R.id.center;
            ImageView center = rootView.findViewById(id);
            if (center == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = rootView.findViewById(id);
            if (left == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every child was found.
            return new LayoutProfileBadgeBinding((ConstraintLayout) rootView, center, left, rank,
                    right, userName);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
