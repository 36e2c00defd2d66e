// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served here): only the value the stand-in reports.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
