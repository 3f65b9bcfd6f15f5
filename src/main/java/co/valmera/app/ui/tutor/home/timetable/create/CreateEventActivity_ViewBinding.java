/*
 * Connects CreateEventActivity's view fields and click handlers to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view, casts it into the matching activity
 * field and, for the three clickable views, installs a debouncing listener that calls the
 * activity's handler. Those three views are kept so unbind can detach their listeners.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CreateEventActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which is how a second unbind call is detected.
     */
    private CreateEventActivity target;
    private View viewDone;
    private View viewSelectTime;
    private View viewSelectBatch;

    public CreateEventActivity_ViewBinding(final CreateEventActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks the id, so every
        // listed view must be present in the layout.
        view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onSelectTimeClicked'");
        target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
        viewSelectTime = view;
        // The debouncing listener ignores repeated clicks that arrive before the previous one is
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectTimeClicked();
            }
        });
        target.et_event_name = Utils.findRequiredViewAsType(source, R.id.et_event_name, "field 'et_event_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_batch, "field 'tv_select_batch' and method 'onSelectBatchClicked'");
        target.tv_select_batch = Utils.castView(view, R.id.tv_select_batch, "field 'tv_select_batch'", TextView.class);
        viewSelectBatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectBatchClicked();
            }
        });
        target.cb_send_sms_event = Utils.findRequiredViewAsType(source, R.id.cb_send_sms_event, "field 'cb_send_sms_event'", CheckBox.class);
        // b_done is bound only as a click target, and the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateEventActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_select_time = null;
        target.et_event_name = null;
        target.tv_select_batch = null;
        target.cb_send_sms_event = null;

        // Removing the listeners stops these views from calling into the released activity.
        viewSelectTime.setOnClickListener(null);
        viewSelectTime = null;
        viewSelectBatch.setOnClickListener(null);
        viewSelectBatch = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
