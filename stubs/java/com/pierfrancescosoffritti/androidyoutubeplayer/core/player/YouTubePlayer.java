// Stand-in for the android-youtube-player library (not served here): the player a ready view hands
// to its listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}
