/*
 * Fills PaymentStudentsFragment's annotated view fields by looking up each id under the given root
 * view and checking its type. It also routes clicks on the search row to onSearchClicked. The
 * constructor performs every lookup, and unbind reverses them once.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PaymentStudentsFragment_ViewBinding implements Unbinder {
  private PaymentStudentsFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View layoutSearchView;

  public PaymentStudentsFragment_ViewBinding(final PaymentStudentsFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming both the field and the method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    layoutSearchView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap does not run onSearchClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ll_no_students = Utils.findRequiredViewAsType(source, R.id.ll_no_students, "field 'll_no_students'", LinearLayout.class);
    target.ll_students_present = Utils.findRequiredViewAsType(source, R.id.ll_students_present, "field 'll_students_present'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentStudentsFragment target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the fields drops the fragment's references to views, so the old hierarchy can be
    // collected once the view is destroyed.
    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.rv_students = null;
    target.progressBar = null;
    target.ll_no_students = null;
    target.ll_students_present = null;

    // The listener's anonymous class holds the fragment, so removing it keeps the view from
    // referencing the fragment.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
