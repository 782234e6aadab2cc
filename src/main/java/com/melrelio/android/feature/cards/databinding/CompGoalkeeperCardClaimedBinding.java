/*
 * Binding for a layout whose root is itself a GoalkeeperCardView, with no children to look up.
 * bind casts the given view twice and stores the same object as both rootView and goalkeeperCard,
 * so the two fields always refer to one view.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.cards.ui.view.GoalkeeperCardView;

public final class CompGoalkeeperCardClaimedBinding implements ViewBinding {
    @NonNull
    public final GoalkeeperCardView rootView;

    @NonNull
    public final GoalkeeperCardView goalkeeperCard;

    public CompGoalkeeperCardClaimedBinding(@NonNull GoalkeeperCardView rootView,
            @NonNull GoalkeeperCardView goalkeeperCard) {
        this.rootView = rootView;
        this.goalkeeperCard = goalkeeperCard;
    }

    @Override
    @NonNull
    public GoalkeeperCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CompGoalkeeperCardClaimedBinding bind(@NonNull View rootView) {
        // There is no ID check here; a view of any other type throws ClassCastException instead of
        // the missing-ID NullPointerException.
        GoalkeeperCardView goalkeeperCard = (GoalkeeperCardView) rootView;

        return new CompGoalkeeperCardClaimedBinding((GoalkeeperCardView) rootView, goalkeeperCard);
    }
}
