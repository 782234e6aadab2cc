/*
 * Binds the empty-state layout for the goalkeepers list and exposes only the constraint Group
 * covering it. bind still requires the image and text children to exist and throws naming the
 * first of the three IDs not found, though the constructor keeps neither of those two. The root is
 * stored as a plain View without a cast.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.cards.R;

public final class CompMyGoalkeepersEmptyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A constraint Group applies visibility changes to all of its referenced views, so this one
     * field can show or hide the empty state together.
     */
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

    @NonNull
    public static CompMyGoalkeepersEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The group is checked first; if it and the image are both absent, only
            // cards_empty_group is named.
            id = R.id.cards_empty_group;
            Group cardsEmptyGroup = rootView.findViewById(id);
            if (cardsEmptyGroup == null) {
                break missingId;
            }

            id = R.id.cards_empty_img;
            ImageView cardsEmptyImg = rootView.findViewById(id);
            if (cardsEmptyImg == null) {
                break missingId;
            }

            id = R.id.cards_empty_text;
            TextView cardsEmptyText = rootView.findViewById(id);
            if (cardsEmptyText == null) {
                break missingId;
            }

            // cardsEmptyImg and cardsEmptyText go to the constructor only after their null checks,
            // so their absence fails here and not later.
            return new CompMyGoalkeepersEmptyBinding(rootView, cardsEmptyGroup, cardsEmptyImg,
                    cardsEmptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
