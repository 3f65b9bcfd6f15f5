/*
 * Binds the row views of a VideoResourceAdapter.ViewHolder. Each view is looked up by id in the
 * row's source view and stored in the holder's field. Three click listeners are wired: the
 * thumbnail and the card both call onPlayResourceVideoClicked, and the options icon calls
 * onResourceOptionsClicked. unbind nulls the fields and removes the three listeners; a second
 * unbind throws IllegalStateException because target is already null.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class VideoResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoResourceAdapter.ViewHolder target;

  /**
   * The three clickable views are kept here so unbind can still reach them once the holder's
   * fields are nulled.
   */
  private View viewIvVideoThumbnail;

  private View viewIvVideoOptions;

  private View viewCardView;

  public VideoResourceAdapter$ViewHolder_ViewBinding(
      final VideoResourceAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming both the field and the method when the id is absent from the
    // row layout.
    view = Utils.findRequiredView(source, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail' and method 'onPlayResourceVideoClicked'");
    target.iv_video_thumbnail = Utils.castView(view, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail'", ImageView.class);
    viewIvVideoThumbnail = view;
    // Runs the same playback handler as the card view listener below, so a tap on either reports
    // the item to the adapter's listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayResourceVideoClicked();
      }
    });
    target.tv_video_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
    target.tv_inactive = Utils.findRequiredViewAsType(source, R.id.tv_inactive, "field 'tv_inactive'", TextView.class);
    target.tv_video_live = Utils.findRequiredViewAsType(source, R.id.tv_video_live, "field 'tv_video_live'", TextView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_by = Utils.findRequiredViewAsType(source, R.id.tv_video_by, "field 'tv_video_by'", TextView.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    // Its handler shows the popup menu anchored on this same icon.
    view = Utils.findRequiredView(source, R.id.iv_video_options, "field 'iv_video_options' and method 'onResourceOptionsClicked'");
    target.iv_video_options = Utils.castView(view, R.id.iv_video_options, "field 'iv_video_options'", ImageView.class);
    viewIvVideoOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResourceOptionsClicked();
      }
    });
    target.ll_video_options = Utils.findRequiredViewAsType(source, R.id.ll_video_options, "field 'll_video_options'", LinearLayout.class);
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    // card_view has no holder field, only a click method, so viewCardView is the only reference
    // unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onPlayResourceVideoClicked'");
    viewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayResourceVideoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoResourceAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, which makes this the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video_thumbnail = null;
    target.tv_video_duration = null;
    target.tv_inactive = null;
    target.tv_video_live = null;
    target.tv_video_title = null;
    target.tv_video_by = null;
    target.iv_tag = null;
    target.tv_tags = null;
    target.iv_video_options = null;
    target.ll_video_options = null;
    target.common_layout_footer = null;

    // Detaching the listeners stops the views from holding listeners that capture the holder.
    viewIvVideoThumbnail.setOnClickListener(null);
    viewIvVideoThumbnail = null;
    viewIvVideoOptions.setOnClickListener(null);
    viewIvVideoOptions = null;
    viewCardView.setOnClickListener(null);
    viewCardView = null;
  }
}
