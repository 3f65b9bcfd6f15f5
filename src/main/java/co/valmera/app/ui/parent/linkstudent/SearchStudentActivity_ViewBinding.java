/*
 * Links the activity's @BindView fields to views found by id in the source view and wires the
 * ll_search row to onSearchClicked; unbind undoes both. The findRequired calls throw an exception
 * naming the field or method when an id is missing or the view has the wrong type, so layout
 * mismatches fail at bind time.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SearchStudentActivity_ViewBinding implements Unbinder {
  private SearchStudentActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View searchClickView;

  public SearchStudentActivity_ViewBinding(final SearchStudentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sv_search = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'sv_search'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_search_results = Utils.findRequiredViewAsType(source, R.id.rv_search_results, "field 'rv_search_results'", RecyclerView.class);
    target.ll_no_results = Utils.findRequiredView(source, R.id.ll_no_results, "field 'll_no_results'");
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchClicked'");
    searchClickView = view;
    // The debouncing listener drops further clicks, on any view using it, until a runnable it
    // posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchStudentActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.toolbar = null;
    target.sv_search = null;
    target.tv_search = null;
    target.rv_search_results = null;
    target.ll_no_results = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
