/*
 * Binds the report screen's views onto a TestReportActivity: the constructor finds each view by id
 * inside the source view, stores it on the activity, and wires the check-solutions button to the
 * activity's handler. unbind reverses this and can run only once.
 */
package co.valmera.app.ui.student.cms.report;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  /**
   * Kept so unbind can detach the click listener, since the activity has no field for this button.
   */
  private View btnCheckSolutions;

  public TestReportActivity_ViewBinding(
      TestReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for typed lookups, if the view is of the wrong
    // class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_time_taken = Utils.findRequiredViewAsType(source, R.id.tv_time_taken, "field 'tv_time_taken'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_correct_answers = Utils.findRequiredViewAsType(source, R.id.tv_correct_answers, "field 'tv_correct_answers'", TextView.class);
    target.tv_incorrect_answers = Utils.findRequiredViewAsType(source, R.id.tv_incorrect_answers, "field 'tv_incorrect_answers'", TextView.class);
    target.tv_unanswered_answers = Utils.findRequiredViewAsType(source, R.id.tv_unanswered_answers, "field 'tv_unanswered_answers'", TextView.class);
    target.ll_check_solutions = Utils.findRequiredView(source, R.id.ll_check_solutions, "field 'll_check_solutions'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_check_solutions, "method 'onCheckSolutionsClicked'");
    btnCheckSolutions = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onCheckSolutionsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckSolutionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestReportActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_time_taken = null;
    target.tv_score = null;
    target.tv_correct_answers = null;
    target.tv_incorrect_answers = null;
    target.tv_unanswered_answers = null;
    target.ll_check_solutions = null;

    btnCheckSolutions.setOnClickListener(null);
    btnCheckSolutions = null;
  }
}
