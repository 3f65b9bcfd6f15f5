/*
 * Connects BatchInfoFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the fragment's package-private fields, and attaches click listeners that
 * call the fragment's @OnClick methods. Clicks go through ButterKnife's DebouncingOnClickListener,
 * which filters rapid repeated taps. unbind reverses all of this exactly once.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class BatchInfoFragment_ViewBinding implements Unbinder {
  private BatchInfoFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View selectCourseView;

  private View selectSubjectView;

  private View batchCreateDateView;

  private View doneView;

  private View batchNameView;

  private View batchCodeView;

  public BatchInfoFragment_ViewBinding(final BatchInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.et_batch_name = Utils.findRequiredViewAsType(source, R.id.et_batch_name, "field 'et_batch_name'", EditText.class);
    target.et_batch_code = Utils.findRequiredViewAsType(source, R.id.et_batch_code, "field 'et_batch_code'", EditText.class);
    target.spinner_categories = Utils.findRequiredViewAsType(source, R.id.spinner_categories, "field 'spinner_categories'", Spinner.class);
    // One lookup serves both the field and the click target, and the description names both for
    // any error message.
    view = Utils.findRequiredView(source, R.id.tv_select_course, "field 'tv_select_course' and method 'onSelectCourseClicked'");
    target.tv_select_course = Utils.castView(view, R.id.tv_select_course, "field 'tv_select_course'", TextView.class);
    selectCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCourseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_subject, "field 'tv_select_subject' and method 'onSelectSubjectClicked'");
    target.tv_select_subject = Utils.castView(view, R.id.tv_select_subject, "field 'tv_select_subject'", TextView.class);
    selectSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSubjectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_create_date, "field 'tv_batch_create_date' and method 'onSelectBatchCreationClicked'");
    target.tv_batch_create_date = Utils.castView(view, R.id.tv_batch_create_date, "field 'tv_batch_create_date'", TextView.class);
    batchCreateDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBatchCreationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onSubmitClicked'");
    target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rl_progress_bar_batch_code = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rl_progress_bar_batch_code'", RelativeLayout.class);
    // tv_batch_name and tv_batch_code have click handlers but no fragment field, so only the local
    // reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_batch_name, "method 'onEnterBatchNameClicked'");
    batchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterBatchNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_code, "method 'onEnterBatchCodeClicked'");
    batchCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterBatchCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BatchInfoFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    target.et_batch_name = null;
    target.et_batch_code = null;
    target.spinner_categories = null;
    target.tv_select_course = null;
    target.tv_select_subject = null;
    target.tv_batch_create_date = null;
    target.b_done = null;
    target.progressBar = null;
    target.rl_progress_bar_batch_code = null;

    // Removing listeners stops these views from keeping the fragment reachable through the
    // anonymous click classes.
    selectCourseView.setOnClickListener(null);
    selectCourseView = null;
    selectSubjectView.setOnClickListener(null);
    selectSubjectView = null;
    batchCreateDateView.setOnClickListener(null);
    batchCreateDateView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    batchNameView.setOnClickListener(null);
    batchNameView = null;
    batchCodeView.setOnClickListener(null);
    batchCodeView = null;
  }
}
