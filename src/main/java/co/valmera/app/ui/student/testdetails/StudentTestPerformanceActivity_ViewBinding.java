/*
 * Connects each bound view field of StudentTestPerformanceActivity to the view with the matching
 * id under the given source view, and clears those fields again on unbind. The constructor does
 * every lookup at once. A lookup that fails throws and stops the binding. unbind works only once:
 * a second call throws.
 */
package co.valmera.app.ui.student.testdetails;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StudentTestPerformanceActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind; null means the bindings were already cleared.
     */
    private StudentTestPerformanceActivity target;

    public StudentTestPerformanceActivity_ViewBinding(StudentTestPerformanceActivity target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name appears in that error. The activity's fields must stay
        // package-visible, because this class in the same package assigns them directly.
        target.tv_test_name = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tv_test_name'", TextView.class);
        target.tv_assignee_name = Utils.findRequiredViewAsType(source, R.id.tv_assignee_name, "field 'tv_assignee_name'", TextView.class);
        target.tv_test_time = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tv_test_time'", TextView.class);
        target.tv_test_date = Utils.findRequiredViewAsType(source, R.id.tv_test_date, "field 'tv_test_date'", TextView.class);
        target.ll_online_label = Utils.findRequiredViewAsType(source, R.id.ll_online_label, "field 'll_online_label'", LinearLayout.class);
        target.ll_offline_label = Utils.findRequiredViewAsType(source, R.id.ll_offline_label, "field 'll_offline_label'", LinearLayout.class);
        // The footer field is a plain View, so it uses findRequiredView with no type check.
        target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
        target.tv_obtained_marks = Utils.findRequiredViewAsType(source, R.id.tv_obtained_marks, "field 'tv_obtained_marks'", TextView.class);
        target.tv_max_marks = Utils.findRequiredViewAsType(source, R.id.tv_max_marks, "field 'tv_max_marks'", TextView.class);
        target.tv_highest_obtained_marks = Utils.findRequiredViewAsType(source, R.id.tv_highest_obtained_marks, "field 'tv_highest_obtained_marks'", TextView.class);
        target.tv_highest_max_marks = Utils.findRequiredViewAsType(source, R.id.tv_highest_max_marks, "field 'tv_highest_max_marks'", TextView.class);
        target.tv_time_taken = Utils.findRequiredViewAsType(source, R.id.tv_time_taken, "field 'tv_time_taken'", TextView.class);
        target.tv_avg_time_taken = Utils.findRequiredViewAsType(source, R.id.tv_avg_time_taken, "field 'tv_avg_time_taken'", TextView.class);
        target.tv_obtained_grade = Utils.findRequiredViewAsType(source, R.id.tv_obtained_grade, "field 'tv_obtained_grade'", TextView.class);
        target.tv_avg_grade = Utils.findRequiredViewAsType(source, R.id.tv_avg_grade, "field 'tv_avg_grade'", TextView.class);
        target.btn_view_sol = Utils.findRequiredViewAsType(source, R.id.btn_view_sol, "field 'btn_view_sol'", Button.class);
        target.rl_student_test_time = Utils.findRequiredViewAsType(source, R.id.rl_student_test_time, "field 'rl_student_test_time'", RelativeLayout.class);
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    }

    @Override
    public void unbind() {
        StudentTestPerformanceActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing silently.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so any later unbind call is rejected.
            this.target = null;
            // Setting each view field to null leaves the activity holding no view references after
            // unbind.
            target.tv_test_name = null;
            target.tv_assignee_name = null;
            target.tv_test_time = null;
            target.tv_test_date = null;
            target.ll_online_label = null;
            target.ll_offline_label = null;
            target.common_layout_footer = null;
            target.tv_obtained_marks = null;
            target.tv_max_marks = null;
            target.tv_highest_obtained_marks = null;
            target.tv_highest_max_marks = null;
            target.tv_time_taken = null;
            target.tv_avg_time_taken = null;
            target.tv_obtained_grade = null;
            target.tv_avg_grade = null;
            target.btn_view_sol = null;
            target.rl_student_test_time = null;
            target.card_view = null;
        }
    }
}
