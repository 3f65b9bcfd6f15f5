/*
 * Binds EditTestMarksFragment's annotated fields to the views under a given root, wires its two
 * click handlers, and undoes all of it in unbind. The constructor looks up each id and fails if a
 * view is missing or has the wrong type. Taps on b_upload_marks and tv_edit_max_marks go through
 * debouncing listeners to onEditMarksDoneClicked and onEditMarksOptionClicked. unbind may run only
 * once per instance: it nulls the target's fields and detaches the listeners, so the views no
 * longer refer back to the fragment.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class EditTestMarksFragment_ViewBinding implements Unbinder {
    private EditTestMarksFragment target;

    /**
     * Kept so that unbind can remove the click listeners from the same view objects.
     */
    private View uploadMarksView;
    private View editMaxMarksView;

    public EditTestMarksFragment_ViewBinding(final EditTestMarksFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view is not of the given class, and the description string names the field in the
        // message.
        target.tv_test_name = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tv_test_name'", TextView.class);
        target.tv_assignee_name = Utils.findRequiredViewAsType(source, R.id.tv_assignee_name, "field 'tv_assignee_name'", TextView.class);
        target.tv_test_time = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tv_test_time'", TextView.class);
        target.tv_test_date = Utils.findRequiredViewAsType(source, R.id.tv_test_date, "field 'tv_test_date'", TextView.class);
        target.ll_online_label = Utils.findRequiredViewAsType(source, R.id.ll_online_label, "field 'll_online_label'", LinearLayout.class);
        target.ll_offline_label = Utils.findRequiredViewAsType(source, R.id.ll_offline_label, "field 'll_offline_label'", LinearLayout.class);
        target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
        target.et_total_marks = Utils.findRequiredViewAsType(source, R.id.et_total_marks, "field 'et_total_marks'", EditText.class);
        target.rv_students_marks = Utils.findRequiredViewAsType(source, R.id.rv_students_marks, "field 'rv_students_marks'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.b_upload_marks, "field 'b_upload_marks' and method 'onEditMarksDoneClicked'");
        target.b_upload_marks = Utils.castView(view, R.id.b_upload_marks, "field 'b_upload_marks'", Button.class);
        uploadMarksView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled on the main thread, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditMarksDoneClicked();
            }
        });
        target.ll_student_list = Utils.findRequiredViewAsType(source, R.id.ll_student_list, "field 'll_student_list'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_max_marks, "field 'tv_edit_max_marks' and method 'onEditMarksOptionClicked'");
        target.tv_edit_max_marks = Utils.castView(view, R.id.tv_edit_max_marks, "field 'tv_edit_max_marks'", TextView.class);
        editMaxMarksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditMarksOptionClicked();

            }
        });
    }

    @Override
    public void unbind() {
        EditTestMarksFragment target = this.target;
        // A second unbind throws instead of passing silently. Clearing target first marks this
        // instance as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_test_name = null;
        target.tv_assignee_name = null;
        target.tv_test_time = null;
        target.tv_test_date = null;
        target.ll_online_label = null;
        target.ll_offline_label = null;
        target.common_layout_footer = null;
        target.et_total_marks = null;
        target.rv_students_marks = null;
        target.b_upload_marks = null;
        target.ll_student_list = null;
        target.tv_edit_max_marks = null;

        uploadMarksView.setOnClickListener(null);
        uploadMarksView = null;
        editMaxMarksView.setOnClickListener(null);
        editMaxMarksView = null;
    }
}
