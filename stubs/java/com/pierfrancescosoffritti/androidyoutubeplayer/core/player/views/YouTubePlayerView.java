// Stand-in for the android-youtube-player library (not served here): the player's view. It plays
// nothing, since no video may be fetched from outside this machine.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    // Loading a video would need the network; the stand-in's player takes the request and shows
    // nothing.
    private final YouTubePlayer player = (videoId, startSeconds) -> { };

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener hears onReady once the view has been laid out, as with the real player.
     */
    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        post(() -> listener.onReady(player));
    }
}
