/*
 * Binds one batch row's views to the holder's fields by id and wires three click targets, then
 * releases them on unbind. The add-student label and the asked-to-join label both call the
 * holder's onAddStudentsClicked, and the card calls onMainClicked. The constructor must run before
 * unbind, because unbind reads the stored target and the saved click views.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class BatchListAdapter$BatchItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. Set to null by unbind so that a second unbind can be detected.
     */
    private BatchListAdapter.BatchItemViewHolder target;

    /**
     * Card view kept only so unbind can remove its click listener; the holder has no field for it.
     */
    private View viewCardView;

    private View viewAddStudent;

    private View viewAskedToJoin;

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails here, while
     * the row is created, rather than later during binding.
     */
    public BatchListAdapter$BatchItemViewHolder_ViewBinding(final BatchListAdapter.BatchItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.iv_student_1 = Utils.findRequiredViewAsType(source, R.id.iv_student_1, "field 'iv_student_1'", CircularImageView.class);
        target.iv_student_2 = Utils.findRequiredViewAsType(source, R.id.iv_student_2, "field 'iv_student_2'", CircularImageView.class);
        target.iv_student_3 = Utils.findRequiredViewAsType(source, R.id.iv_student_3, "field 'iv_student_3'", CircularImageView.class);
        target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_students_count = Utils.findRequiredViewAsType(source, R.id.tv_students_count, "field 'tv_students_count'", TextView.class);
        // This view is both stored in the tv_add_student field and used as a click source, so it
        // is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_add_student, "field 'tv_add_student' and method 'onAddStudentsClicked'");
        target.tv_add_student = Utils.castView(view, R.id.tv_add_student, "field 'tv_add_student'", TextView.class);
        viewAddStudent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddStudentsClicked();
            }
        });
        // Sends its clicks to the same onAddStudentsClicked handler as the add-student label, so
        // both open the batch with the add-student flag set.
        view = Utils.findRequiredView(source, R.id.tv_asked_to_join, "field 'tv_asked_to_join' and method 'onAddStudentsClicked'");
        target.tv_asked_to_join = Utils.castView(view, R.id.tv_asked_to_join, "field 'tv_asked_to_join'", TextView.class);
        viewAskedToJoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddStudentsClicked();
            }
        });
        target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
        // Card clicks go to onMainClicked, which opens the batch without the add-student flag.
        view = Utils.findRequiredView(source, R.id.card_view, "method 'onMainClicked'");
        viewCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMainClicked();
            }
        });
    }

    /**
     * Clears the holder's view fields and removes the three click listeners.
     */
    @Override
    public void unbind() {
        BatchListAdapter.BatchItemViewHolder target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_student_1 = null;
        target.iv_student_2 = null;
        target.iv_student_3 = null;
        target.tv_batch_name = null;
        target.tv_course_name = null;
        target.tv_subject_name = null;
        target.tv_students_count = null;
        target.tv_add_student = null;
        target.tv_asked_to_join = null;
        target.common_layout_footer = null;

        // Listeners are removed before the saved references are dropped, so the views stop calling
        // into the holder.
        viewAddStudent.setOnClickListener(null);
        viewAddStudent = null;
        viewAskedToJoin.setOnClickListener(null);
        viewAskedToJoin = null;
        viewCardView.setOnClickListener(null);
        viewCardView = null;
    }
}
