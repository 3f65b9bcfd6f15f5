/*
 * Binds the toolbar field and routes clicks on the refer button to onReferClicked, then undoes
 * both in unbind.
 */
package co.valmera.app.ui.tutor.referearn;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class ReferEarnActivity_ViewBinding implements Unbinder {
  private ReferEarnActivity target;

  private View referView;

  public ReferEarnActivity_ViewBinding(final ReferEarnActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The button is kept only here, not on the activity, so unbind can still remove its listener;
    // a missing id makes this lookup throw.
    View view = Utils.findRequiredView(source, R.id.b_refer, "method 'onReferClicked'");
    referView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReferEarnActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    referView.setOnClickListener(null);
    referView = null;
  }
}
