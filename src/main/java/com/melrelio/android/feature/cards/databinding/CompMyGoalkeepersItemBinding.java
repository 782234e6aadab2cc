package com.melrelio.android.feature.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * One row of the goalkeeper list: a background image and a RecyclerView of cards. Each row's
 * RecyclerView needs its own adapter and layout manager.
 */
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
    public View getRoot() {
        return rootView;
    }

}
