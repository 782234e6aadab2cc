/*
 * Wraps a layout whose root view is itself a FragmentContainerView, so the binding exposes only
 * that root. inflate builds the tree from activity_main and passes it to bind, which checks for
 * null, casts the root and constructs the binding.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    /**
     * bind passes the same view for both arguments, and that view is kept as the root.
     */
    public ActivityMainBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView navHost) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching the view; attaching
        // happens below only when asked for.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView navHost = (FragmentContainerView) rootView;
        return new ActivityMainBinding(navHost, navHost);
    }
}
