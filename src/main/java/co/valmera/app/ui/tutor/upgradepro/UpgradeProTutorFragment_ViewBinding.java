/*
 * Links UpgradeProTutorFragment to its views. The constructor assigns the two LinearLayout fields
 * from source and attaches click listeners that call the fragment's two handlers. It keeps the two
 * clicked views so that unbind can detach their listeners later. unbind clears every reference and
 * works only once.
 */
package co.valmera.app.ui.tutor.upgradepro;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class UpgradeProTutorFragment_ViewBinding implements Unbinder {
  private UpgradeProTutorFragment target;

  private View contactSalesView;

  private View doLaterView;

  public UpgradeProTutorFragment_ViewBinding(final UpgradeProTutorFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with a message naming the field.
    target.ll_pro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'll_pro'", LinearLayout.class);
    target.ll_container_pro = Utils.findRequiredViewAsType(source, R.id.ll_container_pro, "field 'll_container_pro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.b_contact_sales, "method 'onContactSalesClicked'");
    contactSalesView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContactSalesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_later, "method 'onDoLaterClicked'");
    doLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeProTutorFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pro = null;
    target.ll_container_pro = null;

    // Removing the listeners drops their references to the fragment.
    contactSalesView.setOnClickListener(null);
    contactSalesView = null;
    doLaterView.setOnClickListener(null);
    doLaterView = null;
  }
}
