/*
 * View binding for a layout whose root is its only view, a ProgressBar. inflate builds the view,
 * attaches it to the parent when asked, and passes it to bind, which casts it.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

/**
 * Binding of view_progress, the loading row at the end of paged lists: the progress bar is the
 * whole layout.
 */
public final class ViewProgressBinding implements ViewBinding {
    @NonNull
    public final ProgressBar rootView;

    public ViewProgressBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand, so attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProgressBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root view is not a ProgressBar.
        return new ViewProgressBinding((ProgressBar) rootView);
    }
}
