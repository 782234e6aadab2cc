package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.widget.stats.FansView;
import com.melrelio.android.widget.stats.LiveCoinsView;

public final class FragmentCardDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ViewStub can be inflated only once. After inflate() it leaves the hierarchy, so keep the
     * returned card view rather than using this field again.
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

    /**
     * The card stays absent until the stub is inflated, so this progress bar and the text fields
     * may be shown before any card exists.
     */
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
    public View getRoot() {
        return rootView;
    }

}
