/*
 * Collects when a test will run and reports each choice to the host activity through
 * TimingsListener. Arguments built by newInstance carry the batch, the test and four Calendars,
 * and setUp restores them. setUp then shows a start/end date-time panel for online CLP_CMS tests
 * or a date plus time panel for every other test. Each label opens child picker dialogs whose
 * callbacks update a field, notify the host and refresh the label through presenter formatting, so
 * the host must implement TimingsListener and the presenter must be attached first. Done checks
 * the labels and, when they pass, reports the SMS checkbox and then completion.
 */
package co.valmera.app.ui.tutor.createtest.testtimings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.Calendar;

import javax.inject.Inject;

public class TestTimingsFragment extends BaseFragment implements TestTimingsView {

    public static final String TAG = TestTimingsFragment.class.getSimpleName();

    /**
     * Filled through the activity component in initialize; every label and the minimum date go
     * through it, so it must be non-null whenever a label is formatted.
     */
    @Inject
    public TestTimingsPresenter<TestTimingsView> presenter;

    private BatchBaseModel batch;
    private TestBaseModel test;
    /**
     * date and time serve the single date/time panel, startTime and endTime the CMS panel; any may
     * be null until passed in or picked, and a null one leaves its label on the placeholder text.
     */
    private Calendar date, time, startTime, endTime;

    @BindView(R.id.tv_select_date)
    public TextView tv_select_date;

    @BindView(R.id.tv_select_time)
    public TextView tv_select_time;

    @BindView(R.id.cb_send_sms_test)
    CheckBox cb_send_sms_test;

    /**
     * Only one of this panel and ll_cms_time is visible at a time; setUp picks it by test type.
     */
    @BindView(R.id.ll_offline_proprofs_time)
    View ll_offline_proprofs_time;

    @BindView(R.id.ll_cms_time)
    View ll_cms_time;

    @BindView(R.id.tv_select_start_time)
    TextView tv_select_start_time;

    @BindView(R.id.tv_select_end_time)
    TextView tv_select_end_time;

    /**
     * Set in onAttach and cleared in onDetach and onDestroy; picker callbacks and onDoneClicked
     * call it without a null check.
     */
    private TimingsListener listener;

    /**
     * Each on...Selected call follows a committed pick; onSendSmsSelected and onTestTimingsDone
     * are sent together, in that order, only from onDoneClicked after validation passes.
     */
    public interface TimingsListener {

        void onDateSelected(Calendar date);

        void onSendSmsSelected(boolean sendSms);

        void onTimeSelected(Calendar time);

        void onStartTimeSelected(Calendar startTime);

        void onEndTimeSelected(Calendar endTime);

        void onTestTimingsDone();

    }

