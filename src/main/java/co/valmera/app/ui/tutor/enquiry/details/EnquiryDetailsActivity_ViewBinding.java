/*
 * Connects the enquiry details screen's layout to its activity. The constructor looks up eight
 * display views by id and stores them in the activity's fields. It then finds ten clickable views
 * and gives each a listener that calls one of the activity's handler methods. Every lookup is a
 * required one, so a layout that lacks one of these ids, or has a different view type for a field,
 * fails while binding rather than later. The clickable views are kept in fields only so that
 * unbind can remove their listeners. unbind must come once, after the constructor; it clears all
 * fields, and a second call throws.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class EnquiryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared and makes a
   * further unbind throw.
   */
  private EnquiryDetailsActivity target;

  /**
   * Each view field below keeps one clickable view so that unbind can reach it again and detach
   * its listener.
   */
  private View addToBatchView;

  private View statusEditView;

  private View contactView;

  private View messageView;

  private View historyView;

  private View editNotesView;

  private View editView;

  private View callActivityView;

  private View demoActivityView;

  private View counsellingActivityView;

  public EnquiryDetailsActivity_ViewBinding(final EnquiryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the bound member in the error raised when the id is missing, so it
    // should match that member.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_enquiry_status = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_status, "field 'tv_enquiry_status'", TextView.class);
    target.civ_enquiry_status = Utils.findRequiredViewAsType(source, R.id.civ_enquiry_status, "field 'civ_enquiry_status'", CircularImageView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    target.rv_activities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_batch, "method 'onAddToBatchClicked'");
    addToBatchView = view;
    // The debouncing listener lets one click through and drops any further click on a debounced
    // view until a reset it posts has run, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToBatchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status_edit, "method 'onEditStatusClicked'");
    statusEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onContactEnquiryClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactEnquiryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onSmsEnquiryClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSmsEnquiryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onEnquiryHistoryClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnquiryHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enquiry_edit_notes, "method 'onEditEnquiryClicked'");
    editNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditEnquiryClicked();
      }
    });
    // Both this view and the notes view above call onEditEnquiryClicked, so editing notes and
    // editing the enquiry lead to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_enquiry_edit, "method 'onEditEnquiryClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditEnquiryClicked();
      }
    });
    // The three card views each call a separate handler: one for call, one for demo and one for
    // counselling.
    view = Utils.findRequiredView(source, R.id.cv_activity_call, "method 'addCallActivityClicked'");
    callActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCallActivityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_activity_demo, "method 'addDemoActivityClicked'");
    demoActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDemoActivityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_activity_counselling, "method 'addCounsellingActivityClicked'");
    counsellingActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCounsellingActivityClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it first means a second call hits the null check
    // and throws.
    EnquiryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.tv_name = null;
    target.tv_subject = null;
    target.tv_source = null;
    target.tv_mobile = null;
    target.tv_enquiry_status = null;
    target.civ_enquiry_status = null;
    target.tv_notes = null;
    target.rv_activities = null;

    // Each anonymous listener holds the activity, so the listener is detached before the field is
    // nulled; nulling the field alone would leave the view still calling into the activity.
    addToBatchView.setOnClickListener(null);
    addToBatchView = null;
    statusEditView.setOnClickListener(null);
    statusEditView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    editNotesView.setOnClickListener(null);
    editNotesView = null;
    editView.setOnClickListener(null);
    editView = null;
    callActivityView.setOnClickListener(null);
    callActivityView = null;
    demoActivityView.setOnClickListener(null);
    demoActivityView = null;
    counsellingActivityView.setOnClickListener(null);
    counsellingActivityView = null;
  }
}
