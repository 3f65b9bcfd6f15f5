/*
 * Binds the three views of a tutor row to the fields of CaretakerTutorsAdapter.ViewHolder, and
 * clears them again. The constructor finds each view by id inside the row view and casts it,
 * throwing if any is missing.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class CaretakerTutorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaretakerTutorsAdapter.ViewHolder target;

  public CaretakerTutorsAdapter$ViewHolder_ViewBinding(CaretakerTutorsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_dp = Utils.findRequiredViewAsType(source, R.id.iv_dp, "field 'iv_dp'", CircularImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaretakerTutorsAdapter.ViewHolder target = this.target;
    // unbind can succeed only once, because it nulls target on the first call, so a second call
    // lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dp = null;
    target.tv_name = null;
    target.iv_selected = null;
  }
}
