/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API 1.2,
 * not served by Maven Central). initialize() makes a player that shows YouTube's embedded player
 * page for the loaded video in a WebView; play and pause resume and pause the page and tell the
 * PlaybackEventListener, and the player keeps the playing time itself. The view must be shown in a
 * YouTubeBaseActivity.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private Player player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null) {
            throw new IllegalArgumentException("Developer key cannot be null");
        }
        // Outside a YouTubeBaseActivity this stub reports INTERNAL_ERROR to the listener from
        // initialize(), unlike the YouTube API, whose YouTubePlayerView constructor already throws
        // IllegalStateException for such a context.
        if (!(getContext() instanceof YouTubeBaseActivity)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INTERNAL_ERROR);
            return;
        }
        ((YouTubeBaseActivity) getContext()).register(this);
        releasePlayer();
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new Player(webView);
        listener.onInitializationSuccess(this, player, false);
    }

    void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private final class Player implements YouTubePlayer {

        private final WebView webView;
        private String videoId;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private boolean playing;
        private int positionMs;
        private long playingSince;
        private PlaybackEventListener listener;

        Player(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            positionMs = 0;
            show();
            playing = false;
            play();
        }

        @Override
        public void play() {
            if (!playing) {
                webView.onResume();
                playingSince = SystemClock.elapsedRealtime();
                playing = true;
                if (listener != null) {
                    listener.onPlaying();
                }
            }
        }

        @Override
        public void pause() {
            if (playing) {
                positionMs = getCurrentTimeMillis();
                webView.onPause();
                playing = false;
                if (listener != null) {
                    listener.onPaused();
                }
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int milliseconds) {
            positionMs = Math.max(0, milliseconds);
            playingSince = SystemClock.elapsedRealtime();
            if (videoId != null) {
                show();
            }
        }

        /**
         * The embedded player page for the video, starting at the current position.
         */
        private void show() {
            // Only CHROMELESS hides the controls here, and MINIMAL gets the full controls just as
            // DEFAULT does, unlike the YouTube API, where MINIMAL shows only a time bar and
            // play/pause controls.
            String controls = style == PlayerStyle.CHROMELESS ? "0" : "1";
            webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1&controls=" + controls
                    + "&start=" + positionMs / 1000);
        }

        @Override
        public int getCurrentTimeMillis() {
            return playing ? positionMs + (int) (SystemClock.elapsedRealtime() - playingSince) : positionMs;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            playing = false;
            webView.destroy();
            removeView(webView);
        }
    }
}
