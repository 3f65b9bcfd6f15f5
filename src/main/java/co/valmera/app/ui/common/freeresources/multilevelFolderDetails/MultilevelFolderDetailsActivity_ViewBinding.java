/*
 * Butter Knife binding for the folder-details activity: the constructor finds each required view
 * in the source view by id, casts it to the field's type and stores it on the activity, and wires
 * the add-resource button to onAddClicked. unbind reverses this by nulling every bound field and
 * removing the button's listener. A binding is meant to be unbound once: the target reference is
 * cleared on the first call.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class MultilevelFolderDetailsActivity_ViewBinding implements Unbinder {
  private MultilevelFolderDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View addResourceView;

  public MultilevelFolderDetailsActivity_ViewBinding(MultilevelFolderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MultilevelFolderDetailsActivity_ViewBinding(final MultilevelFolderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    // The description string is what Butter Knife puts in its exception message when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.btn_add_resource, "field 'btn_add_resource' and method 'onAddClicked'");
    target.btn_add_resource = Utils.castView(view, R.id.btn_add_resource, "field 'btn_add_resource'", Button.class);
    addResourceView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    target.tv_no_results = Utils.findRequiredViewAsType(source, R.id.tv_no_results, "field 'tv_no_results'", TextView.class);
    target.rv_folders_list = Utils.findRequiredViewAsType(source, R.id.rv_folders_list, "field 'rv_folders_list'", RecyclerView.class);
    // The rv_videos field is bound to the view with id recycler_view, not to an id matching the
    // field name.
    target.rv_videos = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv_videos'", RecyclerView.class);
    target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultilevelFolderDetailsActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_tag = null;
    target.tv_tags = null;
    target.btn_add_resource = null;
    target.tv_no_results = null;
    target.rv_folders_list = null;
    target.rv_videos = null;
    target.rv_attachments = null;

    addResourceView.setOnClickListener(null);
    addResourceView = null;
  }
}
