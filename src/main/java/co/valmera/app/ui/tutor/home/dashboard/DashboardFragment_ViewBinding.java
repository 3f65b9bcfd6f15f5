/*
 * ButterKnife binding for DashboardFragment. The constructor looks up each widget by id in the
 * inflated view and writes it into the fragment's matching field. unbind clears all those fields
 * and its own target reference, so the fragment holds no views afterwards. A binding object can be
 * unbound only once.
 */
package co.valmera.app.ui.tutor.home.dashboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it also records whether unbind already ran.
     */
    private DashboardFragment target;

    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing from the
        // layout or the view has a different class, naming the field from the description string.
        // A layout without any of these ids therefore fails at bind time rather than later.
        target.tv_num_batches = Utils.findRequiredViewAsType(source, R.id.tv_num_batches, "field 'tv_num_batches'", TextView.class);
        target.iv_dp = Utils.findRequiredViewAsType(source, R.id.iv_dp, "field 'iv_dp'", CircularImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
        target.tv_classes_conducted = Utils.findRequiredViewAsType(source, R.id.tv_classes_conducted, "field 'tv_classes_conducted'", TextView.class);
        target.tv_total_classes = Utils.findRequiredViewAsType(source, R.id.tv_total_classes, "field 'tv_total_classes'", TextView.class);
        target.tv_tests_conducted = Utils.findRequiredViewAsType(source, R.id.tv_tests_conducted, "field 'tv_tests_conducted'", TextView.class);
        target.tv_sms_sent = Utils.findRequiredViewAsType(source, R.id.tv_sms_sent, "field 'tv_sms_sent'", TextView.class);
        target.tv_num_coins = Utils.findRequiredViewAsType(source, R.id.tv_num_coins, "field 'tv_num_coins'", TextView.class);
        target.tv_total_students = Utils.findRequiredViewAsType(source, R.id.tv_total_students, "field 'tv_total_students'", TextView.class);
        target.tv_signed_up_students = Utils.findRequiredViewAsType(source, R.id.tv_signed_up_students, "field 'tv_signed_up_students'", TextView.class);
        target.tv_signed_up_students_text = Utils.findRequiredViewAsType(source, R.id.tv_signed_up_students_text, "field 'tv_signed_up_students_text'", TextView.class);
        target.iv_num_coins = Utils.findRequiredViewAsType(source, R.id.iv_num_coins, "field 'iv_num_coins'", ImageView.class);
        target.tv_last_month_coins = Utils.findRequiredViewAsType(source, R.id.tv_last_month_coins, "field 'tv_last_month_coins'", TextView.class);
        target.iv_last_month_coins = Utils.findRequiredViewAsType(source, R.id.iv_last_month_coins, "field 'iv_last_month_coins'", ImageView.class);
        target.tv_projected_coins = Utils.findRequiredViewAsType(source, R.id.tv_projected_coins, "field 'tv_projected_coins'", TextView.class);
        target.iv_projected_coins = Utils.findRequiredViewAsType(source, R.id.iv_projected_coins, "field 'iv_projected_coins'", ImageView.class);
        // The fragment's loading methods and its isNetworkConnected check all read this field.
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException.
        DashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped first and the local copy is used to clear each field, so
        // afterwards this binding no longer references the fragment.
        this.target = null;

        // After these assignments any use of the widget fields in the fragment throws
        // NullPointerException until it is bound again.
        target.tv_num_batches = null;
        target.iv_dp = null;
        target.tv_name = null;
        target.tv_pro = null;
        target.tv_classes_conducted = null;
        target.tv_total_classes = null;
        target.tv_tests_conducted = null;
        target.tv_sms_sent = null;
        target.tv_num_coins = null;
        target.tv_total_students = null;
        target.tv_signed_up_students = null;
        target.tv_signed_up_students_text = null;
        target.iv_num_coins = null;
        target.tv_last_month_coins = null;
        target.iv_last_month_coins = null;
        target.tv_projected_coins = null;
        target.iv_projected_coins = null;
        target.swipe_refresh_layout = null;

    }
}
