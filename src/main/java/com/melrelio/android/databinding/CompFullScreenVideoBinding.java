/*
 * Binds a view tree that consists of a single FullScreenVideoView, exposed as both rootView and
 * video. bind checks for null, casts the root and passes it twice.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.screen.common.view.FullScreenVideoView;

public final class CompFullScreenVideoBinding implements ViewBinding {
    @NonNull
    public final FullScreenVideoView rootView;

    @NonNull
    public final FullScreenVideoView video;

    public CompFullScreenVideoBinding(@NonNull FullScreenVideoView rootView,
            @NonNull FullScreenVideoView video) {
        this.rootView = rootView;
        this.video = video;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompFullScreenVideoBinding bind(@NonNull View rootView) {
        // Null here throws a NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class throws ClassCastException.
        FullScreenVideoView video = (FullScreenVideoView) rootView;
        return new CompFullScreenVideoBinding(video, video);
    }
}
