/*
 * Gives typed access to the cards filter layout: a cancel text view and three option containers
 * (all, full sets, in progress), each with a matching selection image view. The inflate overloads
 * inflate the layout resource and hand the root to bind. bind looks up all seven children by ID
 * and throws naming the first missing one, so a returned binding always holds non-null views. The
 * root must be a LinearLayout or the final cast fails.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.cards.R;

public final class CompCardsFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout all;

    @NonNull
    public final ImageView allSelected;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView fullSelected;

    @NonNull
    public final LinearLayout fullSets;

    @NonNull
    public final LinearLayout inProgress;

    @NonNull
    public final ImageView inProgressSelected;

    public CompCardsFilterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout all,
            @NonNull ImageView allSelected,
            @NonNull TextView cancel,
            @NonNull ImageView fullSelected,
            @NonNull LinearLayout fullSets,
            @NonNull LinearLayout inProgress,
            @NonNull ImageView inProgressSelected) {
        this.rootView = rootView;
        this.all = all;
        this.allSelected = allSelected;
        this.cancel = cancel;
        this.fullSelected = fullSelected;
        this.fullSets = fullSets;
        this.inProgress = inProgress;
        this.inProgressSelected = inProgressSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompCardsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, and
        // the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompCardsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand afterwards, so
        // this method gets the layout's own root rather than the parent back. When attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.comp_cards_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child still throws even though the view has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static CompCardsFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before calling findViewById, so after a break id names the
        // missing view. For example, if all and all_selected are found but cancel is not, id holds
        // R.id.cancel and the message reports its resource name; later IDs are never checked.
        missingId: {
            id = R.id.all;
            LinearLayout all = rootView.findViewById(id);
            if (all == null) {
                break missingId;
            }

            id = R.id.all_selected;
            ImageView allSelected = rootView.findViewById(id);
            if (allSelected == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.full_selected;
            ImageView fullSelected = rootView.findViewById(id);
            if (fullSelected == null) {
                break missingId;
            }

            id = R.id.full_sets;
            LinearLayout fullSets = rootView.findViewById(id);
            if (fullSets == null) {
                break missingId;
            }

            id = R.id.in_progress;
            LinearLayout inProgress = rootView.findViewById(id);
            if (inProgress == null) {
                break missingId;
            }

            id = R.id.in_progress_selected;
            ImageView inProgressSelected = rootView.findViewById(id);
            if (inProgressSelected == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new CompCardsFilterBinding((LinearLayout) rootView, all, allSelected, cancel,
                    fullSelected, fullSets, inProgress, inProgressSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
