package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root plus the avatar list and the two photo text views. Every field is final, so
 * binding a freshly inflated view needs a new instance.
 */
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
}
