/*
 * Copies the section-heading TextView out of a header row's layout into its view holder, and
 * clears that reference again on unbind so the holder no longer points at the view.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class HomeworkAdapter$HomeworkHeaderViewHolder_ViewBinding implements Unbinder {
  private HomeworkAdapter.HomeworkHeaderViewHolder target;

  public HomeworkAdapter$HomeworkHeaderViewHolder_ViewBinding(HomeworkAdapter.HomeworkHeaderViewHolder target,
      View source) {
    this.target = target;

    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkAdapter.HomeworkHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_heading = null;
  }
}
