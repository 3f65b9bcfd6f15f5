/*
 * ButterKnife binding for ChatContactsActivity that fills the activity's view fields from a view
 * tree and wires the search row's click to onSearchClicked. unbind reverses this: it clears the
 * fields and the click listener, and it can succeed only once per binding.
 */
package co.valmera.app.ui.common.chat.contacts;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class ChatContactsActivity_ViewBinding implements Unbinder {
  private ChatContactsActivity target;

  private View layoutSearchView;

  public ChatContactsActivity_ViewBinding(final ChatContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so each of these
    // views must be in the layout.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener after the target's field has been
    // cleared.
    layoutSearchView = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one another, so rapid
    // taps call onSearchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_chat_contacts = Utils.findRequiredViewAsType(source, R.id.rv_chat_contacts, "field 'rv_chat_contacts'", RecyclerView.class);
    target.tv_no_contacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tv_no_contacts'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatContactsActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.rv_chat_contacts = null;
    target.tv_no_contacts = null;

    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
