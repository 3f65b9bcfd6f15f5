/*
 * Connects StructuresSettingsActivity's views. The constructor assigns toolbar, recyclerStructures
 * and ll_no_structures from the source view, and makes taps on the add button call
 * onAddStructureClicked through a debouncing listener. unbind sets those fields to null and
 * removes the click listener; calling it a second time throws.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StructuresSettingsActivity_ViewBinding implements Unbinder {
  private StructuresSettingsActivity target;

  private View addStructureView;

  public StructuresSettingsActivity_ViewBinding(final StructuresSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerStructures = Utils.findRequiredViewAsType(source, R.id.rv_structures, "field 'recyclerStructures'", RecyclerView.class);
    // ll_no_structures uses findRequiredView without a type cast, because the field is declared as
    // a plain View.
    target.ll_no_structures = Utils.findRequiredView(source, R.id.ll_no_structures, "field 'll_no_structures'");
    view = Utils.findRequiredView(source, R.id.btn_add_structure, "method 'onAddStructureClicked'");
    addStructureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddStructureClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StructuresSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerStructures = null;
    target.ll_no_structures = null;

    // Removing the listener releases the anonymous listener that captured the activity, so the
    // button no longer keeps it reachable.
    addStructureView.setOnClickListener(null);
    addStructureView = null;
  }
}
