/*
 * Finds each view the activity's layout must contain and assigns it to the activity's fields,
 * keeping the activity so unbind can clear them. Binding happens in the constructor; unbind clears
 * the target and then each field, and a second call throws.
 */
package co.valmera.app.ui.student.batchdetails.homework;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

/**
 * Binds StudentHomeworkDetailActivity's views; unbind() may run only once.
 */
public class StudentHomeworkDetailActivity_ViewBinding implements Unbinder {
  private StudentHomeworkDetailActivity target;

  public StudentHomeworkDetailActivity_ViewBinding(StudentHomeworkDetailActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    target.tv_assignee_name = Utils.findRequiredViewAsType(source, R.id.tv_assignee_name, "field 'tv_assignee_name'", TextView.class);
    target.tv_submission_date = Utils.findRequiredViewAsType(source, R.id.tv_submission_date, "field 'tv_submission_date'", TextView.class);
    target.tv_attachments = Utils.findRequiredViewAsType(source, R.id.tv_attachments, "field 'tv_attachments'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentHomeworkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the exception above.
    this.target = null;
    target.toolbar = null;
    target.tv_topic = null;
    target.tv_notes = null;
    target.tv_assignee_name = null;
    target.tv_submission_date = null;
    target.tv_attachments = null;
  }
}
