/*
 * Connects the activity's two EditText fields to views in the inflated layout by id, failing at
 * construction if either is absent or of another type, and clears them on unbind. Calling unbind a
 * second time throws IllegalStateException because the first call nulls the target.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class EditStudentParentActivity_ViewBinding implements Unbinder {
  private EditStudentParentActivity target;

  public EditStudentParentActivity_ViewBinding(EditStudentParentActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_mobile_no = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'et_mobile_no'", EditText.class);
  }

  @Override
  public void unbind() {
    EditStudentParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_mobile_no = null;
  }
}
