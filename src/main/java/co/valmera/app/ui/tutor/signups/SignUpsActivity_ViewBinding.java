/*
 * Looks up the five views the activity uses, routes clicks on the Done button to onDoneClicked,
 * and undoes both in unbind, which may run only once.
 */
package co.valmera.app.ui.tutor.signups;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SignUpsActivity_ViewBinding implements Unbinder {
  private SignUpsActivity target;

  private View viewDone;

  public SignUpsActivity_ViewBinding(final SignUpsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.rv_sign_ups = Utils.findRequiredViewAsType(source, R.id.rv_sign_ups, "field 'rv_sign_ups'", RecyclerView.class);
    target.tv_no_items = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tv_no_items'", TextView.class);
    // One lookup serves both the b_done field and its click handler.
    view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onDoneClicked'");
    target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
    viewDone = view;
    // The debouncing listener ignores a second rapid click, so one double tap does not send Done
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.search_view = null;
    target.rv_sign_ups = null;
    target.tv_no_items = null;
    target.b_done = null;

    // The listener is removed through the kept reference because the activity's b_done field was
    // already nulled above.
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
