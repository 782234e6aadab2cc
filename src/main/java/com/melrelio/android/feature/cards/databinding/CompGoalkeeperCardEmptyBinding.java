/*
 * Typed access to the empty goalkeeper card layout, holding its card template image and fans count
 * text under a ConstraintLayout root. bind looks up the two children in order, card_template then
 * fans_number, and throws naming the first one absent. With both present it casts the root and
 * builds the binding.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.cards.R;

public final class CompGoalkeeperCardEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardTemplate;

    @NonNull
    public final TextView fansNumber;

    public CompGoalkeeperCardEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cardTemplate,
            @NonNull TextView fansNumber) {
        this.rootView = rootView;
        this.cardTemplate = cardTemplate;
        this.fansNumber = fansNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompGoalkeeperCardEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return and falls through to the exception below,
        // with id still set to the failed lookup.
        missingId: {
            id = R.id.card_template;
            ImageView cardTemplate = rootView.findViewById(id);
            if (cardTemplate == null) {
                break missingId;
            }

            id = R.id.fans_number;
            TextView fansNumber = rootView.findViewById(id);
            if (fansNumber == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, so a wrong root type surfaces
            // as ClassCastException, not as a missing-ID error.
            return new CompGoalkeeperCardEmptyBinding((ConstraintLayout) rootView, cardTemplate,
                    fansNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
