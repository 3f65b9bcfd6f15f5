/*
 * Connects TestTypeFragment's view fields and its done button to the views in the inflated layout,
 * and undoes this in unbind. The constructor assigns all seven fields from source and wires the
 * button to onDoneClicked. unbind nulls every field and the click listener, and it may run only
 * once.
 */
package co.valmera.app.ui.tutor.createtest.testtype;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class TestTypeFragment_ViewBinding implements Unbinder {
  private TestTypeFragment target;

  private View doneButton;

  public TestTypeFragment_ViewBinding(final TestTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has a different view type, so the
    // layout must contain all seven views with these types.
    target.spinner_test_type = Utils.findRequiredViewAsType(source, R.id.spinner_test_type, "field 'spinner_test_type'", Spinner.class);
    target.tv_test_name_label = Utils.findRequiredViewAsType(source, R.id.tv_test_name_label, "field 'tv_test_name_label'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_select_batch = Utils.findRequiredViewAsType(source, R.id.tv_select_batch, "field 'tv_select_batch'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_test_type_description = Utils.findRequiredViewAsType(source, R.id.tv_test_type_description, "field 'tv_test_type_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
    doneButton = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // rapid taps run onDoneClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestTypeFragment target = this.target;
    // Because target is cleared first, a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_test_type = null;
    target.tv_test_name_label = null;
    target.ll_name = null;
    target.et_name = null;
    target.tv_select_batch = null;
    target.progressBar = null;
    target.tv_test_type_description = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
