// Stand-in for the android-youtube-player library (not served here): the player's view. It plays
// nothing, since no video may be fetched from outside this machine; once attached to a window its
// player is ready and the listeners hear of it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final YouTubePlayer player = (videoId, startSeconds) -> { };
    private boolean ready;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        if (ready) listener.onReady(player);
        return listeners.add(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!ready) {
            ready = true;
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) listener.onReady(player);
        }
    }
}
