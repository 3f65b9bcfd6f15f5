/*
 * Connects the activity's two text fields, its add button and the button's click to the inflated
 * layout, and undoes this in unbind. The constructor looks up each id under the given root and
 * fails with the quoted description if a view is missing or has the wrong type. Clicks go through
 * a debouncing listener to onAddStudentClicked. unbind may run once: it clears the fields and the
 * listener so the views no longer reach the activity, and a second call throws.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AddContactManuallyActivity_ViewBinding implements Unbinder {
  private AddContactManuallyActivity target;

  private View addButtonView;

  public AddContactManuallyActivity_ViewBinding(AddContactManuallyActivity target, View view) {
    this.target = target;
    target.et_student_name = Utils.findRequiredViewAsType(view, R.id.et_student_name, "field 'et_student_name'", EditText.class);
    target.et_student_mobile = Utils.findRequiredViewAsType(view, R.id.et_student_mobile, "field 'et_student_mobile'", EditText.class);
    // The description names both the field and the click method, so a missing button is reported
    // for both uses.
    View addButtonView = Utils.findRequiredView(view, R.id.button_add, "field 'button_add' and method 'onAddStudentClicked'");
    target.button_add = Utils.castView(addButtonView, R.id.button_add, "field 'button_add'", Button.class);
    this.addButtonView = addButtonView;
    // DebouncingOnClickListener ignores a second click that arrives in the same frame, so a quick
    // double tap calls onAddStudentClicked only once.
    addButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddStudentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddContactManuallyActivity target = this.target;
    // Nulling target below is what makes a repeated unbind land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_student_name = null;
    target.et_student_mobile = null;
    target.button_add = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
