/*
 * Connects one fee-structure row's views to its StructuresAdapter.ViewHolder. The constructor
 * finds the two text fields and the edit and delete icons in the row view, and sends icon taps to
 * the holder's onEditClicked and onDeleteClicked. unbind undoes this and works only once.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StructuresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StructuresAdapter.ViewHolder target;

  private View editView;

  private View deleteView;

  public StructuresAdapter$ViewHolder_ViewBinding(final StructuresAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_structure_name = Utils.findRequiredViewAsType(source, R.id.tv_structure_name, "field 'tv_structure_name'", TextView.class);
    target.tv_auto_structure_status = Utils.findRequiredViewAsType(source, R.id.tv_auto_structure_status, "field 'tv_auto_structure_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onEditClicked'");
    editView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // an accepted one, so a fast double tap on the icon calls onEditClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StructuresAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_structure_name = null;
    target.tv_auto_structure_status = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from keeping the
    // holder reachable through the icon views.
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
