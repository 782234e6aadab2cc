package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Exposes the three sign-in buttons and the terms text. Every field is final and set once, so each
 * inflated view needs its own binding.
 */
public final class CompGetStartedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton signIn;

    @NonNull
    public final MaterialButton signInGoogle;

    @NonNull
    public final MaterialButton signUpEmail;

    @NonNull
    public final TextView termsConditions;

    public CompGetStartedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton signIn,
                                 @NonNull MaterialButton signInGoogle,
                                 @NonNull MaterialButton signUpEmail,
                                 @NonNull TextView termsConditions) {
        this.rootView = rootView;
        this.signIn = signIn;
        this.signInGoogle = signInGoogle;
        this.signUpEmail = signUpEmail;
        this.termsConditions = termsConditions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
