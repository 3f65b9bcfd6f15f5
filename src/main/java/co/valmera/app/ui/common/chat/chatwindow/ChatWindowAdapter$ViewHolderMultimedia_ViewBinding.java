/*
 * Fills every view field of a ViewHolderMultimedia from the row view and routes taps to its
 * handlers, then undoes both in unbind. Each lookup goes through Utils, which throws if the layout
 * lacks the id or the view has another type. Views that carry a listener are also kept in private
 * fields, so unbind can detach exactly those listeners after the holder's own fields are nulled.
 * The left inner layout and the left download icon call one left download handler, the right pair
 * likewise, and both doodle buttons share a single handler.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class ChatWindowAdapter$ViewHolderMultimedia_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null so that a repeated unbind can be detected.
   */
  private ChatWindowAdapter.ViewHolderMultimedia target;

  /**
   * The listener-bearing views are held here because unbind nulls the holder's fields before
   * removing listeners, and these fields keep a path to the views for that last step.
   */
  private View leftInnerView;

  private View leftDownloadView;

  private View leftMessageView;

  private View leftDoodleView;

  private View rightInnerView;

  private View rightDownloadView;

  private View rightMessageView;

  private View rightResendView;

  private View rightDoodleView;

  public ChatWindowAdapter$ViewHolderMultimedia_ViewBinding(
      final ChatWindowAdapter.ViewHolderMultimedia target, View source) {
    this.target = target;

    View view;
    // Left bubble: the outer layout, plus the width-changing layouts whose size the adapter sets
    // per attachment type.
    target.message_layout_left = Utils.findRequiredViewAsType(source, R.id.message_layout_left, "field 'message_layout_left'", RelativeLayout.class);
    target.message_width_change_layout_left_outer = Utils.findRequiredViewAsType(source, R.id.message_width_change_layout_left_outer, "field 'message_width_change_layout_left_outer'", LinearLayout.class);
    // findRequiredView returns a plain View, so one lookup serves both the cast field and the
    // listener; the description names the handler too, so a missing-view error mentions it.
    view = Utils.findRequiredView(source, R.id.message_width_change_layout_left_inner, "field 'message_width_change_layout_left_inner' and method 'onImageDownloadLeftClicked'");
    target.message_width_change_layout_left_inner = Utils.castView(view, R.id.message_width_change_layout_left_inner, "field 'message_width_change_layout_left_inner'", RelativeLayout.class);
    leftInnerView = view;
    // Debounced click: rapid repeat taps are dropped, so a quick double tap does not run the
    // download handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageDownloadLeftClicked();
      }
    });
    // The image, progress bar and download icon found here are the views whose visibility the
    // adapter's click handler reads as download state.
    target.imageView_message_left = Utils.findRequiredViewAsType(source, R.id.imageView_message_left, "field 'imageView_message_left'", ImageView.class);
    target.progress_bar_left = Utils.findRequiredViewAsType(source, R.id.progress_bar_left, "field 'progress_bar_left'", ProgressBar.class);
    // The download icon shares its handler with the inner layout, so a tap anywhere on the
    // attachment area reaches the same code.
    view = Utils.findRequiredView(source, R.id.imageView_download_left, "field 'imageView_download_left' and method 'onImageDownloadLeftClicked'");
    target.imageView_download_left = Utils.castView(view, R.id.imageView_download_left, "field 'imageView_download_left'", ImageView.class);
    leftDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageDownloadLeftClicked();
      }
    });
    target.sender_left = Utils.findRequiredViewAsType(source, R.id.sender_left, "field 'sender_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_left, "field 'message_left' and method 'onLeftMessageClicked'");
    target.message_left = Utils.castView(view, R.id.message_left, "field 'message_left'", TextView.class);
    leftMessageView = view;
    // Long clicks are not debounced; the handler's boolean is returned, so a true result consumes
    // the press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLeftMessageClicked();
      }
    });
    target.time_left = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'time_left'", TextView.class);
    // The layout id is fabDoodleLeft while the field is fab_doodle_left; both doodle buttons end
    // in one handler.
    view = Utils.findRequiredView(source, R.id.fabDoodleLeft, "field 'fab_doodle_left' and method 'onDoodleOptionClicked'");
    target.fab_doodle_left = Utils.castView(view, R.id.fabDoodleLeft, "field 'fab_doodle_left'", FloatingActionButton.class);
    leftDoodleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoodleOptionClicked();
      }
    });
    // The right bubble mirrors the left and adds the send-status icon, the resend hint and the
    // resend tap area.
    target.message_layout_right = Utils.findRequiredViewAsType(source, R.id.message_layout_right, "field 'message_layout_right'", RelativeLayout.class);
    target.message_width_change_layout_right_outer = Utils.findRequiredViewAsType(source, R.id.message_width_change_layout_right_outer, "field 'message_width_change_layout_right_outer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_width_change_layout_right_inner, "field 'message_width_change_layout_right_inner' and method 'onImageDownloadRightClicked'");
    target.message_width_change_layout_right_inner = Utils.castView(view, R.id.message_width_change_layout_right_inner, "field 'message_width_change_layout_right_inner'", RelativeLayout.class);
    rightInnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageDownloadRightClicked();
      }
    });
    target.imageView_message_right = Utils.findRequiredViewAsType(source, R.id.imageView_message_right, "field 'imageView_message_right'", ImageView.class);
    target.progress_bar_right = Utils.findRequiredViewAsType(source, R.id.progress_bar_right, "field 'progress_bar_right'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imageView_download_right, "field 'imageView_download_right' and method 'onImageDownloadRightClicked'");
    target.imageView_download_right = Utils.castView(view, R.id.imageView_download_right, "field 'imageView_download_right'", ImageView.class);
    rightDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageDownloadRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_right, "field 'message_right' and method 'onRightMessageClicked'");
    target.message_right = Utils.castView(view, R.id.message_right, "field 'message_right'", TextView.class);
    rightMessageView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onRightMessageClicked();
      }
    });
    target.time_right = Utils.findRequiredViewAsType(source, R.id.time_right, "field 'time_right'", TextView.class);
    target.imageSentStatus_right = Utils.findRequiredViewAsType(source, R.id.imageSentStatus_right, "field 'imageSentStatus_right'", ImageView.class);
    target.textViewTapToResend = Utils.findRequiredViewAsType(source, R.id.textViewTapToResend, "field 'textViewTapToResend'", TextView.class);
    // Only the resend area gets a listener; the resend hint text found above is just a field.
    view = Utils.findRequiredView(source, R.id.message_layout_resend_click_right, "field 'message_layout_resend_click_right' and method 'onResendClicked'");
    target.message_layout_resend_click_right = Utils.castView(view, R.id.message_layout_resend_click_right, "field 'message_layout_resend_click_right'", LinearLayout.class);
    rightResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDoodleRight, "field 'fab_doodle_right' and method 'onDoodleOptionClicked'");
    target.fab_doodle_right = Utils.castView(view, R.id.fabDoodleRight, "field 'fab_doodle_right'", FloatingActionButton.class);
    rightDoodleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoodleOptionClicked();
      }
    });
    // date is shared by both sides and takes no listener.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading then clearing target before anything else makes unbind usable only once.
    ChatWindowAdapter.ViewHolderMultimedia target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the holder no longer refers to the row's views.
    target.message_layout_left = null;
    target.message_width_change_layout_left_outer = null;
    target.message_width_change_layout_left_inner = null;
    target.imageView_message_left = null;
    target.progress_bar_left = null;
    target.imageView_download_left = null;
    target.sender_left = null;
    target.message_left = null;
    target.time_left = null;
    target.fab_doodle_left = null;
    target.message_layout_right = null;
    target.message_width_change_layout_right_outer = null;
    target.message_width_change_layout_right_inner = null;
    target.imageView_message_right = null;
    target.progress_bar_right = null;
    target.imageView_download_right = null;
    target.message_right = null;
    target.time_right = null;
    target.imageSentStatus_right = null;
    target.textViewTapToResend = null;
    target.message_layout_resend_click_right = null;
    target.fab_doodle_right = null;
    target.date = null;

    // Each listener is removed with the same kind it was set with: long-click for the two message
    // texts, click for the rest.
    leftInnerView.setOnClickListener(null);
    leftInnerView = null;
    leftDownloadView.setOnClickListener(null);
    leftDownloadView = null;
    leftMessageView.setOnLongClickListener(null);
    leftMessageView = null;
    leftDoodleView.setOnClickListener(null);
    leftDoodleView = null;
    rightInnerView.setOnClickListener(null);
    rightInnerView = null;
    rightDownloadView.setOnClickListener(null);
    rightDownloadView = null;
    rightMessageView.setOnLongClickListener(null);
    rightMessageView = null;
    rightResendView.setOnClickListener(null);
    rightResendView = null;
    rightDoodleView.setOnClickListener(null);
    rightDoodleView = null;
  }
}
