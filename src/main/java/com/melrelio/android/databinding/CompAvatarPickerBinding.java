/*
 * Binds a LinearLayout-rooted view holding a RecyclerView and two TextViews. It works either from
 * an existing tree through bind or by inflating comp_avatar_picker through inflate, which always
 * ends in bind. bind looks up each id in a fixed order, and the first id absent stops it with a
 * NullPointerException naming that id.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompAvatarPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView avatarIcons;

    @NonNull
    public final TextView pickPhoto;

    @NonNull
    public final TextView takePhoto;

    public CompAvatarPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView avatarIcons,
                                   @NonNull TextView pickPhoto, @NonNull TextView takePhoto) {
        this.rootView = rootView;
        this.avatarIcons = avatarIcons;
        this.pickPhoto = pickPhoto;
        this.takePhoto = takePhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompAvatarPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached here; with attachToParent true it is added by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.comp_avatar_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompAvatarPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_icons;
            // The result's type is inferred from the variable, so a view of another class under
            // this id throws ClassCastException here.
            RecyclerView avatarIcons = rootView.findViewById(id);
            if (avatarIcons == null) {
                break missingId;
            }

            id = R.id.pick_photo;
            TextView pickPhoto = rootView.findViewById(id);
            if (pickPhoto == null) {
                break missingId;
            }

            id = R.id.take_photo;
            TextView takePhoto = rootView.findViewById(id);
            if (takePhoto == null) {
                break missingId;
            }

            return new CompAvatarPickerBinding((LinearLayout) rootView, avatarIcons, pickPhoto,
                    takePhoto);
        }
        // getResourceName turns the stored id into its full resource name. For example, with
        // avatar_icons and take_photo both absent, only avatar_icons is named, since it was
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
