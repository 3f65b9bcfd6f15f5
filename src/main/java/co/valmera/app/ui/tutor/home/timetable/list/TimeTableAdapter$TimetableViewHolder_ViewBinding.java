/*
 * Wires a timetable row's views into the holder's fields by resource id and routes taps on the
 * edit and delete areas to the holder's onEditClicked and onDeleteClicked. The constructor does
 * every lookup at once and fails if a required view is missing from the row layout. unbind
 * reverses this: it nulls the holder fields and detaches both click listeners, and it may run only
 * once per binding.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class TimeTableAdapter$TimetableViewHolder_ViewBinding implements Unbinder {
    private TimeTableAdapter.TimetableViewHolder target;

    /**
     * These are kept apart from the holder's fields so that unbind can still clear the click
     * listeners after those fields have been nulled.
     */
    private View viewEdit;
    private View viewDelete;

    public TimeTableAdapter$TimetableViewHolder_ViewBinding(final TimeTableAdapter.TimetableViewHolder target, View source) {
        this.target = target;

        View view;
        target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
        target.tv_detail1 = Utils.findRequiredViewAsType(source, R.id.tv_detail1, "field 'tv_detail1'", TextView.class);
        target.tv_detail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail2, "field 'tv_detail2'", TextView.class);
        target.tv_event_time = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tv_event_time'", TextView.class);
        target.tv_time_left_event = Utils.findRequiredViewAsType(source, R.id.tv_time_left_event, "field 'tv_time_left_event'", TextView.class);
        target.tv_event_type = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tv_event_type'", TextView.class);
        // The edit view is stored in ll_edit and also given a debouncing listener, which ignores
        // further taps until the current one has been dispatched.
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit' and method 'onEditClicked'");
        target.ll_edit = view;
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onDeleteClicked'");
        target.ll_delete = view;
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClicked();
            }
        });
        target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    }

    @Override
    public void unbind() {
        TimeTableAdapter.TimetableViewHolder target = this.target;
        // A second unbind finds target already null and throws, rather than repeating the
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_batch_name = null;
        target.tv_detail1 = null;
        target.tv_detail2 = null;
        target.tv_event_time = null;
        target.tv_time_left_event = null;
        target.tv_event_type = null;
        target.ll_edit = null;
        target.ll_delete = null;
        target.common_layout_footer = null;

        // Listeners are removed through the saved references, so the views stop holding the
        // anonymous listeners and, through them, the holder.
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
