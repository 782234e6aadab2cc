/*
 * Binds an inflated view tree whose root is a LinearLayout holding a MaterialButton with id
 * update, and exposes both. A missing button or a root of another type makes bind throw.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melrelio.android.R;

public final class CompAppUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton update;

    public CompAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton update,
                                @NonNull LinearLayout updateContainer) {
        this.rootView = rootView;
        this.update = update;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompAppUpdateBinding bind(@NonNull View rootView) {
        // id records the lookup in progress so that, after a break out of the labelled block, the
        // message can name the missing view.
        int id;
        missingId: {
            id = R.id.update;
            MaterialButton update = rootView.findViewById(id);
            if (update == null) {
                break missingId;
            }

            // The root also serves as the container and is passed twice; the cast throws
            // ClassCastException for a root that is not a LinearLayout.
            LinearLayout updateContainer = (LinearLayout) rootView;
            return new CompAppUpdateBinding(updateContainer, update, updateContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
