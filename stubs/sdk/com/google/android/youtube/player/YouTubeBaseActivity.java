/*
 * Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (YouTube Android Player API
 * 1.2, not served by Maven Central): the activity a YouTubePlayerView must live in. It releases the
 * players of its views when it is destroyed.
 */
package com.google.android.youtube.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class YouTubeBaseActivity extends Activity {

    private final List<YouTubePlayerView> playerViews = new ArrayList<>();

    void register(YouTubePlayerView view) {
        playerViews.add(view);
    }

    @Override
    protected void onPause() {
        for (YouTubePlayerView view : playerViews) {
            view.pausePlayer();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (YouTubePlayerView view : playerViews) {
            view.releasePlayer();
        }
        playerViews.clear();
        super.onDestroy();
    }
}
