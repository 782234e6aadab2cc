// Stand-in for the android-youtube-player library (not served here): the player that a ready
// YouTubePlayerView hands to its listeners. It plays nothing, since no video may be fetched from
// outside this machine.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}
