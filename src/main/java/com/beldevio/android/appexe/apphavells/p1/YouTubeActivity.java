/*
 * Plays one video, whose id comes from the "VideoId" intent extra. It uses a chromeless YouTube
 * player initialised with the API key from string resources. If initialisation fails, a toast is
 * shown and nothing plays. Back always starts a fresh VideoList and finishes this screen.
 * VideoList finishes itself before opening this one, so no earlier copy of it is waiting on the
 * stack.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YouTubeActivity extends YouTubeBaseActivity {
    YouTubePlayerView youView;
    String VideoId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube);

        youView = findViewById(R.id.videoPlay1);

        VideoId=getIntent().getStringExtra("VideoId");

        youView.initialize(getResources().getString(R.string.apikeyyoutube), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
               // The id is loaded only after initialisation succeeds. If the extra was missing,
               // VideoId is null when it is passed here.
               youTubePlayer.loadVideo(VideoId);
               youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(YouTubeActivity.this, "Some error please try again later", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent =new Intent(YouTubeActivity.this,VideoList.class);
        startActivity(intent);
        finish();
    }
}
