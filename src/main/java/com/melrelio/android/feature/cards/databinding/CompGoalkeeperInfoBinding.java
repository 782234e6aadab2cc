/*
 * Typed access to the goalkeeper info layout: first and last name text views plus a
 * ShapeableImageView flag. The root is kept as a plain View with no cast, so bind accepts a root
 * of any view type. bind looks up the three children in order and throws naming the first missing
 * ID.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelio.android.cards.R;

public final class CompGoalkeeperInfoBinding implements ViewBinding {
    /**
     * Typed as View, so neither getRoot nor bind can raise ClassCastException on the root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final ShapeableImageView flag;

    @NonNull
    public final TextView lastName;

    public CompGoalkeeperInfoBinding(@NonNull View rootView, @NonNull TextView firstName,
            @NonNull ShapeableImageView flag, @NonNull TextView lastName) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.flag = flag;
        this.lastName = lastName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompGoalkeeperInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for the message: with first_name and flag both missing, only
            // first_name is reported.
            id = R.id.first_name;
            TextView firstName = rootView.findViewById(id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.flag;
            ShapeableImageView flag = rootView.findViewById(id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.last_name;
            TextView lastName = rootView.findViewById(id);
            if (lastName == null) {
                break missingId;
            }

            // rootView passes through uncast, unlike the bindings whose root field has a concrete
            // layout type.
            return new CompGoalkeeperInfoBinding(rootView, firstName, flag, lastName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
