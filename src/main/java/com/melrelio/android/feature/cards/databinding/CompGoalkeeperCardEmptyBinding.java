package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Placeholder card state. Only the template image and fans count are bound, and no
 * GoalkeeperCardView is involved, unlike the claimed, locked and progress bindings.
 */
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
    public View getRoot() {
        return rootView;
    }

}