    /**
     * The keys here must match those read in setUp, including the upper-case keys for start and
     * end. Any of the Calendars may be null, but test must not be, because setUp reads its type.
     */
    public static TestTimingsFragment newInstance(BatchBaseModel batch, TestBaseModel test, Calendar date, Calendar time, Calendar startTime, Calendar endTime) {
        TestTimingsFragment fragment = new TestTimingsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_batch_details", batch);
        bundle.putParcelable("param_test", test);
        bundle.putSerializable("param_date", date);
        bundle.putSerializable("param_time", time);
        bundle.putSerializable("PARAM_START_TIME", startTime);
        bundle.putSerializable("PARAM_END_TIME", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails here at attach rather than at the first pick.
        if (context instanceof TimingsListener) {
            listener = (TimingsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_timings, container, false);
        initialize(view);
        return view;
    }

    private void initialize(View view) {
        // Order matters: views are bound first, then the presenter is injected, then it receives
        // this view, which its format methods use to reach the activity's string resources.
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void setUp(View view) {
        // Relies on arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        batch = getArguments().getParcelable("param_batch_details");
        test = getArguments().getParcelable("param_test");
        date = (Calendar) getArguments().getSerializable("param_date");
        time = (Calendar) getArguments().getSerializable("param_time");
        startTime = (Calendar) getArguments().getSerializable("PARAM_START_TIME");
        endTime = (Calendar) getArguments().getSerializable("PARAM_END_TIME");

        // Example: a test with type Online and online type CLP_CMS gets the start/end panel; an
        // Offline test, or an Online test of any other online type, gets the date and time panel.
        if (test.getTestType() == AppConstants.TestType.Online.getValue() && test.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
            ll_cms_time.setVisibility(View.VISIBLE);
            ll_offline_proprofs_time.setVisibility(View.GONE);
            // Labels change only for non-null values, so missing ones keep the placeholder text
            // that onDoneClicked tests for.
            if (startTime != null) {
                setStartTimeText();
            }
            if (endTime != null) {
                setEndTimeText();
            }
        } else {
            ll_cms_time.setVisibility(View.GONE);
            ll_offline_proprofs_time.setVisibility(View.VISIBLE);
            if (date != null) {
                setDateText();
            }
            if (time != null) {
                setTimeText();
            }
        }
    }

    /**
     * Each setter formats through the presenter, which reads its pattern from the host activity's
     * string resources.
     */
    private void setDateText() {
        tv_select_date.setText(presenter.formatDate(date));
    }

    private void setTimeText() {
        tv_select_time.setText(presenter.formatTime(time));
    }

    private void setStartTimeText() {
        tv_select_start_time.setText(presenter.formatStartDateTime(startTime));
    }

    private void setEndTimeText() {
        tv_select_end_time.setText(presenter.formatStartDateTime(endTime));
    }

    @OnClick(R.id.tv_select_start_time)
    public void onSelectStartDateClicked() {
        // Picking is two steps: the date picker is seeded from startTime, then it chains into the
        // time picker. The picked date becomes startTime, and the host is told, only after the
        // time step, so cancelling there leaves startTime as it was.
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        if (startTime != null) {
            // Fields are read from a fresh Calendar set to startTime's instant, in the default
            // time zone.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startTime.getTimeInMillis());
            // The month is passed through unchanged here and in the listener, so the picker must
            // use Calendar's zero-based months.
            datePickerDialogFragment.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        datePickerDialogFragment.setListener((year, month, dayOfMonth) -> {
            // Editing a clone keeps startTime untouched until the time step; seconds and
            // milliseconds come from the old startTime or, when there is none, from the current
            // moment.
            Calendar picked = startTime == null ? Calendar.getInstance() : (Calendar) startTime.clone();
            picked.set(Calendar.YEAR, year);
            picked.set(Calendar.MONTH, month);
            picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            showStartTimePicker(picked);
        });

        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void showStartTimePicker(Calendar picked) {
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        if (startTime != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(startTime.getTimeInMillis());
            timePickerDialogFragment.setTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        }
        timePickerDialogFragment.setListener((hourOfDay, minute) -> {
            // startTime is replaced by the copy rather than edited, so a later pick, which clones
            // again, never changes the Calendar the host already received.
            startTime = picked;
            startTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startTime.set(Calendar.MINUTE, minute);
            listener.onStartTimeSelected(startTime);
            tv_select_start_time.setText(presenter.formatEndDateTime(startTime));
        });
        timePickerDialogFragment.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    @OnClick(R.id.tv_select_end_time)
    public void onSelectEndDateClicked() {
        // Same two-step date-then-time flow as onSelectStartDateClicked, applied to endTime and
        // reported through onEndTimeSelected.
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        if (endTime != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(endTime.getTimeInMillis());
            datePickerDialogFragment.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        datePickerDialogFragment.setListener((year, month, dayOfMonth) -> {
            Calendar picked = endTime == null ? Calendar.getInstance() : (Calendar) endTime.clone();
            picked.set(Calendar.YEAR, year);
            picked.set(Calendar.MONTH, month);
            picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            showEndTimePicker(picked);
        });

        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void showEndTimePicker(Calendar picked) {
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        if (endTime != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(endTime.getTimeInMillis());
            timePickerDialogFragment.setTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        }
        timePickerDialogFragment.setListener((hourOfDay, minute) -> {
            endTime = picked;
            endTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            endTime.set(Calendar.MINUTE, minute);
            listener.onEndTimeSelected(endTime);
            tv_select_end_time.setText(presenter.formatEndDateTime(endTime));
        });
        timePickerDialogFragment.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    @OnClick(R.id.tv_select_date)
    public void onSelectDateClicked() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        // Unlike the start/end flow, date is read directly here and later edited in place.
        if (date != null) {
            datePickerDialogFragment.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        // offline tests can't be dated before the batch was created
        if (test.getTestType() == AppConstants.TestType.Offline.getValue()) {
            // The presenter turns the batch's created-date string into epoch milliseconds for the
            // picker's lower bound.
            datePickerDialogFragment.setMinDate(presenter.getDateInMillis(batch.getCreatedDate()));
        }

        datePickerDialogFragment.setListener((year, month, dayOfMonth) -> {
            // date is created once and then edited in place, so onDateSelected receives the same
            // instance on every pick. A new date does not recheck a time already chosen; that
            // happens only in onDoneClicked.
            if (date == null) {
                date = Calendar.getInstance();
            }
            date.set(Calendar.YEAR, year);
            date.set(Calendar.MONTH, month);
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            listener.onDateSelected(date);
            setDateText();
        });

        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    @OnClick(R.id.tv_select_time)
    public void onSelectTimeClicked() {
        // The past-time check joins date's day with the picked hour and minute, so a time can't be
        // checked without a date.
        if (date == null) {
            showToast("Select date first !!");
        } else {
            TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
            if (time != null) {
                timePickerDialogFragment.setTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false);
            }
            timePickerDialogFragment.setListener((hourOfDay, minute) -> {
                if (time == null) {
                    time = Calendar.getInstance();
                }
                // Only online tests are rejected, and the picker reopens so a new time can be
                // chosen. Example: date is today and it is 14:30, so picking 14:00 reopens the
                // picker while 15:00 is stored.
                if (presenter.isTimeInPast(date, hourOfDay, minute) && test.getTestType() == AppConstants.TestType.Online.getValue()) {
                    showError("Online test time should be after current time !!");
                    onSelectTimeClicked();
                } else {
                    // Only hour and minute of time are used elsewhere; the day always comes from
                    // date.
                    time.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    time.set(Calendar.MINUTE, minute);
                    listener.onTimeSelected(time);
                    setTimeText();
                }
            });
            timePickerDialogFragment.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
        }
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        if (test.getTestType() == AppConstants.TestType.Online.getValue() && test.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
            // Completeness is judged by label text: a label still equal to its placeholder string
            // means that value was never set.
            if (tv_select_start_time.getText().equals(getString(R.string.select_start_date_time)) || tv_select_end_time.getText().equals(getString(R.string.select_end_date_time))) {
                showToast("Select start/end date & time !!");
            } else if(presenter.isBeforeNow(endTime)) {
                showError("Online test end time should be after current time !!");
            }else {
                // The SMS choice is sent just before onTestTimingsDone, in both branches.
                listener.onSendSmsSelected(cb_send_sms_test.isChecked());
                listener.onTestTimingsDone();
            }
        } else {
            if (tv_select_date.getText().equals(getString(R.string.select_date)) || tv_select_time.getText().equals(getString(R.string.select_time))) {
                showToast("Select date & time !!");
            } else if (presenter.isTimeInPast(date, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)) && test.getTestType() == AppConstants.TestType.Online.getValue()) {
                showError("Online test time should be after current time !!");
            } else {
                listener.onSendSmsSelected(cb_send_sms_test.isChecked());
                listener.onTestTimingsDone();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is injected in onCreateView, so it can still be null here if no view was
        // ever created.
        if (presenter != null) {
            presenter.detachView();
        }
        // Cleared here as well as in onDetach.
        listener = null;
        super.onDestroy();
    }

    /**
     * Satisfies TestTimingsView, through which the presenter reaches the activity's format
     * strings.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

}
