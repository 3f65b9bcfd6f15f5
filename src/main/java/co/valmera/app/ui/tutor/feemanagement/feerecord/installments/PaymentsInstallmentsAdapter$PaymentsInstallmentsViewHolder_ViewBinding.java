/*
 * Connects one instalment row's layout to its view holder. The constructor looks up each required
 * view by id and stores it in the holder's fields. For the notes, download, edit and delete views
 * it also installs debouncing click listeners that forward to the holder's matching handler
 * methods. unbind reverses this once: it clears the holder's fields, removes those four listeners
 * and drops its own references. A second unbind throws.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PaymentsInstallmentsAdapter$PaymentsInstallmentsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how a repeated unbind is detected.
   */
  private PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder target;

  /**
   * Kept with the next three fields so unbind can still reach the four clickable views and detach
   * their listeners after the holder's own fields are nulled.
   */
  private View viewNotesView;

  private View downloadView;

  private View editView;

  private View deleteView;

  public PaymentsInstallmentsAdapter$PaymentsInstallmentsViewHolder_ViewBinding(
      final PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target.
    View view;
    // findRequiredViewAsType fails if the layout lacks this id; the quoted description is used in
    // that error message.
    target.tv_instalment_name = Utils.findRequiredViewAsType(source, R.id.tv_instalment_name, "field 'tv_instalment_name'", TextView.class);
    target.tv_instalment_is_paid = Utils.findRequiredViewAsType(source, R.id.tv_instalment_is_paid, "field 'tv_instalment_is_paid'", TextView.class);
    // Clickable views are looked up untyped first, so the same View can be cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_instalment_view_notes, "field 'tv_instalment_view_notes' and method 'onViewRemarksClicked'");
    target.tv_instalment_view_notes = Utils.castView(view, R.id.tv_instalment_view_notes, "field 'tv_instalment_view_notes'", TextView.class);
    viewNotesView = view;
    // The debouncing listener ignores a click that comes too soon after one it has just handled,
    // so a double tap reaches onViewRemarksClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRemarksClicked();
      }
    });
    target.tv_instalment_tax_heading = Utils.findRequiredViewAsType(source, R.id.tv_instalment_tax_heading, "field 'tv_instalment_tax_heading'", TextView.class);
    target.tv_instalment_fee_amount = Utils.findRequiredViewAsType(source, R.id.tv_instalment_fee_amount, "field 'tv_instalment_fee_amount'", TextView.class);
    target.tv_instalment_tax_amount = Utils.findRequiredViewAsType(source, R.id.tv_instalment_tax_amount, "field 'tv_instalment_tax_amount'", TextView.class);
    target.tv_instalment_due_date_heading = Utils.findRequiredViewAsType(source, R.id.tv_instalment_due_date_heading, "field 'tv_instalment_due_date_heading'", TextView.class);
    target.tv_instalment_due_date = Utils.findRequiredViewAsType(source, R.id.tv_instalment_due_date, "field 'tv_instalment_due_date'", TextView.class);
    target.tv_instalment_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_instalment_total_amount, "field 'tv_instalment_total_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_instalment_download, "field 'tv_instalment_download' and method 'onDownloadClicked'");
    target.tv_instalment_download = Utils.castView(view, R.id.tv_instalment_download, "field 'tv_instalment_download'", TextView.class);
    downloadView = view;
    // Forwards to the holder's download handler, which only acts when the adapter position is
    // valid.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instalment_edit, "field 'tv_instalment_edit' and method 'onEditClicked'");
    target.tv_instalment_edit = Utils.castView(view, R.id.tv_instalment_edit, "field 'tv_instalment_edit'", TextView.class);
    editView = view;
    // Edit clicks go to the holder, which passes the instalment to the adapter's listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instalment_delete, "field 'tv_instalment_delete' and method 'onDeleteClicked'");
    target.tv_instalment_delete = Utils.castView(view, R.id.tv_instalment_delete, "field 'tv_instalment_delete'", TextView.class);
    deleteView = view;
    // Delete clicks go to the holder, which refuses inactive instalments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClicked();
      }
    });
    // The divider is a plain View, so no cast is needed.
    target.view_vertical_divider = Utils.findRequiredView(source, R.id.view_vertical_divider, "field 'view_vertical_divider'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so any later unbind hits the "already
    // cleared" check.
    PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_instalment_name = null;
    target.tv_instalment_is_paid = null;
    target.tv_instalment_view_notes = null;
    target.tv_instalment_tax_heading = null;
    target.tv_instalment_fee_amount = null;
    target.tv_instalment_tax_amount = null;
    target.tv_instalment_due_date_heading = null;
    target.tv_instalment_due_date = null;
    target.tv_instalment_total_amount = null;
    target.tv_instalment_download = null;
    target.tv_instalment_edit = null;
    target.tv_instalment_delete = null;
    target.view_vertical_divider = null;

    // Listeners are removed through the stored views because the holder's fields were nulled just
    // above.
    viewNotesView.setOnClickListener(null);
    viewNotesView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
