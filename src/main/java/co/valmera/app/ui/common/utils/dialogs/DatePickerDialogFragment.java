/*
 * Lets the user pick a calendar date in a dialog and passes the chosen year, zero-based month and
 * day to a TripleIntListener when OK is pressed. setHeader, setDate, setMinDate, setMaxDate and
 * setListener have to be called before the view is created, because initViews reads those fields
 * only once. The picker's change callback keeps the year, month and day fields current, and
 * onClick reports them and then dismisses; Cancel dismisses without reporting.
 */
package co.valmera.app.ui.common.utils.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import co.valmera.app.ui.common.utils.callbacks.TripleIntListener;
import co.valmera.zenith.R;

import java.util.Calendar;

public class DatePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = DatePickerDialogFragment.class.getSimpleName();

    private View rootView;
    private TextView okView;
    private TextView cancelView, headerView;
    private DatePicker datePicker;
    private TripleIntListener listener;
    /**
     * -1 marks a date part or the max date as unset: unset parts fall back to today, and an unset
     * max leaves the picker's own maximum in place.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private long maxDate = -1;
    /**
     * Defaults to the moment the fragment is constructed, so earlier days cannot be picked unless
     * setMinDate lowers it.
     */
    private long minDate = System.currentTimeMillis();
    private String header;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_datepicker, container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    private void initViews() {
        okView = rootView.findViewById(R.id.datePickerDialogOk);
        okView.setOnClickListener(this);
        cancelView = rootView.findViewById(R.id.datePickerDialogCancel);
        cancelView.setOnClickListener(this);
        headerView = rootView.findViewById(R.id.tv_header);
        // Only a null header hides the header view; an empty string still shows it.
        if (header == null )
            headerView.setVisibility(View.GONE);
        else {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(header);
        }
        datePicker = rootView.findViewById(R.id.datePickerDialog);
        if (this.year == -1)
            this.year = Calendar.getInstance().get(Calendar.YEAR);
        if (this.month == -1)
            this.month = Calendar.getInstance().get(Calendar.MONTH);
        if (this.day == -1)
            this.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The bounds are set before init, so the starting date is placed within them.
        datePicker.setMinDate(minDate);
        if (maxDate != -1)
            datePicker.setMaxDate(maxDate);
        datePicker.init(year, month, day, (datePicker, year, month, day) -> {
            DatePickerDialogFragment.this.year = year;
            DatePickerDialogFragment.this.month = month;
            DatePickerDialogFragment.this.day = day;
        });
        // Reading the date back makes the fields match what the picker shows, for example when the
        // requested date lay before minDate and was moved into range.
        this.year = datePicker.getYear();
        this.month = datePicker.getMonth();
        this.day = datePicker.getDayOfMonth();
    }

    //OTHER METHODS
    public void setHeader(String header) {
        this.header = header;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setListener(TripleIntListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // OK reports the latest values, which are still the starting date if the user changed
        // nothing.
        if (v.getId() == okView.getId()) {
            if (listener != null)
                listener.onTripleInt(year, month, day);
            dismiss();
        } else if (v.getId() == cancelView.getId()) {
            dismiss();
        }
    }
}
