/*
 * Lets the user pick a time of day in a dialog and reports the hour and minute to a
 * PairIntListener when OK is pressed. setTime and setListener must be called before the view is
 * created, because initViews applies the hour, minute and 24-hour flag only then. The picker's
 * change listener keeps the fields in step with the dial, and Cancel dismisses without reporting.
 */
package co.valmera.app.ui.common.utils.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import co.valmera.app.ui.common.utils.callbacks.PairIntListener;
import co.valmera.zenith.R;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = TimePickerDialogFragment.class.getSimpleName();

    private View rootView;
    private TextView okView;
    private TextView cancelView;
    private PairIntListener listener;
    /**
     * -1 marks an unset hour or minute; initViews then fills it from the clock.
     */
    private int hour = -1;
    private int minute = -1;
    private boolean is24Hour = false;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_timepicker, container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    private void initViews() {
        okView = rootView.findViewById(R.id.timePickerDialogOk);
        okView.setOnClickListener(this);
        cancelView = rootView.findViewById(R.id.timePickerDialogCancel);
        cancelView.setOnClickListener(this);
        TimePicker timePicker = rootView.findViewById(R.id.timePickerDialog);
        timePicker.setIs24HourView(is24Hour);
        // For an unset value the picker keeps its own current-time default and only the field is
        // filled from the clock, so OK reports that time even if the user changes nothing.
        if (hour != -1)
            timePicker.setCurrentHour(hour);
        else
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (minute != -1)
            timePicker.setCurrentMinute(minute);
        else
            minute = Calendar.getInstance().get(Calendar.MINUTE);
        // Hours arrive in 0–23 form even when the picker shows a 12-hour view.
        timePicker.setOnTimeChangedListener((timePicker1, hour, minute) -> {
            TimePickerDialogFragment.this.hour = hour;
            TimePickerDialogFragment.this.minute = minute;
        });
    }


    //OTHER METHODS
    public void setTime(int hour, int minute, boolean is24Hour) {
        this.hour = hour;
        this.minute = minute;
        this.is24Hour = is24Hour;
    }

    public void setListener(PairIntListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == okView.getId()) {
            if (listener != null)
                listener.onPairSelected(hour, minute);
            dismiss();
        } else if (v.getId() == cancelView.getId()) {
            dismiss();
        }
    }
}
