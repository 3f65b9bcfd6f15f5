/*
 * Binds a caretaker row's circular image and two text views into a CaretakerAdapter.ViewHolder by
 * id. unbind clears those fields and throws if called a second time.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class CaretakerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaretakerAdapter.ViewHolder target;

  public CaretakerAdapter$ViewHolder_ViewBinding(CaretakerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", CircularImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    CaretakerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_name = null;
    target.tv_number = null;
  }
}
