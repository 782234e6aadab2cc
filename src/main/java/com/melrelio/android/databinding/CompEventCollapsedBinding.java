/*
 * Binds an inflated view tree with a LinearLayout root holding an ImageView with id background and
 * a TextView with id title. bind checks background before title, so when both are absent the
 * exception names background.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompEventCollapsedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final TextView title;

    public CompEventCollapsedBinding(@NonNull LinearLayout rootView, @NonNull ImageView background,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompEventCollapsedBinding bind(@NonNull View rootView) {
        // id keeps the lookup in progress so that, after a break out of missingId, the message
        // names the view that was absent.
        int id;
        missingId: {
            id = R.id.background;
            ImageView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a LinearLayout throws
            // ClassCastException only after both children are found.
            return new CompEventCollapsedBinding((LinearLayout) rootView, background, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
