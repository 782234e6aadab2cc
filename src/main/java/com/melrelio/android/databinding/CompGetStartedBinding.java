/*
 * Binds a LinearLayout-rooted sign-in view with three MaterialButtons and a terms TextView. It
 * works either from an existing tree or by inflating comp_get_started. Both inflate overloads end
 * in bind, which looks up four ids in order and throws a NullPointerException naming the first
 * absent one.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melrelio.android.R;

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

    @NonNull
    public static CompGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container and nothing is
        // attached; the caller adds getRoot() to a hierarchy if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompGetStartedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view; with attachToParent true the view is
        // added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.comp_get_started, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompGetStartedBinding bind(@NonNull View rootView) {
        // id holds the resource id being sought, so after a break the message names the view that
        // was absent.
        int id;
        missingId: {
            id = R.id.sign_in;
            MaterialButton signIn = rootView.findViewById(id);
            if (signIn == null) {
                break missingId;
            }

            id = R.id.sign_in_google;
            // Each button has its own id. For example, a layout with sign_in but no sign_in_google
            // stops here and names sign_in_google.
            MaterialButton signInGoogle = rootView.findViewById(id);
            if (signInGoogle == null) {
                break missingId;
            }

            id = R.id.sign_up_email;
            MaterialButton signUpEmail = rootView.findViewById(id);
            if (signUpEmail == null) {
                break missingId;
            }

            id = R.id.terms_conditions;
            TextView termsConditions = rootView.findViewById(id);
            if (termsConditions == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a root that is not a LinearLayout
            // throws ClassCastException only once every child is found.
            return new CompGetStartedBinding((LinearLayout) rootView, signIn, signInGoogle,
                    signUpEmail, termsConditions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
