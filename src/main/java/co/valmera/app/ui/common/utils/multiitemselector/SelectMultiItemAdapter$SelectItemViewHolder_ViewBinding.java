/*
 * Connects a SelectItemViewHolder's name text and selection indicator fields to the views in its
 * item layout, and clears them again on unbind.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SelectMultiItemAdapter$SelectItemViewHolder_ViewBinding implements Unbinder {
  private SelectMultiItemAdapter.SelectItemViewHolder target;

  public SelectMultiItemAdapter$SelectItemViewHolder_ViewBinding(
      SelectMultiItemAdapter.SelectItemViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_selected = Utils.findRequiredViewAsType(source, R.id.rl_selected, "field 'rl_selected'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectMultiItemAdapter.SelectItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rl_selected = null;
  }
}
