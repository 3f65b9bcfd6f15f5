/*
 * Binds the remove icon and name text of one SelectedItemsAdapter row to its view holder and sends
 * clicks on the icon to onRemoveItemClicked. The icon view is also saved here, so unbind, which
 * may run only once, can detach its listener after nulling the holder's fields.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SelectedItemsAdapter$SelectedItemsViewHolder_ViewBinding implements Unbinder {
  private SelectedItemsAdapter.SelectedItemsViewHolder target;

  private View viewIvRemove;

  public SelectedItemsAdapter$SelectedItemsViewHolder_ViewBinding(
      final SelectedItemsAdapter.SelectedItemsViewHolder target, View source) {
    this.target = target;

    View view;
    // The row layout must contain iv_remove as an ImageView, or binding throws.
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'iv_remove' and method 'onRemoveItemClicked'");
    target.iv_remove = Utils.castView(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    viewIvRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveItemClicked();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedItemsAdapter.SelectedItemsViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_remove = null;
    target.tv_name = null;

    viewIvRemove.setOnClickListener(null);
    viewIvRemove = null;
  }
}
