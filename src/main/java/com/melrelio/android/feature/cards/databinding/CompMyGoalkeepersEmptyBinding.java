package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Only the Group is kept. Its visibility applies to all views it references, so the empty-state
 * image and text show and hide together.
 */
public final class CompMyGoalkeepersEmptyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group cardsEmptyGroup;

    public CompMyGoalkeepersEmptyBinding(@NonNull View rootView,
            @NonNull Group cardsEmptyGroup,
            @NonNull ImageView cardsEmptyImg,
            @NonNull TextView cardsEmptyText) {
        this.rootView = rootView;
        this.cardsEmptyGroup = cardsEmptyGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
