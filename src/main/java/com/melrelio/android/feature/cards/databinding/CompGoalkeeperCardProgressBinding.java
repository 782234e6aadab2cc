/*
 * Typed access to the in-progress goalkeeper card layout, whose root is a GoalkeeperCardView
 * holding a card template image and two progress bars for goals and points. bind looks up
 * card_template, progress_goals and progress_points in that order and throws with the resource
 * name of the first one absent. Only after all three are found is the root cast.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.cards.R;
import com.melrelio.android.feature.cards.ui.view.GoalkeeperCardView;

public final class CompGoalkeeperCardProgressBinding implements ViewBinding {
    @NonNull
    public final GoalkeeperCardView rootView;

    @NonNull
    public final ImageView cardTemplate;

    @NonNull
    public final ProgressBar progressGoals;

    @NonNull
    public final ProgressBar progressPoints;

    public CompGoalkeeperCardProgressBinding(@NonNull GoalkeeperCardView rootView,
            @NonNull ImageView cardTemplate,
            @NonNull ProgressBar progressGoals,
            @NonNull ProgressBar progressPoints) {
        this.rootView = rootView;
        this.cardTemplate = cardTemplate;
        this.progressGoals = progressGoals;
        this.progressPoints = progressPoints;
    }

    @Override
    @NonNull
    public GoalkeeperCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CompGoalkeeperCardProgressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss: if progress_goals and progress_points are both absent,
        // only progress_goals is named, and progress_points is never searched.
        missingId: {
            id = R.id.card_template;
            ImageView cardTemplate = rootView.findViewById(id);
            if (cardTemplate == null) {
                break missingId;
            }

            id = R.id.progress_goals;
            ProgressBar progressGoals = rootView.findViewById(id);
            if (progressGoals == null) {
                break missingId;
            }

            id = R.id.progress_points;
            ProgressBar progressPoints = rootView.findViewById(id);
            if (progressPoints == null) {
                break missingId;
            }

            // If the root is not a GoalkeeperCardView, this cast throws ClassCastException even
            // though all three lookups succeeded.
            return new CompGoalkeeperCardProgressBinding((GoalkeeperCardView) rootView,
                    cardTemplate, progressGoals, progressPoints);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
