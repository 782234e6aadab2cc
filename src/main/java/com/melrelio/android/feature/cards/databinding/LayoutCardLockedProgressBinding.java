package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.widget.stats.GoalsView;
import com.melrelio.android.widget.stats.LivePointsView;

/**
 * Goals and points each have a needed label, a ProgressBar and a scored view. Update each trio
 * together, since nothing here keeps them in step.
 */
public final class LayoutCardLockedProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView goalsNeeded;

    @NonNull
    public final ProgressBar goalsProgress;

    @NonNull
    public final GoalsView goalsScored;

    @NonNull
    public final TextView pointsNeeded;

    @NonNull
    public final ProgressBar pointsProgress;

    @NonNull
    public final LivePointsView pointsScored;

    /**
     * This binding appears as the nested scoutingProgress of CompGoalkeeperCardLockedBinding, so
     * its root sits inside that locked card layout.
     */
    public LayoutCardLockedProgressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView goalsLabel,
            @NonNull TextView goalsNeeded,
            @NonNull ProgressBar goalsProgress,
            @NonNull GoalsView goalsScored,
            @NonNull TextView pointsLabel,
            @NonNull TextView pointsNeeded,
            @NonNull ProgressBar pointsProgress,
            @NonNull LivePointsView pointsScored) {
        this.rootView = rootView;
        this.goalsNeeded = goalsNeeded;
        this.goalsProgress = goalsProgress;
        this.goalsScored = goalsScored;
        this.pointsNeeded = pointsNeeded;
        this.pointsProgress = pointsProgress;
        this.pointsScored = pointsScored;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
