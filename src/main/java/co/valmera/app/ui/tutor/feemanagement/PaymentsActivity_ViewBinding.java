/*
 * Binds PaymentsActivity's toolbar, tabs, pager, tutor card, and header picture and name to its
 * fields by id, throwing if a view is missing. A tap on the tutor card reaches
 * onCaretakerCardClicked through a debouncing listener. unbind nulls every bound field and removes
 * the card's listener, and it can succeed only once, since a second call throws.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class PaymentsActivity_ViewBinding implements Unbinder {
  private PaymentsActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the card.
   */
  private View cvTutorsView;

  public PaymentsActivity_ViewBinding(final PaymentsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayoutPayments = Utils.findRequiredViewAsType(source, R.id.tab_layout_payments, "field 'tabLayoutPayments'", TabLayout.class);
    target.viewPagerPayments = Utils.findRequiredViewAsType(source, R.id.view_pager_payments, "field 'viewPagerPayments'", ViewPager.class);
    View view;
    // The card is looked up once for both the field and the click method; the message names both,
    // so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.cv_tutors, "field 'cv_tutors' and method 'onCaretakerCardClicked'");
    target.cv_tutors = Utils.castView(view, R.id.cv_tutors, "field 'cv_tutors'", CardView.class);
    cvTutorsView = view;
    // The debouncing listener drops a tap that comes straight after another, so a quick double tap
    // does not open the sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCaretakerCardClicked();
      }
    });
    target.iv_dp = Utils.findRequiredViewAsType(source, R.id.iv_dp, "field 'iv_dp'", CircularImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayoutPayments = null;
    target.viewPagerPayments = null;
    target.cv_tutors = null;
    target.iv_dp = null;
    target.tv_name = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    cvTutorsView.setOnClickListener(null);
    cvTutorsView = null;
  }
}
