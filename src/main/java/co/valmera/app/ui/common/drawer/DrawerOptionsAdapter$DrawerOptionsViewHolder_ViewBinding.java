/*
 * Fills a drawer row holder's icon, label, badge text and badge container fields from the row view
 * by id, and clears all four on unbind. Every lookup is required, so a row layout without one of
 * these ids fails as the holder is built.
 */
package co.valmera.app.ui.common.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class DrawerOptionsAdapter$DrawerOptionsViewHolder_ViewBinding implements Unbinder {
  private DrawerOptionsAdapter.DrawerOptionsViewHolder target;

  public DrawerOptionsAdapter$DrawerOptionsViewHolder_ViewBinding(
      DrawerOptionsAdapter.DrawerOptionsViewHolder target, View source) {
    this.target = target;

    target.iv_option = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'iv_option'", ImageView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_badge = Utils.findRequiredViewAsType(source, R.id.rl_badge, "field 'rl_badge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DrawerOptionsAdapter.DrawerOptionsViewHolder target = this.target;
    // Unbinding a second time throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_option = null;
    target.tv_option = null;
    target.tv_count = null;
    target.rl_badge = null;
  }
}
