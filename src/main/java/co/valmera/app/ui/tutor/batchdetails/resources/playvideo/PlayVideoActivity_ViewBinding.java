/*
 * Connects PlayVideoActivity's control layout, play/pause image, seek bar and YouTube player view
 * to views found inside a source view. Play/pause clicks go to onPlayPauseClicked through
 * ButterKnife's DebouncingOnClickListener. Each view is looked up as required, and unbind clears
 * every field and the listener, once only.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.google.android.youtube.player.YouTubePlayerView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  /**
   * Kept after binding because unbind must still reach this view to remove its click listener once
   * the activity fields are cleared.
   */
  private View playPauseView;

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    target.layout_controls = Utils.findRequiredView(source, R.id.layout_controls, "field 'layout_controls'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'onPlayPauseClicked'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onPlayPauseClicked();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layout_controls = null;
    target.iv_play_pause = null;
    target.seekBar = null;
    target.youTubePlayerView = null;

    playPauseView.setOnClickListener(null);
    playPauseView = null;
  }
}
