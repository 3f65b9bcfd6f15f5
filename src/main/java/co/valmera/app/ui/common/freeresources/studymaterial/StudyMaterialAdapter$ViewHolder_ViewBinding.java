/*
 * Connects a study-material row's holder to its views: the constructor finds each required view by
 * id and stores it on the holder, and unbind sets those fields back to null. A second unbind
 * throws, because the first call clears the stored holder.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StudyMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Null after unbind, which marks the bindings as already cleared.
   */
  private StudyMaterialAdapter.ViewHolder b;

  public StudyMaterialAdapter$ViewHolder_ViewBinding(StudyMaterialAdapter.ViewHolder target,
      View source) {
    this.b = target;
    target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    target.tv_folder_owner = Utils.findRequiredViewAsType(source, R.id.tv_folder_owner, "field 'tv_folder_owner'", TextView.class);
    target.iv_options = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'iv_options'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyMaterialAdapter.ViewHolder target = this.b;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;
    target.tv_folder_name = null;
    target.tv_tags = null;
    target.tv_folder_owner = null;
    target.iv_options = null;
  }
}
