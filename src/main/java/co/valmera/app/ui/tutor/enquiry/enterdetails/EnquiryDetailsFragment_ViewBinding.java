/*
 * Connects an EnquiryDetailsFragment to its inflated layout: the constructor looks up each widget
 * by id in the source view, stores it in the matching fragment field, and wires the four clickable
 * widgets to the fragment's handlers. unbind reverses this once, clearing the fields and detaching
 * the listeners. The four saved view references exist so that unbind can still reach the clickable
 * views after it has cleared the fragment's fields.
 */
package co.valmera.app.ui.tutor.enquiry.enterdetails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.app.ui.custom.NoDefaultSpinner;
import co.valmera.zenith.R;

public class EnquiryDetailsFragment_ViewBinding implements Unbinder {
    private EnquiryDetailsFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those fields before it removes
     * the click listeners.
     */
    private View viewPickContact;
    private View viewSelectDate;
    private View viewDone;
    private View viewSelectSource;

    /**
     * Every lookup must succeed: a missing id or a view of the wrong class makes the ButterKnife
     * helper throw, with the quoted field description in its message, so the layout and these ids
     * must change together.
     */
    public EnquiryDetailsFragment_ViewBinding(final EnquiryDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // A clickable widget is looked up once, and that same view is both stored in its field and
        // given the listener, which is why the description names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.iv_pick_contact, "field 'iv_pick_contact' and method 'onPickContactClicked'");
        target.iv_pick_contact = Utils.castView(view, R.id.iv_pick_contact, "field 'iv_pick_contact'", ImageView.class);
        viewPickContact = view;
        // The debouncing listener ignores clicks that arrive before the main thread has finished
        // with the current one, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickContactClicked();
            }
        });
        target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_source, "field 'tv_select_source' and method 'onSelectSourceClicked'");
        target.tv_select_source = Utils.castView(view, R.id.tv_select_source, "field 'tv_select_source'", TextView.class);
        viewSelectSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectSourceClicked();
            }
        });
        // The source spinner must be the custom NoDefaultSpinner class in the layout; a plain
        // Spinner there fails the cast.
        target.spinner_source = Utils.findRequiredViewAsType(source, R.id.spinner_source, "field 'spinner_source'", NoDefaultSpinner.class);
        target.spinner_followup_type = Utils.findRequiredViewAsType(source, R.id.spinner_followup_type, "field 'spinner_followup_type'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onSelectDateTimeClicked'");
        target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        viewSelectDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectDateTimeClicked();
            }
        });
        target.spinner_enquiry_status = Utils.findRequiredViewAsType(source, R.id.spinner_enquiry_status, "field 'spinner_enquiry_status'", Spinner.class);
        target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onDoneClicked'");
        target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClicked();
            }
        });
        target.tv_select_followup_type = Utils.findRequiredViewAsType(source, R.id.tv_select_followup_type, "field 'tv_select_followup_type'", TextView.class);
        target.tv_select_followup_date = Utils.findRequiredViewAsType(source, R.id.tv_select_followup_date, "field 'tv_select_followup_date'", TextView.class);
        target.tv_select_enquiry_status = Utils.findRequiredViewAsType(source, R.id.tv_select_enquiry_status, "field 'tv_select_enquiry_status'", TextView.class);
    }

    @Override
    public void unbind() {
        EnquiryDetailsFragment target = this.target;
        // A second unbind throws, because the target reference is cleared just below on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_phone = null;
        target.iv_pick_contact = null;
        target.et_subject = null;
        target.tv_select_source = null;
        target.spinner_source = null;
        target.spinner_followup_type = null;
        target.tv_select_date = null;
        target.spinner_enquiry_status = null;
        target.et_notes = null;
        target.b_done = null;
        target.tv_select_followup_type = null;
        target.tv_select_followup_date = null;
        target.tv_select_enquiry_status = null;

        // The anonymous listeners capture the fragment, so they are removed to stop these views
        // from keeping the fragment reachable after unbinding.
        viewPickContact.setOnClickListener(null);
        viewPickContact = null;
        viewSelectSource.setOnClickListener(null);
        viewSelectSource = null;
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
