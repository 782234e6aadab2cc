/*
 * Typed access to one goalkeeper item layout: a ConstraintLayout root holding a background image
 * and a RecyclerView of cards, placed with a barrier and three guidelines. The inflate overloads
 * inflate the item layout and pass its root to bind. bind checks all six IDs in order and throws
 * with the resource name of the first one missing. Only the recycler and background are kept as
 * fields; the barrier and guidelines are required by bind but not exposed.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelio.android.cards.R;

public final class CompMyGoalkeepersItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView cardsRecycler;

    @NonNull
    public final ShapeableImageView goalkeeperBackground;

    public CompMyGoalkeepersItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier cardsBarrier,
            @NonNull RecyclerView cardsRecycler,
            @NonNull ShapeableImageView goalkeeperBackground,
            @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart,
            @NonNull Guideline guideWrapperTop) {
        this.rootView = rootView;
        this.cardsRecycler = cardsRecycler;
        this.goalkeeperBackground = goalkeeperBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompMyGoalkeepersItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's XML width and height are not applied as they would be under a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompMyGoalkeepersItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching, when asked, is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.comp_my_goalkeepers_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the detached or just-added root; a missing child throws here even if the
        // view was already added to parent.
        return bind(root);
    }

    @NonNull
    public static CompMyGoalkeepersItemBinding bind(@NonNull View rootView) {
        int id;
        // The barrier is checked first, so a layout missing both cards_barrier and cards_recycler
        // reports only cards_barrier.
        missingId: {
            id = R.id.cards_barrier;
            Barrier cardsBarrier = rootView.findViewById(id);
            if (cardsBarrier == null) {
                break missingId;
            }

            id = R.id.cards_recycler;
            RecyclerView cardsRecycler = rootView.findViewById(id);
            if (cardsRecycler == null) {
                break missingId;
            }

            id = R.id.goalkeeper_background;
            ShapeableImageView goalkeeperBackground = rootView.findViewById(id);
            if (goalkeeperBackground == null) {
                break missingId;
            }

            id = R.id.guide_end;
            Guideline guideEnd = rootView.findViewById(id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = rootView.findViewById(id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.guide_wrapper_top;
            Guideline guideWrapperTop = rootView.findViewById(id);
            if (guideWrapperTop == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed, so a wrong root type throws
            // ClassCastException rather than the missing-ID error.
            return new CompMyGoalkeepersItemBinding((ConstraintLayout) rootView, cardsBarrier,
                    cardsRecycler, goalkeeperBackground, guideEnd, guideStart, guideWrapperTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
