// Stand-in for the YouTube Android Player API's YouTubePlayerView (not served here): only the members the app calls.
// The YouTube app's player service is not here: with the base URL set (system property app.base.url) the player plays
// the server stand-in's video embed/<videoId> in a VideoView; without it initialize reports SERVICE_MISSING.
package com.google.android.youtube.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        String base = System.getProperty("app.base.url");
        if (base == null) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            return;
        }
        VideoView video = new VideoView(getContext());
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                video.setVideoURI(Uri.parse(base.replaceFirst("/+$", "") + "/embed/" + Uri.encode(videoId)));
                video.start();
            }

            @Override
            public void setPlayerStyle(PlayerStyle style) {
                video.setMediaController(style == PlayerStyle.CHROMELESS ? null : new MediaController(getContext()));
            }
        }, false);
    }
}
