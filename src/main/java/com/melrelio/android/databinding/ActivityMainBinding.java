package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root is a FragmentContainerView. getRoot returns that same container
 * object.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    public ActivityMainBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView navHost) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
