/*
 * Looks up the activity's mobile field and continue button in the given view tree, sends the
 * button's clicks to onContinueClicked, and undoes both in unbind. The constructor must run after
 * the layout is set, because each lookup requires its view to exist.
 */
package co.valmera.app.ui.common.checkUser;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CheckUserActivity_ViewBinding implements Unbinder {
  private CheckUserActivity target;

  private View continueView;

  public CheckUserActivity_ViewBinding(final CheckUserActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EditText.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.b_continue, "method 'onContinueClicked'");
    continueView = view;
    // The debouncing listener drops further clicks that arrive in quick succession after one it
    // has passed on, so a double tap does not check the number twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckUserActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;

    // Removing the listener stops the button from holding the activity.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
