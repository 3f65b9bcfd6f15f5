package co.valmera.app.ui.tutor.enquiry.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class EnquiriesActivity_ViewBinding implements Unbinder {
  private EnquiriesActivity target;

  private View view_fab_add;

  public EnquiriesActivity_ViewBinding(final EnquiriesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.rv_enquiries = Utils.findRequiredViewAsType(source, R.id.rv_enquiries, "field 'rv_enquiries'", RecyclerView.class);
    target.tv_no_items = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tv_no_items'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "method 'onAddClicked'");
    view_fab_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnquiriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.search_view = null;
    target.rv_enquiries = null;
    target.tv_no_items = null;

    view_fab_add.setOnClickListener(null);
    view_fab_add = null;
  }
}
