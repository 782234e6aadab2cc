package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.cards.ui.view.GoalkeeperCardView;

/**
 * The root is the GoalkeeperCardView itself. Goals and points use separate ProgressBars, so each
 * keeps its own max and progress and must be set on its own.
 */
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
    public View getRoot() {
        return rootView;
    }

}
