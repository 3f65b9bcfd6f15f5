/*
 * Fills each view field of a homework row's view holder from the inflated row layout, and clears
 * them all on unbind. The constructor runs once per holder, and the holder reads these fields on
 * every bind. Each lookup is by resource id, so the row layout must contain every id listed here.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class HomeworkAdapter$HomeworkItemViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdapter.HomeworkItemViewHolder target;

  public HomeworkAdapter$HomeworkItemViewHolder_ViewBinding(HomeworkAdapter.HomeworkItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is not of the given class, so a layout change breaks here rather than later at bind
    // time.
    target.tv_homework_name = Utils.findRequiredViewAsType(source, R.id.tv_homework_name, "field 'tv_homework_name'", TextView.class);
    target.ll_completed_label = Utils.findRequiredViewAsType(source, R.id.ll_completed_label, "field 'll_completed_label'", LinearLayout.class);
    target.ll_pending_label = Utils.findRequiredViewAsType(source, R.id.ll_pending_label, "field 'll_pending_label'", LinearLayout.class);
    target.tv_submissions = Utils.findRequiredViewAsType(source, R.id.tv_submissions, "field 'tv_submissions'", TextView.class);
    target.tv_assignee_name = Utils.findRequiredViewAsType(source, R.id.tv_assignee_name, "field 'tv_assignee_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_attachments = Utils.findRequiredViewAsType(source, R.id.ll_attachments, "field 'll_attachments'", LinearLayout.class);
    target.tv_count_attachments = Utils.findRequiredViewAsType(source, R.id.tv_count_attachments, "field 'tv_count_attachments'", TextView.class);
    // The footer is kept as a plain View because the adapter only toggles its visibility.
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
  }

  @Override
  public void unbind() {
    HomeworkAdapter.HomeworkItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a later unbind call hits the check
    // above instead of nulling an already released holder.
    this.target = null;

    target.tv_homework_name = null;
    target.ll_completed_label = null;
    target.ll_pending_label = null;
    target.tv_submissions = null;
    target.tv_assignee_name = null;
    target.tv_time = null;
    target.tv_date = null;
    target.ll_attachments = null;
    target.tv_count_attachments = null;
    target.common_layout_footer = null;
  }
}
