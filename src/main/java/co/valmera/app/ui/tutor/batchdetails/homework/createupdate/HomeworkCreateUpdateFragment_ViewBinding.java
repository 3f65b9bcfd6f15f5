/*
 * Binds the homework form's views to the fragment's fields and routes their clicks to its
 * handlers. The constructor finds each required view in the source, stores it on the target, and
 * keeps its own reference to each of the five clickable views so unbind can remove their listeners
 * later. The submission date text and the date-time row both call the same onSelectDateTimeClicked
 * handler. unbind may run once: it clears the target reference first, then nulls every bound field
 * and detaches every listener.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class HomeworkCreateUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeworkCreateUpdateFragment target;

  private View submissionDateTimeView;

  private View dateTimeView;

  private View addRecipientView;

  private View attachView;

  private View doneView;

  public HomeworkCreateUpdateFragment_ViewBinding(final HomeworkCreateUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv_recipients = Utils.findRequiredViewAsType(source, R.id.rv_recipients, "field 'rv_recipients'", RecyclerView.class);
    target.et_topic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'et_topic'", EditText.class);
    // This view is both a field and a click target, so it is found untyped, cast to TextView for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_submission_date_time, "field 'tv_submission_date_time' and method 'onSelectDateTimeClicked'");
    target.tv_submission_date_time = Utils.castView(view, R.id.tv_submission_date_time, "field 'tv_submission_date_time'", TextView.class);
    submissionDateTimeView = view;
    // DebouncingOnClickListener passes clicks on through doClick and filters out rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectDateTimeClicked();
      }
    });
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.rv_attachments_photos = Utils.findRequiredViewAsType(source, R.id.rv_attachments_photos, "field 'rv_attachments_photos'", RecyclerView.class);
    target.rv_attachments_docs = Utils.findRequiredViewAsType(source, R.id.rv_attachments_docs, "field 'rv_attachments_docs'", RecyclerView.class);
    target.cb_send_sms_homework = Utils.findRequiredViewAsType(source, R.id.cb_send_sms_homework, "field 'cb_send_sms_homework'", CheckBox.class);
    // The date-time row has no field; it is bound only as a second tap target for the same handler
    // as the submission date text.
    view = Utils.findRequiredView(source, R.id.ll_date_time, "method 'onSelectDateTimeClicked'");
    dateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectDateTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_recipient, "method 'onAddRecipientsClicked'");
    addRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddRecipientsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attach, "method 'onAttachClicked'");
    attachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkCreateUpdateFragment target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rv_recipients = null;
    target.et_topic = null;
    target.tv_submission_date_time = null;
    target.et_notes = null;
    target.rv_attachments_photos = null;
    target.rv_attachments_docs = null;
    target.cb_send_sms_homework = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // holding a reference to it.
    submissionDateTimeView.setOnClickListener(null);
    submissionDateTimeView = null;
    dateTimeView.setOnClickListener(null);
    dateTimeView = null;
    addRecipientView.setOnClickListener(null);
    addRecipientView = null;
    attachView.setOnClickListener(null);
    attachView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
