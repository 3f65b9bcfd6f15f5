/*
 * Binds the profile image, name and reply switch of ConversationInfoActivity to their layout ids
 * and sends taps on the switch to onRepliesClicked. unbind reverses all of it and may run only
 * once.
 */
package co.valmera.app.ui.common.chat.conversationinfo;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Binds the activity's views and sends taps on switchReplies to onRepliesClicked.
 */
public class ConversationInfoActivity_ViewBinding implements Unbinder {
  private ConversationInfoActivity target;

  /**
   * Kept apart from the field so unbind can still remove the listener after the field is nulled.
   */
  private View switchRepliesView;

  public ConversationInfoActivity_ViewBinding(final ConversationInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", CircularImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    // The description names both the field and the click method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.switchReplies, "field 'switchReplies' and method 'onRepliesClicked'");
    target.switchReplies = Utils.castView(view, R.id.switchReplies, "field 'switchReplies'", SwitchCompat.class);
    switchRepliesView = view;
    // Further taps are ignored until the debounce resets on the main thread, so a quick double tap
    // calls onRepliesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepliesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProfile = null;
    target.textViewName = null;
    target.switchReplies = null;

    // Removes the listener, which holds the activity, so the view no longer keeps it reachable.
    switchRepliesView.setOnClickListener(null);
    switchRepliesView = null;
  }
}
