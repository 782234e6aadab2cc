/*
 * Binds a MaterialCardView whose descendant with id comp_event_highlighted is handed to
 * CompEventHighlightedBinding.bind. The card binding then holds that nested binding alongside the
 * card itself. Both the card's own lookup and the nested bind throw NullPointerException for a
 * missing view.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melrelio.android.R;

public final class CompEventHighlightedCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final CompEventHighlightedBinding compEventHighlighted;

    public CompEventHighlightedCardBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card,
            @NonNull CompEventHighlightedBinding compEventHighlighted) {
        this.rootView = rootView;
        this.card = card;
        this.compEventHighlighted = compEventHighlighted;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompEventHighlightedCardBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // The root is the card, and this cast runs before any lookup, so a root that is not a
            // card throws ClassCastException first.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.comp_event_highlighted;
            View compEventHighlighted = rootView.findViewById(id);
            if (compEventHighlighted == null) {
                break missingId;
            }
            // The nested bind checks its own thirteen ids and throws for the first one absent.
            // This method does not catch that, so the message then names an inner id, not
            // comp_event_highlighted.
            CompEventHighlightedBinding binding_compEventHighlighted = CompEventHighlightedBinding.bind(compEventHighlighted);

            return new CompEventHighlightedCardBinding((MaterialCardView) rootView, card,
                    binding_compEventHighlighted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
