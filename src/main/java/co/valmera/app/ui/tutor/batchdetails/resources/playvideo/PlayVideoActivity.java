/*
 * onCreate reads the video id, binds the views, hooks up the seek bar and starts player
 * initialization. The success callback stores the player, loads the video and keeps the play/pause
 * icon in step with playback events. The player field is null until initialization succeeds and
 * again after onDestroy, so the control handlers check it first. A missing id or a failed
 * initialization shows a toast and finishes the activity.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.valmera.app.utils.ApiKeys;
import co.valmera.zenith.R;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the YouTube video whose id comes as "param_video_id", in a chromeless player with its own
 * play/pause button and seek bar.
 */
public class PlayVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @BindView(R.id.layout_controls)
    View layout_controls;

    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;

    @BindView(R.id.seekbar)
    SeekBar seekBar;

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    private Unbinder unbinder;
    private YouTubePlayer player;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        unbinder = ButterKnife.bind(this);
        videoId = getIntent().getStringExtra("param_video_id");
        if (videoId == null) {
            Toast.makeText(this, "Video not found !!", Toast.LENGTH_SHORT).show();
            // The return skips the seek bar and player setup for an activity that is already
            // finishing.
            finish();
            return;
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            // The bar counts seconds.
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null) {
                    // Seconds become milliseconds, so a progress of 90 seeks to 90000 ms.
                    player.seekToMillis(bar.getProgress() * 1000);
                }
            }
        });
        // Initialization is asynchronous. The result comes back to this activity through
        // onInitializationSuccess or onInitializationFailure.
        youTubePlayerView.initialize(ApiKeys.getGoogleKey(), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        // The player starts and pauses on its own time, so the button follows its events.
        player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void onPlaying() {
                updatePlayPause();
            }

            @Override
            public void onPaused() {
                updatePlayPause();
            }

            @Override
            public void onStopped() {
                updatePlayPause();
            }

            @Override
            public void onBuffering(boolean isBuffering) {
            }

            @Override
            public void onSeekTo(int newPositionMillis) {
            }
        });
        // A restored player already holds its video, so loadVideo runs only on a fresh start.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
        // Sets the icon at once instead of waiting for the first playback event.
        updatePlayPause();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Error playing video !!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @OnClick(R.id.iv_play_pause)
    public void onPlayPauseClicked() {
        // Taps that arrive before initialization succeeds, or after onDestroy, do nothing.
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
        // The icon updates immediately here, and the playback events update it again once the
        // state actually changes.
        updatePlayPause();
    }

    private void updatePlayPause() {
        // Shows the pause icon only while playing, and the play icon when there is no player.
        iv_play_pause.setImageResource(player != null && player.isPlaying() ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        // Clearing player makes later taps and seek-bar releases no-ops.
        player = null;
        super.onDestroy();
    }
}
