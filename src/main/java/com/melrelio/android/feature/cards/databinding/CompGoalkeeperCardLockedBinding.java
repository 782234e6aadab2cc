/*
 * Binds the locked goalkeeper card layout: a nested GoalkeeperCardView, an overlay and lock image,
 * two guidelines and an included progress section. bind requires all six IDs to be present. For
 * the included section it delegates to LayoutCardLockedProgressBinding.bind, so a child missing
 * inside that section raises the exception from the nested bind rather than this one. The
 * guidelines go to the constructor, but only the card, overlay, lock and progress binding are kept
 * as fields.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.cards.R;
import com.melrelio.android.feature.cards.ui.view.GoalkeeperCardView;

public final class CompGoalkeeperCardLockedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GoalkeeperCardView card;

    @NonNull
    public final ImageView cardOverlay;

    @NonNull
    public final ImageView lock;

    /**
     * Holds the nested binding rather than a view; its getRoot() returns the same view found under
     * scouting_progress, cast to LinearLayout.
     */
    @NonNull
    public final LayoutCardLockedProgressBinding scoutingProgress;

    public CompGoalkeeperCardLockedBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoalkeeperCardView card,
            @NonNull Guideline cardEnd,
            @NonNull ImageView cardOverlay,
            @NonNull Guideline cardStart,
            @NonNull ImageView lock,
            @NonNull LayoutCardLockedProgressBinding scoutingProgress) {
        this.rootView = rootView;
        this.card = card;
        this.cardOverlay = cardOverlay;
        this.lock = lock;
        this.scoutingProgress = scoutingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompGoalkeeperCardLockedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card;
            GoalkeeperCardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.card_end;
            Guideline cardEnd = rootView.findViewById(id);
            if (cardEnd == null) {
                break missingId;
            }

            id = R.id.card_overlay;
            ImageView cardOverlay = rootView.findViewById(id);
            if (cardOverlay == null) {
                break missingId;
            }

            id = R.id.card_start;
            Guideline cardStart = rootView.findViewById(id);
            if (cardStart == null) {
                break missingId;
            }

            id = R.id.lock;
            ImageView lock = rootView.findViewById(id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.scouting_progress;
            // Looked up as a plain View; the nested bind below casts it to LinearLayout, so an
            // included root of another type fails there with ClassCastException.
            View scoutingProgress = rootView.findViewById(id);
            if (scoutingProgress == null) {
                break missingId;
            }
            // Reached only with a found view, because of the null check above. If a child of the
            // included layout is missing, the message names an ID from that layout, such as
            // goals_label, not scouting_progress.
            LayoutCardLockedProgressBinding binding_scoutingProgress = LayoutCardLockedProgressBinding.bind(scoutingProgress);

            // The outer root cast comes last, after the nested bind has already succeeded.
            return new CompGoalkeeperCardLockedBinding((ConstraintLayout) rootView, card, cardEnd,
                    cardOverlay, cardStart, lock, binding_scoutingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
