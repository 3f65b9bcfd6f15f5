/*
 * Screen for creating a timetable event or, when launched with the updating flag, editing an
 * existing one. The user picks batches on a separate multi-select screen, picks a date and then a
 * time in two chained dialogs, and types a name. The Done handler checks these inputs and hands
 * them to the injected presenter, which answers through onBatchesFetched, onEventCreated or
 * onEventUpdated. The calendar field holds the chosen date-time and is overwritten only after a
 * time that is not in the past is confirmed. selectedBatches caches the batch list and its
 * selection flags between visits to the selector.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.TripleIntListener;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity;
import co.valmera.app.utils.AnalyticsUtils;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class CreateEventActivity extends BaseActivity implements CreateEventMvpView {

    /**
     * Supplied by the activity component and attached to this view in injectDependencies, so it
     * cannot be used before onCreate has run.
     */
    @Inject
    CreateEventMvpPresenter<CreateEventMvpView> presenter;

    @BindView(R.id.cb_send_sms_event)
    CheckBox cb_send_sms_event;

    @BindView(R.id.et_event_name)
    EditText et_event_name;

    @BindView(R.id.tv_select_time)
    TextView tv_select_time;

    @BindView(R.id.tv_select_batch)
    TextView tv_select_batch;

    /**
     * Id of the event being edited, read from the launching intent. It stays 0 when creating, and
     * only updateEvent sends it.
     */
    private int eventId;
    /**
     * Event date-time formatted and sent on Done. It starts at the current moment, or at the
     * parsed date and time of the event when editing.
     */
    private Calendar calendar;
    /**
     * Holds the date picked in the date dialog until a valid time is chosen for it.
     */
    private Calendar pickedDate;
    /**
     * Batch list from the presenter or from the selector screen, where each entry carries its own
     * selected flag. The list is reused as-is on the next selector visit and filtered by that flag
     * when the request is built. It is null until the first fetch.
     */
    private ArrayList<BatchBaseModel> selectedBatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_event);
        // Binding and injection come first so that the view fields and the presenter exist when
        // populateEventFields writes to them.
        injectDependencies();
        populateEventFields();
    }

    private void injectDependencies() {
        // Fills the @BindView fields and wires the @OnClick handlers on this activity's layout.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void populateEventFields() {
        setupToolbar();
        calendar = Calendar.getInstance();
        // Edit mode needs all five extras. If any is missing, only an error message is shown, the
        // fields stay empty, and Done still takes the update path with eventId 0.
        if (getIntent().getBooleanExtra("PARAM_IS_UPDATING", false)) {
            if (getIntent().hasExtra("PARAM_BATCH_NAME") && getIntent().hasExtra("PARAM_EVENT_NAME")
                    && getIntent().hasExtra("PARAM_EVENT_DATE") && getIntent().hasExtra("PARAM_EVENT_TIME")
                    && getIntent().hasExtra("PARAM_EVENT_ID")) {
                tv_select_batch.setText(getIntent().getStringExtra("PARAM_BATCH_NAME"));
                // This runs after binding, because setting a click listener makes a view clickable
                // again. The batch of an existing event cannot be changed, and updateEvent sends
                // no batches.
                tv_select_batch.setClickable(false);
                tv_select_batch.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryText));
                et_event_name.setText(getIntent().getStringExtra("PARAM_EVENT_NAME"));
                eventId = getIntent().getIntExtra("PARAM_EVENT_ID", 0);
                // The date and time extras are joined with a space and parsed with the app date
                // format, the same pattern onDoneClicked uses to send the value back.
                SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.valmera_date_format), Locale.ENGLISH);
                try {
                    calendar.setTime(dateFormat.parse(getIntent().getStringExtra("PARAM_EVENT_DATE")
                            + " " + getIntent().getStringExtra("PARAM_EVENT_TIME")));
                    tv_select_time.setText(CommonUtils.formatDate(calendar.getTime(), "hh:mm aa MMM dd, yyyy"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else
                showMessage("Error editing!!");
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Create Timetable Event");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.tv_select_time)
    public void onSelectTimeClicked() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        // The dialog opens on the date currently held in calendar.
        datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the moment of the click, so past days cannot be picked. Past times on
        // today are caught after the time dialog.
        datePickerDialogFragment.setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialogFragment.setListener(new TripleIntListener() {
            @Override
            public void onTripleInt(int year, int month, int dateOfMonth) {
                // The date is kept aside, and calendar and the label change only after a valid
                // time is picked.
                pickedDate = (Calendar) calendar.clone();
                pickedDate.set(Calendar.YEAR, year);
                pickedDate.set(Calendar.MONTH, month);
                pickedDate.set(Calendar.DAY_OF_MONTH, dateOfMonth);
                // The time dialog is seeded from pickedDate, which carries the hour and minute
                // cloned from calendar.
                showTimePicker();
            }
        });
        datePickerDialogFragment.show(getSupportFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void showTimePicker() {
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        timePickerDialogFragment.setTime(pickedDate.get(Calendar.HOUR_OF_DAY), pickedDate.get(Calendar.MINUTE), false);
        timePickerDialogFragment.setListener((hourOfDay, minute) -> {
            // A past time reopens the time picker for the same date instead of going back to the
            // date picker. For example, choosing today at 09:00 when it is 10:30 shows the message
            // and asks again.
            if (presenter.isTimeInPast(pickedDate, hourOfDay, minute)) {
                showMessage("Event time should be after current time !!");
                showTimePicker();
                return;
            }
            // calendar takes pickedDate's full date first, then the chosen hour and minute.
            // Seconds and milliseconds stay as they were cloned.
            calendar.setTimeInMillis(pickedDate.getTimeInMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            tv_select_time.setText(CommonUtils.formatDate(calendar.getTime(), "hh:mm aa MMM dd, yyyy"));
        });
        timePickerDialogFragment.show(getSupportFragmentManager(), TimePickerDialogFragment.TAG);
    }

    @OnClick(R.id.tv_select_batch)
    public void onSelectBatchClicked() {
        // The first click fetches batches through the presenter. Later clicks reuse the cached
        // list, so earlier selections are kept.
        if (selectedBatches != null)
            openBatchSelector();
        else
            presenter.loadBatches();
    }

    @Override
    public void onBatchesFetched(ArrayList<BatchBaseModel> listBatch) {
        selectedBatches = listBatch;
        openBatchSelector();
    }

    private void openBatchSelector() {
        Intent intent = new Intent(CreateEventActivity.this, SelectMultiItemActivity.class);
        intent.putParcelableArrayListExtra("param_selectable_list", selectedBatches);
        // The request code 1234 is matched in onActivityResult to pick up the chosen batches.
        startActivityForResult(intent, 1234);
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        // The checks run in the order name, batch, time, and only the first failure is shown.
        // Batch and time count as chosen once their labels no longer show the placeholder strings,
        // which in edit mode both labels already pass.
        if (!TextUtils.isEmpty(et_event_name.getText())) {
            if (!String.valueOf(tv_select_batch.getText()).equals(getString(R.string.select_batch))) {
                if (!String.valueOf(tv_select_time.getText()).equals(getString(R.string.select_time))) {
                    String eventName = String.valueOf(et_event_name.getText());
                    String dateTime = CommonUtils.formatDate(calendar.getTime(), getString(R.string.valmera_date_format));
                    // Edit mode sends the event id without batches. Create mode sends the whole
                    // cached list, which the presenter filters by the selected flag.
                    if (getIntent().getBooleanExtra("PARAM_IS_UPDATING", false))
                        presenter.updateEvent(eventId, dateTime, eventName, cb_send_sms_event.isChecked());
                    else
                        presenter.createEvent(eventName, selectedBatches, dateTime, cb_send_sms_event.isChecked());
                } else showInfo("Select event time !!");
            } else showInfo("Select batch !!");
        } else showInfo("Name cannot be empty !!");
    }

    @Override
    public void onEventCreated(boolean isSendSMS, boolean isMultipleBatches) {
        // Each outcome is logged twice, once through each AnalyticsUtils.logEvent overload.
        if (isSendSMS) {
            AnalyticsUtils.logEvent("Event create SMS");
            AnalyticsUtils.logEvent(this, "Event create SMS");
        } else {
            AnalyticsUtils.logEvent("Event create NON SMS");
            AnalyticsUtils.logEvent(this, "Event create NON SMS");
        }
        if (isMultipleBatches) {
            AnalyticsUtils.logEvent("Event create multiple batch");
            AnalyticsUtils.logEvent(this, "Event create multiple batch");
        }

        showMessage("Event created successfully !!");
        // RESULT_OK signals success to the launching screen, and the intent carries no extras.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onEventUpdated() {
        showMessage("Event updated successfully !!");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector or a null intent leaves the previous selection and label untouched.
        if (requestCode == 1234 && resultCode == RESULT_OK
                && data != null) {
            // The returned list replaces the cache, so its selected flags become the ones sent on
            // Done. The label shows the selected names joined by commas.
            selectedBatches = data.getParcelableArrayListExtra("PARAM_ITEMS");
            tv_select_batch.setText(presenter.getBatchNames(selectedBatches));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void logScreenEvent() {
        // The analytics instance may be null, and in that case only the AnalyticsUtils event is
        // logged.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Event Create");
        }
        AnalyticsUtils.logEvent("Event Create");
    }
}
