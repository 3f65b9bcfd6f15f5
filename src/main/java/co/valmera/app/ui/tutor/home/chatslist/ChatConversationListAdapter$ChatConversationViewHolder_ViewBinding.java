/*
 * Connects a chat row's view holder to its inflated layout. The constructor looks up each required
 * view by id, stores it in the holder's fields and routes clicks on the row container to the
 * holder's chatClicked method. unbind reverses this, so the holder no longer references the views
 * and the container no longer calls back.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class ChatConversationListAdapter$ChatConversationViewHolder_ViewBinding implements Unbinder {
  private ChatConversationListAdapter.ChatConversationViewHolder target;

  private View clickView;

  public ChatConversationListAdapter$ChatConversationViewHolder_ViewBinding(
      final ChatConversationListAdapter.ChatConversationViewHolder target, View source) {
    this.target = target;

    View view;
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewLastMessageTiming = Utils.findRequiredViewAsType(source, R.id.textViewLastMessageTiming, "field 'textViewLastMessageTiming'", TextView.class);
    target.textViewLastMessage = Utils.findRequiredViewAsType(source, R.id.textViewLastMessage, "field 'textViewLastMessage'", TextView.class);
    // The row container is fetched once as a plain View because it serves both the field and the
    // click handler. The message text names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.mainLayoutClick, "field 'mainLayoutClick' and method 'chatClicked'");
    target.mainLayoutClick = Utils.castView(view, R.id.mainLayoutClick, "field 'mainLayoutClick'", LinearLayout.class);
    // Kept so unbind can detach the listener after the holder's field has already been cleared.
    clickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap opens the chat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatClicked();
      }
    });
    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", CircularImageView.class);
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ChatConversationListAdapter.ChatConversationViewHolder target = this.target;
    // unbind may run only once; a second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.textViewLastMessageTiming = null;
    target.textViewLastMessage = null;
    target.mainLayoutClick = null;
    target.imageViewUser = null;
    target.common_layout_footer = null;
    target.divider = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
