/*
 * Binds the chats fragment's empty-state view, conversation list and refresh layout from its
 * inflated layout by id, and clears them again on unbind.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class ChatsListFragment_ViewBinding implements Unbinder {
  private ChatsListFragment target;

  public ChatsListFragment_ViewBinding(ChatsListFragment target, View source) {
    this.target = target;

    // The required lookups fail at bind time when an id is missing from the layout, rather than
    // leaving a null field.
    target.ll_no_chat = Utils.findRequiredView(source, R.id.ll_no_chat, "field 'll_no_chat'");
    target.recyclerViewConversations = Utils.findRequiredViewAsType(source, R.id.rv_Conversations, "field 'recyclerViewConversations'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatsListFragment target = this.target;
    // unbind may run once; a second call fails because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_no_chat = null;
    target.recyclerViewConversations = null;
    target.swipe_refresh_layout = null;
  }
}
