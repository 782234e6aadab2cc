/*
 * Binds an inflated view tree with a FrameLayout root and a TextView with id content. Looking up
 * that TextView is the single check bind makes before constructing the binding.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView content;

    public CompContentBinding(@NonNull FrameLayout rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompContentBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.content;
            // Null here means no view with id content exists in the root or below it, and the
            // break then skips the return.
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            return new CompContentBinding((FrameLayout) rootView, content);
        }
        // getResourceName expands the id to its full name in package:id/content form, and that
        // name follows "Missing required view with ID: " in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
