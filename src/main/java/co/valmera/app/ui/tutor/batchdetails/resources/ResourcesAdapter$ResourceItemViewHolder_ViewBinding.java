/*
 * Fills a resource row's view holder with the views found in its row layout and wires three click
 * targets, and unbind undoes all of it. The constructor looks up each required view by id and
 * stores it in the matching holder field. The thumbnail and the card both call
 * onPlayResourceVideoClicked, and the options icon calls onResourceOptionsClicked. unbind must run
 * at most once: it clears target first, so a second call throws, and then it nulls every field and
 * detaches the listeners.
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

public class ResourcesAdapter$ResourceItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it is set back to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ResourcesAdapter.ResourceItemViewHolder target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View thumbnailView;

  private View optionsView;

  private View cardView;

  public ResourcesAdapter$ResourceItemViewHolder_ViewBinding(
      final ResourcesAdapter.ResourceItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail' and method 'onPlayResourceVideoClicked'");
    target.iv_video_thumbnail = Utils.castView(view, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail'", ImageView.class);
    thumbnailView = view;
    // The debouncing listener ignores further clicks until it re-enables on the main thread, so a
    // double tap starts playback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayResourceVideoClicked();
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.tv_video_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
    target.tv_inactive = Utils.findRequiredViewAsType(source, R.id.tv_inactive, "field 'tv_inactive'", TextView.class);
    target.tv_video_live = Utils.findRequiredViewAsType(source, R.id.tv_video_live, "field 'tv_video_live'", TextView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_by = Utils.findRequiredViewAsType(source, R.id.tv_video_by, "field 'tv_video_by'", TextView.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_options, "field 'iv_video_options' and method 'onResourceOptionsClicked'");
    target.iv_video_options = Utils.castView(view, R.id.iv_video_options, "field 'iv_video_options'", ImageView.class);
    optionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResourceOptionsClicked();
      }
    });
    target.ll_video_options = Utils.findRequiredViewAsType(source, R.id.ll_video_options, "field 'll_video_options'", LinearLayout.class);
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    // card_view has no holder field and is bound only for its click, so a tap anywhere on the card
    // plays the item, just like a tap on the thumbnail.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onPlayResourceVideoClicked'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayResourceVideoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResourcesAdapter.ResourceItemViewHolder target = this.target;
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

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the holder reachable after unbind.
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
    optionsView.setOnClickListener(null);
    optionsView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
