/*
 * Connects DrawerBaseActivity's @BindView fields and @OnClick methods to views found in a source
 * view, and releases them again. The constructor looks up every id as a required view, casts it to
 * the field's type and, for the three clickable rows, installs a debouncing click listener that
 * calls the matching handler. It keeps its own references to those three views so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package co.valmera.app.ui.common.drawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class DrawerBaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  private DrawerBaseActivity target;

  /**
   * Held only so unbind can remove the click listener later; the activity field pointing at the
   * same view is nulled separately.
   */
  private View viewChangeStudent;

  private View viewPurchasePremium;

  private View viewShareOnFb;

  /**
   * Each required lookup throws with a message naming the field, and the click method where there
   * is one, when the id is absent or the view has another type, so the layout must contain all
   * eleven ids.
   */
  public DrawerBaseActivity_ViewBinding(final DrawerBaseActivity target, View source) {
    this.target = target;

    View view;
    target.civ_dp = Utils.findRequiredViewAsType(source, R.id.civ_dp, "field 'civ_dp'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_student, "field 'll_change_student' and method 'onChangeChildClicked'");
    target.ll_change_student = Utils.castView(view, R.id.ll_change_student, "field 'll_change_student'", LinearLayout.class);
    viewChangeStudent = view;
    // DebouncingOnClickListener drops further clicks arriving before the next main-thread frame,
    // so a double tap opens the child picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeChildClicked();
      }
    });
    target.civ_student_dp = Utils.findRequiredViewAsType(source, R.id.civ_student_dp, "field 'civ_student_dp'", CircularImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_pro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'll_pro'", LinearLayout.class);
    target.tv_about_user = Utils.findRequiredViewAsType(source, R.id.tv_about_user, "field 'tv_about_user'", TextView.class);
    target.rv_drawer_options = Utils.findRequiredViewAsType(source, R.id.rv_drawer_options, "field 'rv_drawer_options'", RecyclerView.class);
    target.ll_tutor_pro_info = Utils.findRequiredViewAsType(source, R.id.ll_tutor_pro_info, "field 'll_tutor_pro_info'", LinearLayout.class);
    target.tv_renew_date = Utils.findRequiredViewAsType(source, R.id.tv_renew_date, "field 'tv_renew_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_purchase_premium, "field 'rl_purchase_premium' and method 'onUpgradeProClicked'");
    target.rl_purchase_premium = Utils.castView(view, R.id.rl_purchase_premium, "field 'rl_purchase_premium'", RelativeLayout.class);
    viewPurchasePremium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeProClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_on_fb, "field 'rl_share_on_fb' and method 'onShareToFbClicked'");
    target.rl_share_on_fb = Utils.castView(view, R.id.rl_share_on_fb, "field 'rl_share_on_fb'", RelativeLayout.class);
    viewShareOnFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareToFbClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrawerBaseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_dp = null;
    target.ll_change_student = null;
    target.civ_student_dp = null;
    target.tv_name = null;
    target.ll_pro = null;
    target.tv_about_user = null;
    target.rv_drawer_options = null;
    target.ll_tutor_pro_info = null;
    target.tv_renew_date = null;
    target.rl_purchase_premium = null;
    target.rl_share_on_fb = null;

    // Listeners are removed through these held views because the activity's fields are already
    // null at this point.
    viewChangeStudent.setOnClickListener(null);
    viewChangeStudent = null;
    viewPurchasePremium.setOnClickListener(null);
    viewPurchasePremium = null;
    viewShareOnFb.setOnClickListener(null);
    viewShareOnFb = null;
  }
}
