/*
 * Implements ButterKnife's Unbinder for AfterTutorSignupActivity. The constructor looks up each
 * annotated view in the source view, casts it into the activity's fields and attaches click
 * listeners that call the activity's handlers. The three clickable views are kept here so that
 * unbind can detach their listeners. unbind nulls the activity's fields and removes the listeners;
 * it may run only once.
 */
package co.valmera.app.ui.common.registrationtutor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AfterTutorSignupActivity_ViewBinding implements Unbinder {
    private AfterTutorSignupActivity target;

    private View appointmentView;

    private View selectDateView;

    private View doLaterView;

    public AfterTutorSignupActivity_ViewBinding(final AfterTutorSignupActivity target, View source) {
        this.target = target;

        // Required lookups throw if an id is missing from the layout, and the quoted text names
        // the field or method that needed it.
        View view;
        target.ll_enter_details = Utils.findRequiredViewAsType(source, R.id.ll_enter_details, "field 'll_enter_details'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.b_appointment, "field 'b_appointment' and method 'onScheduleClicked'");
        target.b_appointment = Utils.castView(view, R.id.b_appointment, "field 'b_appointment'", Button.class);
        appointmentView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a double tap does not run onScheduleClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScheduleClicked();
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onSelectDateClicked'");
        target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDateClicked();
            }
        });
        // tv_do_later has no field in the activity, only a click handler, so the view is kept here
        // solely so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_do_later, "method 'onLaterClicked'");
        doLaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLaterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AfterTutorSignupActivity target = this.target;
        // Nulling target first marks the binding as cleared, so a second unbind fails fast instead
        // of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_enter_details = null;
        target.b_appointment = null;
        target.et_name = null;
        target.tv_select_date = null;

        appointmentView.setOnClickListener(null);
        appointmentView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        doLaterView.setOnClickListener(null);
        doLaterView = null;
    }
}
