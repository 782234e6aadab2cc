package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the cards filter: three options (all, full sets, in progress), each with its own
 * selected-state ImageView, plus a cancel text.
 */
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

    /**
     * Argument order must match the fields. The three LinearLayouts share a type, as do the three
     * ImageViews, so swapping two of them still compiles.
     */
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
    public View getRoot() {
        return rootView;
    }

}
