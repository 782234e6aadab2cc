package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root is typed as plain View, so getRoot offers no layout-specific API. First and last name
 * are separate TextViews and are set one by one.
 */
public final class CompGoalkeeperInfoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final ShapeableImageView flag;

    @NonNull
    public final TextView lastName;

    public CompGoalkeeperInfoBinding(@NonNull View rootView, @NonNull TextView firstName,
            @NonNull ShapeableImageView flag, @NonNull TextView lastName) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.flag = flag;
        this.lastName = lastName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
