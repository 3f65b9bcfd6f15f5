/*
 * Binds the seven views of a user row to the adapter ViewHolder's fields, each looked up by id in
 * the inflated row and cast to its declared type; a missing or mistyped view throws an exception
 * naming the field. unbind clears every field and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package co.valmera.app.ui.tutor.deleteuser;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class DeleteUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeleteUserAdapter.ViewHolder target;

  public DeleteUserAdapter$ViewHolder_ViewBinding(DeleteUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", CircularImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // ll_select is bound as a plain View with no cast because the adapter only changes its
    // visibility.
    target.ll_select = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select'");
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewUser = null;
    target.tv_name = null;
    target.iv_delete = null;
    target.ll_select = null;
    target.cb_select = null;
    target.tv_number = null;
    target.tv_user_type = null;
  }
}
