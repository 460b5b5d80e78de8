// Stand-in for the YouTube Android Player API (not served); see README.
package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayer (the player API is not on the class
 * path here). No player is ever handed out: initialisation always fails.
 */
public interface YouTubePlayer {
    /**
     * Three methods only; the real YouTubePlayer also has pause, seekTo and more.
     */
    void setFullscreen(boolean fullscreen);

    void loadVideo(String videoId, int timeMillis);

    void play();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
