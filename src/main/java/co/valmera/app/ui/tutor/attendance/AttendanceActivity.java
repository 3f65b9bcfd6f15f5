/*
 * Shows and edits one batch's attendance, one chosen date at a time. onCreate reads the batch and
 * co-owner settings from the intent, injects and attaches the presenter, places an
 * AttendanceFragment for the student list, and asks the presenter for the batch's attendance
 * dates. setDates builds the horizontal date strip, and scrollToLatestDate clicks its last entry,
 * which asks the presenter for that day's attendance and leads to showAttendance. The
 * attendanceAction field, set from whether the loaded items are already marked, picks the mark/add
 * or update presenter call when attendance or a topic is saved. The back key and the toolbar's
 * home button both finish with RESULT_OK.
 */
package co.valmera.app.ui.tutor.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.adapter.VerticalDateListAdapter;
import co.valmera.app.ui.common.utils.callbacks.TextListener;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.custom.ScrollCenterLayoutManager;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements AttendanceView so the presenter can deliver dates, attendance lists, save results and
 * tracking calls back to this screen, and registers as the fragment's interaction listener.
 */
public class AttendanceActivity extends BaseActivity implements AttendanceView, AttendanceFragment.OnFragmentInteractionListener {

    /**
     * Filled only in attachPresenter, so it stays null when onCreate rejects the intent; onDestroy
     * checks for that.
     */
    @Inject
    AttendancePresenter<AttendanceView> presenter;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.rv_date_select)
    RecyclerView rv_date_select;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.button_attendance)
    Button button_attendance;

    @BindView(R.id.tv_add_topic)
    TextView tv_add_topic;

    @BindView(R.id.ll_topic)
    LinearLayout ll_topic;

    @BindView(R.id.tv_topic_label)
    TextView tv_topic_label;

    @BindView(R.id.tv_topic)
    TextView tv_topic;

    @BindView(R.id.tv_rating)
    TextView tv_rating;

    @BindView(R.id.iv_rating)
    ImageView iv_rating;

    /**
     * Read from the intent; its batch code keys every presenter request and its owner id feeds the
     * permission check.
     */
    private BatchBaseModel batch;
    private VerticalDateListAdapter dateAdapter;
    /**
     * Days shown in the date strip, index-aligned with the adapter's positions; the last index is
     * the one selected first and by the today menu item.
     */
    private ArrayList<VerticalDayModelSelected> dates;
    private BatchCoownerSettings coownerSettings;
    /**
     * Assigned once in showAttendanceFragment, before any presenter request, because
     * showAttendance, search filtering and saving all dereference it.
     */
    private AttendanceFragment attendanceFragment;
    // 90: attendance not yet marked for the date, 93: marked attendance is being updated
    private int attendanceAction;
    /**
     * Topic of the selected date as last loaded or saved; null means none, which shows the
     * add-topic prompt and N/A in the overview sheet.
     */
    private String topic;
    /**
     * Batch creation date, handed to getDaysForDates together with the date strings.
     */
    private Date createdDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);

        // Both parcelable extras are required; without them the activity toasts and finishes
        // before injecting or binding views.
        if (getIntent() != null && getIntent().getParcelableExtra("param_batch_details") != null
                && getIntent().getParcelableExtra("param_coowner_settings") != null) {
            coownerSettings = getIntent().getParcelableExtra("param_coowner_settings");
            batch = getIntent().getParcelableExtra("param_batch_details");
            // The created-date string is converted from the GMT format into IST in the app format,
            // then parsed back into a Date in that same format.
            createdDate = CommonUtils.parseDate(CommonUtils.convertToIst(batch.getCreatedDate(), getString(R.string.date_format_Z_gmt), getString(R.string.valmera_date_format)), getString(R.string.valmera_date_format));

            // Order matters: attachPresenter binds the views and injects the presenter, and
            // initAttendance needs both.
            attachPresenter();
            initAttendance();
        } else {
            showToast("Error in displaying Attendance !!");
            finish();
        }
    }

    private void attachPresenter() {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    /**
     * The fragment field is assigned before the dates are requested, because the date callbacks
     * end in showAttendance, which uses that fragment.
     */
    private void initAttendance() {
        setupToolbar();

        setupSearch();

        showAttendanceFragment();

        // Turning off nested scrolling on the fragment's container leaves scrolling to the outer
        // NestedScrollView that showAttendance resets to the top.
        ViewCompat.setNestedScrollingEnabled(frameLayout, false);

        presenter.loadAttendanceDates(batch.getBatchCode());

        // Without permission the screen still loads; the fragment receives the same flag, and the
        // save button later answers with an error instead of the overview sheet.
        if (!hasAttendancePermission()) {
            showInfo("You don't have Attendance permission !!");
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Summary sheet shown before saving; the SMS checkbox is read when Save is tapped, and the
     * sheet closes right after the save is started, whatever its outcome.
     */
    private void showOverviewSheet(String date, int numPresent, int numAbsent, String topic) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_attendance_overview, null);

        TextView tv_date = dialogView.findViewById(R.id.tv_bottom_sheet_date);
        CheckBox cb_send_sms = dialogView.findViewById(R.id.cb_send_sms);
        TextView tv_num_present = dialogView.findViewById(R.id.tv_num_present);
        TextView tv_num_absent = dialogView.findViewById(R.id.tv_num_absent);
        TextView tv_topic = dialogView.findViewById(R.id.tv_bottom_sheet_topic);
        Button btn_save_overview = dialogView.findViewById(R.id.btn_bottom_sheet_save);

        tv_date.setText(date);
        tv_num_present.setText(String.valueOf(numPresent));
        tv_num_absent.setText(String.valueOf(numAbsent));
        if (topic == null) {
            tv_topic.setText("N/A");
        } else {
            tv_topic.setText(topic);
        }

        btn_save_overview.setOnClickListener(view -> {
            saveAttendance(cb_send_sms.isChecked());
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    private void showAttendanceFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        attendanceFragment = AttendanceFragment.newInstance(hasAttendancePermission());
        // replace puts the list in the container; because onBackPressed is overridden without
        // calling super, the back key never pops this back-stack entry.
        transaction.replace(R.id.frame_layout, attendanceFragment, AttendanceFragment.TAG).addToBackStack(AttendanceFragment.TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Checked again on every call: the batch owner always passes, and a co-owner passes only when
     * the attendance setting equals the YES value.
     */
    private boolean hasAttendancePermission() {
        return presenter.isBatchOwner(batch.getOwnerId()) || coownerSettings.getAttendancePermission() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * When the server returns no dates, the day after the current one, formatted with date_format,
     * is added to the passed list itself, so getDaysForDates never receives an empty list.
     */
    @Override
    public void setDates(ArrayList<String> dates) {

        if (dates.size() > 0) {
            this.dates = CommonUtils.getDaysForDates(dates, createdDate);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 1);
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format), Locale.US);
            dates.add(sdf.format(cal.getTime()));
            this.dates = CommonUtils.getDaysForDates(dates, createdDate);
        }

        setupDateList();
    }

    /**
     * A failed fetch closes the screen with the same RESULT_OK as a normal exit.
     */
    @Override
    public void onFetchAttendanceFailed() {
        showToast("Error fetching attendance !!\nTry again");
        finishWithResult();
    }

    private void finishWithResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * The label first shows the last day; each later tap relabels, centres the strip on that item
     * and reloads attendance for it, and scrollToLatestDate fires that tap for the last day.
     */
    private void setupDateList() {
        setDateLabel(dates.size() - 1);

        rv_date_select.setHasFixedSize(true);
        rv_date_select.setLayoutManager(new ScrollCenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new VerticalDateListAdapter(this, dates);
        dateAdapter.setOnDateClickListener(position -> {
            setDateLabel(position);
            rv_date_select.smoothScrollToPosition(position);
            presenter.loadAttendance(batch.getBatchCode(), dates.get(position).getDate());
        });

        rv_date_select.setAdapter(dateAdapter);
        scrollToLatestDate();
    }

    private void setDateLabel(int index) {
        // Turns the stored date_format string into weekday, two-digit day, full month name and
        // year.
        tv_date.setText(CommonUtils.reformatDate(dates.get(index).getDate(), getString(R.string.date_format), "EEEE, dd MMMM yyyy"));
    }

    @Override
    public void showAttendance(ArrayList<AttendanceItem> attendanceItems, String topic, Float overallRating) {
        nested_scroll_view.scrollTo(0, 0);
        setTopic(topic);

        if (overallRating == null) {
            tv_rating.setText("Not Updated");
            iv_rating.setVisibility(View.GONE);
        } else {
            // One decimal in the English locale, so the separator is a dot: 3.86f is shown as
            // "3.9".
            tv_rating.setText(String.format(Locale.ENGLISH, "%.1f", overallRating));
            iv_rating.setVisibility(View.VISIBLE);
        }

        if (attendanceItems != null && attendanceItems.size() > 0) {
            boolean isMarked = attendanceItems.get(0).getIsMarked() == AppConstants.YesNo.YES.getValue();

            if (isMarked) {
                showUpdateAttendance(attendanceItems);
            } else {
                showMarkAttendance(attendanceItems);
            }

            button_attendance.setVisibility(View.VISIBLE);

        } else {
            attendanceFragment.updateAttendanceList(new ArrayList<>(), false);
            button_attendance.setVisibility(View.GONE);
        }

        // Clears and collapses the search view after every load.
        resetSearch();
    }

    /**
     * Also stores the value, so the topic dialog and the overview sheet use it; only null counts
     * as no topic.
     */
    private void setTopic(String topic) {
        this.topic = topic;
        if (topic == null) {
            tv_add_topic.setVisibility(View.VISIBLE);
            ll_topic.setVisibility(View.GONE);
        } else {
            tv_add_topic.setVisibility(View.GONE);
            ll_topic.setVisibility(View.VISIBLE);
            tv_topic.setText(topic);
        }
    }

    /**
     * Mark mode: the fragment receives true, and saving later sends the full list.
     */
    private void showMarkAttendance(ArrayList<AttendanceItem> attendanceItems) {
        attendanceFragment.updateAttendanceList(attendanceItems, true);

        button_attendance.setText("Mark attendance");
        attendanceAction = 90;
    }

    /**
     * Update mode: the fragment receives false, and saving later sends only changed entries.
     */
    private void showUpdateAttendance(ArrayList<AttendanceItem> attendanceItems) {
        attendanceFragment.updateAttendanceList(attendanceItems, false);

        button_attendance.setText("Update attendance");
        attendanceAction = 93;
    }

    /**
     * Dialog is prefilled with the current topic. onTextSelected only dismisses; onTextCleared
     * does the work: empty text toasts and keeps the dialog open, an unchanged topic only toasts,
     * and any other text goes to saveTopic.
     */
    private void showTopicDialog() {
        final CommonInputDialog dialog = CommonInputDialog.newInstance("Topic for today's class", "Cancel", "Done", "Enter the topic", false, topic);
        dialog.setListener(new TextListener() {
            @Override
            public void onTextSelected(String batchName) {
                dialog.dismiss();
            }

            @Override
            public void onTextCleared(String batchName) {
                if (TextUtils.isEmpty(batchName)) {
                    showToast("Empty topic name !!");
                } else {
                    hideKeyboard();

                    if (topic != null && topic.equals(batchName)) {
                        showToast("Topic updated");
                    } else {
                        saveTopic(batchName);
                    }

                    dialog.dismiss();
                }
            }
        });

        dialog.show(getSupportFragmentManager(), CommonInputDialog.TAG);
    }

    /**
     * The local topic changes before the request; with attendanceAction still at its default 0,
     * neither branch runs and only the field changes.
     */
    private void saveTopic(String newTopic) {
        topic = newTopic;
        String date = dates.get(dateAdapter.getSelectedPosition()).getDate();

        if (attendanceAction == 90) {
            presenter.addTopic(batch.getBatchCode(), date, newTopic);
        } else if (attendanceAction == 93) {
            presenter.updateTopic(batch.getBatchCode(), date, newTopic);
        }
    }

    /**
     * Empties the list and search without touching the button or attendanceAction.
     */
    @Override
    public void clearAttendanceItems() {
        attendanceFragment.updateAttendanceList(new ArrayList<>(), false);
        resetSearch();
    }

    @OnClick({R.id.tv_add_topic, R.id.ll_topic})
    public void onAddTopicClicked() {
        showTopicDialog();
    }

    /**
     * Counts from the fragment's current items, so edits made in the list are included: flags YES,
     * NO, YES give present 2, absent 1, and any value other than YES counts as absent.
     */
    @OnClick(R.id.button_attendance)
    public void onMarkUpdateClicked() {
        if (!hasAttendancePermission()) {
            showError("Ask batch owner for permission !!");
        } else if (attendanceFragment.hasItems()) {
            int absent = 0, present = 0;
            for (AttendanceItem item : attendanceFragment.getAttendanceItems()) {
                if (item.getIsPresent() == AppConstants.YesNo.YES.getValue()) {
                    present++;
                } else {
                    absent++;
                }
            }

            showOverviewSheet(
                    CommonUtils.reformatDate(dates.get(dateAdapter.getSelectedPosition()).getDate(),
                    getString(R.string.date_format),
                    "EEEE, dd MMMM yyyy"),
                    present,
                    absent,
                    topic
            );
        } else {
            showError("Refresh attendance first !!");
        }
    }

    /**
     * Mark mode sends every entry from the fragment, update mode only the changed ones; an empty
     * array shows an error and sends nothing.
     */
    private void saveAttendance(boolean sendSms) {
        final String date = dates.get(dateAdapter.getSelectedPosition()).getDate();

        if (attendanceAction == 90) {
            JsonArray attendances = attendanceFragment.getAttendanceJson();

            if (attendances.size() > 0) {
                presenter.markAttendance(batch.getBatchCode(), date, attendances, sendSms);
            } else {
                showError("Error marking attendance !!");
            }
        } else if (attendanceAction == 93) {
            JsonArray changedAttendances = attendanceFragment.getChangedAttendanceJson();
            if (changedAttendances.size() > 0) {
                presenter.updateAttendance(batch.getBatchCode(), date, changedAttendances, sendSms);
            } else {
                showError("Update at least one attendance !!");
            }
        }
    }

    /**
     * After a first mark the screen switches to update mode, so the next save for this date sends
     * only changes.
     */
    @Override
    public void onAttendanceMarked() {
        dateAdapter.markSelectedDate();
        button_attendance.setText("Update attendance");
        attendanceAction = 93;
        attendanceFragment.syncAttendanceItems();
    }

    @Override
    public void onAttendanceUpdated() {
        attendanceFragment.syncAttendanceItems();
    }

    /**
     * Drops any search query and collapses the search view when the screen loses the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        resetSearch();
    }

    private void resetSearch() {
        search_view.setQuery("", false);
        search_view.clearFocus();
        search_view.setIconified(true);
    }

    /**
     * The placeholder text is hidden when the search view opens and shown again on close;
     * returning false from the close listener keeps SearchView's own collapse.
     */
    private void setupSearch() {
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

        search_view.setOnSearchClickListener(view -> tv_search.setVisibility(View.GONE));

        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            return false;
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Each keystroke refilters the fragment's adapter, with an empty query passed as "";
            // returning true marks the change as handled.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    attendanceFragment.getAdapter().getFilter().filter("");
                } else {
                    attendanceFragment.getAdapter().getFilter().filter(newText);
                }
                return true;
            }
        });
    }

    /**
     * Tapping anywhere on the search row opens a collapsed search view, just as tapping its icon
     * does.
     */
    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendance, menu);
        return true;
    }

    /**
     * The today item re-selects the last date; home and back both finish with RESULT_OK.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        } else if (item.getItemId() == R.id.today_date) {
            scrollToLatestDate();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * The click is posted so it runs after the scroll has laid out the item; if its view holder is
     * still null, nothing is clicked and no attendance loads.
     */
    private void scrollToLatestDate() {
        rv_date_select.scrollToPosition(dates.size() - 1);
        rv_date_select.post(() -> {
            if (rv_date_select.findViewHolderForAdapterPosition(dates.size() - 1) != null) {
                rv_date_select.findViewHolderForAdapterPosition(dates.size() - 1).itemView.performClick();
            }
        });
    }

    /**
     * Detaches only when injection happened, before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }

        super.onDestroy();
    }

    /**
     * Each tracking method pushes to CleverTap when an instance is available and always logs
     * through AppConstants.trackEvent; saves without SMS also log an extra event through both
     * trackEvent overloads.
     */
    @Override
    public void trackAttendanceUpdate(boolean sendSms) {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Attendance Update");
        }

        AppConstants.trackEvent("Attendance Update");

        if (!sendSms) {
            AppConstants.trackEvent("Attendance update non sms");
            AppConstants.trackEvent(this, "Attendance update non sms");
        }
    }

    @Override
    public void trackAttendanceMark(boolean sendSms) {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Attendance Mark");
        }

        AppConstants.trackEvent("Attendance Mark");

        if (!sendSms) {
            AppConstants.trackEvent("Attendance mark non sms");
            AppConstants.trackEvent(this, "Attendance mark non sms");
        }
    }

    /**
     * Topic events carry no SMS choice, so only the base event is logged.
     */
    @Override
    public void trackTopicMark() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Attendance Topic Mark");
        }

        AppConstants.trackEvent("Attendance Topic Mark");
    }

    @Override
    public void trackTopicUpdate() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Attendance Topic Updated");
        }

        AppConstants.trackEvent("Attendance Topic Updated");
    }

    /**
     * Redraws the topic views from the field that saveTopic sets before its request is sent.
     */
    @Override
    public void refreshTopic() {
        setTopic(topic);
    }
}
