/*
 * Typed access to the card detail screen layout: a ViewStub placeholder for the card, a close
 * icon, expiration text, fans and live coins stat views and a progress bar, under a
 * ConstraintLayout root with two guidelines. inflate inflates the layout and passes the root to
 * bind, which looks up eight IDs in order and throws naming the first not found. The card field
 * holds the stub itself, which the caller inflates into later; once inflated, the stub is replaced
 * in the hierarchy and the field no longer points at a displayed view.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.cards.R;
import com.melrelio.android.widget.stats.FansView;
import com.melrelio.android.widget.stats.LiveCoinsView;

public final class FragmentCardDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ViewStub removes itself from its parent on its first inflate(), so calling inflate() on
     * this field a second time throws IllegalStateException.
     */
    @NonNull
    public final ViewStub card;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView expiration;

    @NonNull
    public final FansView fans;

    @NonNull
    public final LiveCoinsView liveCoins;

    @NonNull
    public final ProgressBar progress;

    public FragmentCardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub card,
            @NonNull ImageView closeIcon, @NonNull TextView expiration, @NonNull FansView fans,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
            @NonNull LiveCoinsView liveCoins, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.card = card;
        this.closeIcon = closeIcon;
        this.expiration = expiration;
        this.fans = fans;
        this.liveCoins = liveCoins;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout parameters; callers attaching later must
        // add the root themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the layout's own root is what bind
        // receives; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card;
            // The stub is found here only before it is inflated; binding a hierarchy where it was
            // already replaced fails with card as the missing ID.
            ViewStub card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.expiration;
            TextView expiration = rootView.findViewById(id);
            if (expiration == null) {
                break missingId;
            }

            id = R.id.fans;
            FansView fans = rootView.findViewById(id);
            if (fans == null) {
                break missingId;
            }

            // Both guidelines must be present for bind to succeed, though the constructor does not
            // keep them as fields.
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = rootView.findViewById(id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = rootView.findViewById(id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.live_coins;
            LiveCoinsView liveCoins = rootView.findViewById(id);
            if (liveCoins == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // Reached only with all eight views found; the ConstraintLayout cast is the last
            // check.
            return new FragmentCardDetailBinding((ConstraintLayout) rootView, card, closeIcon,
                    expiration, fans, guidelineBottom, guidelineTop, liveCoins, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
