/*
 * Looks up the required views in the root view when constructed, so a missing id fails at once
 * with the named field or method. unbind reverses the work once, clearing the activity's fields
 * and the click listener.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

/**
 * Binds the toolbar and the instalment list, and routes the done button to onSaveClicked.
 */
public class StructureInstallmentsActivity_ViewBinding implements Unbinder {
  private StructureInstallmentsActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View doneView;

  public StructureInstallmentsActivity_ViewBinding(final StructureInstallmentsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_installments = Utils.findRequiredViewAsType(source, R.id.rv_installments, "field 'rv_installments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onSaveClicked'");
    doneView = view;
    // Debouncing makes a quick double tap run onSaveClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StructureInstallmentsActivity target = this.target;
    // A second unbind throws; clearing target first makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_installments = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
