/*
 * Butter Knife binding for HomeworkDetailActivity. The constructor looks up each required view
 * under source, stores it in the activity's fields and makes the mark-complete button call
 * onMarkCompleteClicked. unbind undoes this by clearing those fields and the button's listener,
 * and it may run only once.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
  private HomeworkDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener, because the activity holds no field for
   * this button.
   */
  private View btnMarkCompleteView;

  public HomeworkDetailActivity_ViewBinding(final HomeworkDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_submission_date = Utils.findRequiredViewAsType(source, R.id.tv_submission_date, "field 'tv_submission_date'", TextView.class);
    target.tv_assignee_name = Utils.findRequiredViewAsType(source, R.id.tv_assignee_name, "field 'tv_assignee_name'", TextView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
    target.tv_no_attachments = Utils.findRequiredViewAsType(source, R.id.tv_no_attachments, "field 'tv_no_attachments'", TextView.class);
    target.ll_students = Utils.findRequiredViewAsType(source, R.id.ll_students, "field 'll_students'", LinearLayout.class);
    target.cb_send_sms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cb_send_sms'", CheckBox.class);
    View view = Utils.findRequiredView(source, R.id.btn_mark_complete, "method 'onMarkCompleteClicked'");
    btnMarkCompleteView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession before doClick
    // forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarkCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkDetailActivity target = this.target;
    // target doubles as the bound flag, so null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_topic = null;
    target.tv_submission_date = null;
    target.tv_assignee_name = null;
    target.tv_notes = null;
    target.rv_attachments = null;
    target.tv_no_attachments = null;
    target.ll_students = null;
    target.cb_send_sms = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnMarkCompleteView.setOnClickListener(null);
    btnMarkCompleteView = null;
  }
}
