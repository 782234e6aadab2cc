/*
 * Binds a MaterialCardView whose descendant with id comp_event_item is bound in turn by
 * CompEventItemBinding.bind, and keeps both the card and that nested binding.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melrelio.android.R;

public final class CompEventItemCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final CompEventItemBinding compEventItem;

    public CompEventItemCardBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card, @NonNull CompEventItemBinding compEventItem) {
        this.rootView = rootView;
        this.card = card;
        this.compEventItem = compEventItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompEventItemCardBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // The root is the card, and this cast comes before any lookup.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.comp_event_item;
            // Only this id is checked here; a null result breaks out, and the message names
            // comp_event_item.
            View compEventItem = rootView.findViewById(id);
            if (compEventItem == null) {
                break missingId;
            }
            // The nested bind runs its own seven lookups and casts the found view to
            // ConstraintLayout. Its exceptions pass through uncaught and name the inner id.
            CompEventItemBinding binding_compEventItem = CompEventItemBinding.bind(compEventItem);

            return new CompEventItemCardBinding((MaterialCardView) rootView, card,
                    binding_compEventItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
