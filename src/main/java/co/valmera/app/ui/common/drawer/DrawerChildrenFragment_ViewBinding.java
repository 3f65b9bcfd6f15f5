/*
 * Looks up the dialog's RecyclerView by id into the fragment's field and clears it on unbind; the
 * lookup is required, and unbinding twice throws.
 */
package co.valmera.app.ui.common.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class DrawerChildrenFragment_ViewBinding implements  Unbinder {
  private DrawerChildrenFragment target;

  public DrawerChildrenFragment_ViewBinding(DrawerChildrenFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrawerChildrenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference keeps the fragment from holding the view after unbind.
    target.rv_list = null;
  }
}
