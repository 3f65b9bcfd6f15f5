/*
 * Connects the settings layout to PaymentSettingsActivity. The constructor finds the toolbar and
 * four row views in the source view, stores the toolbar and caretaker row on the activity, and
 * gives each row a debouncing click listener that calls the matching activity method. It keeps its
 * own references to the four rows so unbind can remove their listeners before clearing the
 * activity's fields. unbind may run only once.
 */
package co.valmera.app.ui.tutor.feemanagement.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PaymentSettingsActivity_ViewBinding implements Unbinder {
  private PaymentSettingsActivity target;

  private View viewCaretaker;

  private View viewNotificationSettings;

  private View viewManageStructures;

  private View viewTaxDetails;

  public PaymentSettingsActivity_ViewBinding(final PaymentSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The caretaker row is both a field and a click target, so the same view is stored twice: on
    // the activity, and here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_caretaker, "field 'layoutCaretaker' and method 'onCareTakerSettings'");
    target.layoutCaretaker = view;
    viewCaretaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCareTakerSettings();
      }
    });
    // This row and the next two are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.layout_notification_settings, "method 'onNotificationSettingsClicked'");
    viewNotificationSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_manage_structures, "method 'onStructureSettingsClicked'");
    viewManageStructures = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStructureSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tax_details, "method 'onTaxSettingsClicked'");
    viewTaxDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSettingsActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutCaretaker = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    viewCaretaker.setOnClickListener(null);
    viewCaretaker = null;
    viewNotificationSettings.setOnClickListener(null);
    viewNotificationSettings = null;
    viewManageStructures.setOnClickListener(null);
    viewManageStructures = null;
    viewTaxDetails.setOnClickListener(null);
    viewTaxDetails = null;
  }
}
