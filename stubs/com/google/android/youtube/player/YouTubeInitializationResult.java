// Stand-in for the YouTube Android Player API (not served); see README.
package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult: the player API is
 * not on the class path here and needs the YouTube app. The stand-in player always ends with
 * SERVICE_MISSING.
 */
public enum YouTubeInitializationResult {
    /**
     * Sole value; the real enum has more.
     */
    SERVICE_MISSING
}
