/*
 * Looks up the fragment's two lists, the date heading, the empty-state layout and the progress bar
 * by id, and sends taps on the heading to onDateTextClicked. unbind nulls those fields and removes
 * the tap listener, and it may run only once.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class TimeTableFragment_ViewBinding implements Unbinder {
    private TimeTableFragment target;

    private View viewDate;

    public TimeTableFragment_ViewBinding(final TimeTableFragment target, View source) {
        this.target = target;

        View view;
        target.rv_date_select = Utils.findRequiredViewAsType(source, R.id.rv_date_select, "field 'rv_date_select'", RecyclerView.class);
        target.rv_timetable = Utils.findRequiredViewAsType(source, R.id.rv_timetable, "field 'rv_timetable'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onDateTextClicked'");
        // tv_date is first fetched as a plain View so the same object can receive the click
        // listener, and is then cast. A view of the wrong type fails at this cast.
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateTextClicked();
            }
        });
        target.ll_no_timetable_items = Utils.findRequiredViewAsType(source, R.id.ll_no_timetable_items, "field 'll_no_timetable_items'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TimeTableFragment target = this.target;
        // A repeated unbind throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_date_select = null;
        target.rv_timetable = null;
        target.tv_date = null;
        target.ll_no_timetable_items = null;
        target.progressBar = null;

        // viewDate is not affected by the field clearing above, so the listener can still be
        // detached from it.
        viewDate.setOnClickListener(null);
        viewDate = null;
    }
}
