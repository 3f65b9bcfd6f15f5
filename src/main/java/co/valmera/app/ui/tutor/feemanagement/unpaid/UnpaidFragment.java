/*
 * Shows the outstanding fee total and a paged list of unpaid fee transactions, which the user can
 * narrow by a date range or by a delayed course-name search. Every filter change goes through
 * fetchFees, which asks the presenter for both the summary and a page of transactions for the
 * current dates; the presenter answers through showSummary and showTransactions. Scrolling to the
 * end of the list requests the next page with the same dates. Tapping a row opens one shared
 * details sheet whose content and actions depend on whether the fragment was made for a
 * student/parent or for a tutor. The host activity must implement OnFragmentInteractionListener,
 * and OK results from the launched activities reload the data.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.UnpaidUpcomingAdapter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Serves both as the view the presenter reports to and as the adapter's callback for row taps and
 * selection mode changes.
 */
public class UnpaidFragment extends BaseFragment implements UnpaidUpcomingAdapter.OnTransactionActionListener, UnpaidView {

    /**
     * Arguments key read back in setUp, so the mode is kept when the fragment is recreated from
     * its arguments.
     */
    private static final String PARAM_IS_STUDENT_PARENT = "param_is_student_parent";

    /**
     * Filled by getActivityComponent().inject in setupViews, so every use assumes onCreateView has
     * already run.
     */
    @Inject
    UnpaidPresenter<UnpaidView> presenter;

    @BindView(R.id.tv_total_label)
    TextView tv_total_label;

    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.tv_filter)
    TextView tv_filter;

    @BindView(R.id.tv_no_transactions)
    TextView tv_no_transactions;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.rv_unpaid_upcoming)
    RecyclerView recyclerUnpaid;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.search_layout)
    View searchLayout;

    @BindView(R.id.ll_header)
    View llHeader;

    /**
     * Read from the arguments in setUp; true routes row taps to bindFeeDetails, false to
     * bindInstalmentDetails, and the flag is also passed to the adapter.
     */
    private boolean isStudentParent;
    private BottomSheetDialog filterSheet;
    private BottomSheetDialog detailsSheet;
    private UnpaidUpcomingAdapter adapter;
    /**
     * Shared by the preset filters and the date pickers. The start picker writes startCalendar
     * before the end date is chosen, and the end picker uses it as its minimum date.
     */
    private Calendar startCalendar, endCalendar;
    /**
     * Formats the start and end dates sent to the presenter, with the pattern taken from
     * R.string.date_format.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Parses transaction due dates in GMT, so the same string gives the same instant on any device
     * time zone.
     */
    private SimpleDateFormat gmtDateFormat;
    /**
     * A null date means that side of the range is unbounded. The scroll listener reuses these
     * fields for paging, so later pages keep the active filter.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * Kept as a field because refreshData and loadData check it programmatically. Checking it
     * fires the radio group listener.
     */
    private RadioButton noFilterRadio;

    // Posts delayed search updates back to the main thread
    private final Handler handler = new Handler();

    // Details views
    private TextView tvName;
    private View llEdit;
    private TextView tvInstallment;
    private TextView tvDate;
    private TextView tvAmount;
    private TextView tvDueDate;
    private TextView tvNotes;
    /**
     * The action views get new click listeners on every bind, and each listener captures the
     * transaction currently shown.
     */
    private TextView tvRecordPayment;
    private TextView tvSendReminder;
    private TextView tvPayFees;

    /**
     * Set in onAttach and cleared in onDestroy. setUp, refreshData and onSelectionModeChanged call
     * it without a null check, so they must run while the fragment is attached.
     */
    private UnpaidFragment.OnFragmentInteractionListener listener;
    /**
     * Replaced on each non-empty keystroke, because a java.util.Timer that has been cancelled
     * cannot schedule new tasks.
     */
    private Timer searchTimer;

    /*
    * Instantiate fragment
    * Params: isStudentParent - to display FeeTransaction(s) to Student/Parent
    * */
    public static UnpaidFragment newInstance(boolean isStudentParent) {
        Bundle args = new Bundle();
        args.putBoolean(PARAM_IS_STUDENT_PARENT, isStudentParent);
        UnpaidFragment fragment = new UnpaidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onAttach has already run at this point, so the listener used by setUp is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_unpaid_upcoming, container, false);

        setupViews(view);

        return view;
    }

    /**
     * The order matters. setUp needs the bound views and the injected presenter, and the
     * presenter needs its view attached before the adapter and fetches use it.
     */
    private void setupViews(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    /**
     * The adapter exists only after setUp, so this is valid only once the view has been created.
     */
    public ArrayList<FeeTransaction> getSelectedTransactions() {
        return adapter.getSelectedTransactions();
    }

    /**
     * Selection is cleared before notifyDataSetChanged so that every row redraws in its unselected
     * state.
     */
    public void refreshAdapter() {
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
    }

    /**
     * The order of steps matters. The formats and calendars must exist before the filter sheet's
     * listeners can fire, the adapter must exist before any fetch result arrives, and
     * loadInitialData comes last, once everything it may trigger is ready.
     */
    @Override
    protected void setUp(View view) {

        // Restore args
        isStudentParent = getArguments().getBoolean(PARAM_IS_STUDENT_PARENT);

        // Setup model params
        dateFormat = new SimpleDateFormat(getString(R.string.date_format), Locale.ENGLISH);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        gmtDateFormat = new SimpleDateFormat(getString(R.string.date_format_Z_gmt), Locale.ENGLISH);
        // Without the GMT zone, the parser would read due dates in the device's local time zone
        // and shift the relative day shown in the details sheet.
        gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Setup search view
        setupSearch();

        // Setup Summary and Transactions
        tv_total_label.setText("Outstanding Payment");

        // Recycler Views
        adapter = new UnpaidUpcomingAdapter(getContext(), new ArrayList<>(), this, true, isStudentParent, presenter);
        // The adapter starts empty and is filled only through showTransactions. It gets this
        // fragment as its listener and shares the presenter.
        recyclerUnpaid.setAdapter(adapter);
        recyclerUnpaid.setLayoutManager(new LinearLayoutManager(getContext()));

        // Nested scroll listener
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The subtraction is zero exactly when the scroll view's visible bottom meets the
            // RecyclerView's bottom. For example, a bottom of 2400 with a height of 1600 and a
            // scrollY of 800 gives 0, so the next page is requested.
            if (nestedScrollView.findViewById(R.id.rv_unpaid_upcoming).getBottom()
                    - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()) == 0) {
                // The listener fires on every scroll change, so this guard stops duplicate page
                // requests while one is in flight or after the last page. clear=false appends the
                // page instead of replacing the list.
                if (!presenter.isLoading() && presenter.hasMore()) {
                    fetchFees(startDate, endDate, false);
                }
            }
        });

        // With nested scrolling off, the RecyclerView lets the NestedScrollView do all the
        // scrolling, which is why paging watches the scroll view's offset and not the
        // RecyclerView's.
        ViewCompat.setNestedScrollingEnabled(recyclerUnpaid, false);

        // Filter and Details sheet
        setupFilterSheet();
        setupDetailsSheet();

        // Swipe to refresh handling
        swipe_refresh_layout.setOnRefreshListener(() -> {
            // The spinner stops at once, and refreshData(true) also asks for the unfiltered
            // summary before reloading the list.
            swipe_refresh_layout.setRefreshing(false);
            refreshData(true);
        });

        listener.loadInitialData();
        // Cancels any timer left from an earlier setUp so that its pending search cannot fire. A
        // fresh timer is always ready for onQueryTextChange to cancel.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new Timer();
    }

    /**
     * Always ends with a first-page reload with no dates. When No Filter is already checked,
     * setChecked(true) would not change the check and so would not fire the group listener, so the
     * fetch is made directly. Otherwise, checking it lets the listener clear the dates and fetch.
     * update=true also requests the summary with no dates.
     */
    public void refreshData(boolean update) {

        if (update) {
            presenter.fetchSummary(null, null, presenter.getStoredTutorId());
        }

        if (noFilterRadio.isChecked()) {
            startDate = null;
            endDate = null;
            fetchFees(null, null, true);
        } else {
            noFilterRadio.setChecked(true);
        }
        // Together with refreshAdapter, this leaves selection mode, mirroring
        // onSelectionModeChanged(false).
        listener.setLoading(false);
        refreshAdapter();
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Acts only while the search view is collapsed, so taps on an already expanded search do
        // nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    /**
     * This must run before refreshData or loadData, which use noFilterRadio assigned here.
     */
    private void setupFilterSheet() {
        filterSheet = new BottomSheetDialog(getContext());
        View bottomSheet = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_4_radio_buttons, null);

        // View Mapping
        TextView tvHeader = bottomSheet.findViewById(R.id.tv_header);

        // Index i of viewIds gets the title at index i of filterTitles, so the two arrays must
        // stay in the same order.
        int[] viewIds = {R.id.radio_btn_zero, R.id.radio_btn_one, R.id.radio_btn_two, R.id.radio_btn_three};
        String[] filterTitles = {"No Filter", "Last 7 days", "Last 14 days", "Custom Date"};

        RadioGroup radioGroup = bottomSheet.findViewById(R.id.radio_group);
        noFilterRadio = bottomSheet.findViewById(viewIds[0]);
        RadioButton sevenDaysRadio = bottomSheet.findViewById(viewIds[1]);
        RadioButton fourteenDaysRadio = bottomSheet.findViewById(viewIds[2]);
        RadioButton customDateRadio = bottomSheet.findViewById(viewIds[3]);
        TextView tvCancel = bottomSheet.findViewById(R.id.tv_cancel);

        // Text styling
        tvHeader.setText("Filter");
        noFilterRadio.setText(filterTitles[0]);
        sevenDaysRadio.setText(filterTitles[1]);
        fourteenDaysRadio.setText(filterTitles[2]);
        customDateRadio.setText(filterTitles[3]);

        // Selection logic
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_btn_zero:
                    startDate = null;
                    endDate = null;
                    fetchFees(startDate, endDate, true);
                    break;
                case R.id.radio_btn_one:
                    // Calendar.add moves across month and year limits. For example, 3 January
                    // minus 7 days gives 27 December of the year before, and today is the end
                    // date.
                    startCalendar.setTimeInMillis(System.currentTimeMillis());
                    startCalendar.add(Calendar.DAY_OF_YEAR, -7);
                    endCalendar.setTimeInMillis(System.currentTimeMillis());
                    startDate = dateFormat.format(startCalendar.getTime());
                    endDate = dateFormat.format(endCalendar.getTime());
                    fetchFees(startDate, endDate, true);
                    break;
                case R.id.radio_btn_two:
                    startCalendar.setTimeInMillis(System.currentTimeMillis());
                    startCalendar.add(Calendar.DAY_OF_YEAR, -14);
                    endCalendar.setTimeInMillis(System.currentTimeMillis());
                    startDate = dateFormat.format(startCalendar.getTime());
                    endDate = dateFormat.format(endCalendar.getTime());
                    fetchFees(startDate, endDate, true);
                    break;
                default:
                    break;
            }
            filterSheet.dismiss();
        });

        // A click listener is used here rather than the check-change listener, so tapping Custom
        // Date again while it is already checked still opens the pickers.
        customDateRadio.setOnClickListener(view -> {
            showStartDatePicker();
            filterSheet.dismiss();
        });
        tvCancel.setOnClickListener(view -> filterSheet.dismiss());
        filterSheet.setContentView(bottomSheet);
    }

    /**
     * One sheet and one set of view lookups serve every tapped transaction; the bind methods only
     * reset text, visibility and listeners.
     */
    private void setupDetailsSheet() {
        detailsSheet = new BottomSheetDialog(getContext());
        View bottomSheet = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null);

        tvName = bottomSheet.findViewById(R.id.tv_name);
        llEdit = bottomSheet.findViewById(R.id.ll_edit);
        tvInstallment = bottomSheet.findViewById(R.id.tv_installment);
        tvDate = bottomSheet.findViewById(R.id.tv_date);
        tvAmount = bottomSheet.findViewById(R.id.tv_amount);
        tvDueDate = bottomSheet.findViewById(R.id.tv_due_date);
        tvNotes = bottomSheet.findViewById(R.id.tv_notes);
        tvRecordPayment = bottomSheet.findViewById(R.id.tv_record_payment);
        tvSendReminder = bottomSheet.findViewById(R.id.tv_send_reminder);
        tvPayFees = bottomSheet.findViewById(R.id.tv_pay_fees);

        detailsSheet.setContentView(bottomSheet);
    }

    /**
     * Tutor-mode details. The parse of the due date throws ParseException when the string does not
     * match the GMT pattern. onTransactionClicked catches it and shows the sheet anyway.
     */
    private void bindInstalmentDetails(FeeTransaction feeTransaction) throws ParseException {
        // Set details view
        tvName.setText(feeTransaction.getStudent().getName());
        tvInstallment.setText(String.format(Locale.ENGLISH, "%s Installment - %d", feeTransaction.getTransactionName(), feeTransaction.getInstalmentNumber()));
        Date monthDate = gmtDateFormat.parse(feeTransaction.getDueDate());
        // DAY_IN_MILLIS makes the text whole days relative to now, such as "2 days ago" or "in 3
        // days".
        tvDate.setText(DateUtils.getRelativeTimeSpanString(monthDate.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS));
        // Tax here comes from presenter.getTaxPercent(). bindFeeDetails uses the transaction's own tax
        // value instead.
        double finalAmount = CommonUtils.addTax(feeTransaction.getDiscountedAmount(), feeTransaction.getTaxType(), presenter.getTaxPercent());
        // Two decimal places with the rupee symbol in front; for example, 1180.0 shows as the
        // symbol followed by 1180.00.
        tvAmount.setText(String.format(Locale.ENGLISH, "%s%.2f", getString(R.string.rupee_symbol), finalAmount));
        tvDueDate.setText(CommonUtils.reformatDate(feeTransaction.getDueDate(), getString(R.string.date_format_Z_gmt), getString(R.string.date_format_day_month_year_slash)));

        // TextUtils.isEmpty treats null the same as "", so a transaction with no remarks hides the
        // notes line.
        if (!TextUtils.isEmpty(feeTransaction.getRemarks())) {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotes.setText(String.format(Locale.ENGLISH, "%s%s", "Notes: ", feeTransaction.getRemarks()));
        } else {
            tvNotes.setVisibility(View.GONE);
        }

        // Set interactions
        llEdit.setOnClickListener(view -> {
            // Edit installment
            FeeRecord feeRecord = new FeeRecord();
            // Only the id is set on the FeeRecord before it goes to the installments screen.
            feeRecord.setId(feeTransaction.getUserFeeId());
            Intent intent = new Intent(getActivity(), PaymentsInstallmentsActivity.class);
            intent.putExtra("param_fee_record", feeRecord);
            // Request code 13222 must match the edit branch in onActivityResult.
            startActivityForResult(intent, 13222);
            detailsSheet.dismiss();
        });

        tvRecordPayment.setOnClickListener(view -> {
            // Record payment
            if (feeTransaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
                Intent i = new Intent(getActivity(), RecordPaymentActivity.class);
                i.putExtra("param_fee_transaction", feeTransaction);
                startActivityForResult(i, 4521);
            } else {
                showInfo("Make Instalment active first !!");
            }

            detailsSheet.dismiss();
        });

        tvSendReminder.setOnClickListener(view -> {
            // Send reminder
            if (feeTransaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
                // Sends the reminder request for this transaction through the presenter, passing
                // the fee record id, the transaction id and the stored tutor id.
                presenter.setDate(feeTransaction.getUserFeeId(), feeTransaction.getId(), presenter.getStoredTutorId());
            } else {
                showInfo("Make Instalment active first !!");
            }
            detailsSheet.dismiss();
        });

        // Student/parent payment is not offered in tutor mode.
        tvPayFees.setVisibility(View.GONE);
    }

    /**
     * Student/parent details: the relative date, edit, record and reminder actions are hidden and
     * only Pay Fees is shown. Tax uses the transaction's own tax value.
     */
    private void bindFeeDetails(FeeTransaction feeTransaction) {
        // Set details view
        tvName.setText(feeTransaction.getTransactionName());
        tvInstallment.setText(String.format(Locale.ENGLISH, "Installment - %d", feeTransaction.getInstalmentNumber()));
        tvDate.setVisibility(View.GONE);
        double finalAmount = CommonUtils.addTax(feeTransaction.getDiscountedAmount(), feeTransaction.getTaxType(), feeTransaction.getTaxValue());
        tvAmount.setText(String.format(Locale.ENGLISH, "%s%.2f", getString(R.string.rupee_symbol), finalAmount));
        tvDueDate.setText(CommonUtils.reformatDate(feeTransaction.getDueDate(), getString(R.string.date_format_Z_gmt), getString(R.string.date_format_day_month_year_slash)));

        if (!TextUtils.isEmpty(feeTransaction.getRemarks())) {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotes.setText(String.format(Locale.ENGLISH, "%s%s", "Notes: ", feeTransaction.getRemarks()));
        } else {
            tvNotes.setVisibility(View.GONE);
        }

        // Set interactions
        llEdit.setVisibility(View.GONE);
        tvRecordPayment.setVisibility(View.GONE);
        tvSendReminder.setVisibility(View.GONE);
        tvPayFees.setVisibility(View.VISIBLE);
        tvPayFees.setOnClickListener(view -> {
            if (feeTransaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
                Intent i = new Intent(getActivity(), PayFeeActivity.class);
                // PayFeeActivity takes a list, so the single transaction is wrapped in a
                // one-element list under PARAM_TRANSACTIONS.
                ArrayList<FeeTransaction> feeTransactions = new ArrayList<>();
                feeTransactions.add(feeTransaction);
                i.putParcelableArrayListExtra("PARAM_TRANSACTIONS", feeTransactions);
                startActivityForResult(i, 776);
            } else {
                showInfo("You can pay fees for active instalments only !!");
            }
            detailsSheet.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13222) {
            // Fee edit REQUEST CODE
            if (resultCode == Activity.RESULT_OK) {
                refreshData(true);
            }
        } else if (requestCode == 4521) {
            // Record API(s) REQUEST CODE
            if (resultCode == Activity.RESULT_OK) {
                refreshData(true);
            }
        } else if (requestCode == 776) {
            // Online Method API(s) REQUEST CODE
            if (resultCode == Activity.RESULT_OK) {
                ((PaymentsActivity) getActivity()).refreshAfterPayment();
            }
        }
    }

    @Override
    public void onSelectionModeChanged(boolean selectionEnabled) {
        listener.setLoading(selectionEnabled);
    }

    public void dismissDetails() {
        // The sheet exists only after setUp, so calls made before the view is created do nothing.
        if (detailsSheet != null) {
            detailsSheet.dismiss();
        }
    }

    /*
    *
    * Fetch Fee(s) API utility
    * Pass - Start and End date
    * clear - true - New fetch
    *       - false - Pagination
    * */

    private void fetchFees(String startDate, String endDate, boolean clear) {
        // clear=true empties both the presenter's and the adapter's lists before loading page one;
        // false keeps them so the page is appended. The summary is requested again on every call,
        // paging included.
        if (clear) {
            presenter.clearTransactions();
            adapter.clearTransactions();
        }
        // Fetch summary
        presenter.fetchSummary(startDate, endDate, presenter.getStoredTutorId());
        // Fetch transactions
        presenter.fetchTransactions(startDate, endDate, presenter.getStoredTutorId());
    }

    private void showStartDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setHeader("Start Date");
        Calendar today = Calendar.getInstance();
        datePickerDialogFragment.setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        // Any start date from the epoch up to now can be chosen, and the picker opens on today.
        datePickerDialogFragment.setMinDate(0L);
        datePickerDialogFragment.setMaxDate(System.currentTimeMillis());
        datePickerDialogFragment.setListener((year, month, day) -> {
            // Only year, month and day change, so startCalendar keeps its earlier time of day. The
            // filter fields change only after the end picker.
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, month);
            startCalendar.set(Calendar.DATE, day);
            showEndDatePicker();
        });
        datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void showEndDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setHeader("End Date");
        Calendar today = Calendar.getInstance();
        datePickerDialogFragment.setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        // The end picker cannot go earlier than the chosen start or later than now.
        datePickerDialogFragment.setMinDate(startCalendar.getTimeInMillis());
        datePickerDialogFragment.setMaxDate(System.currentTimeMillis());
        datePickerDialogFragment.setListener((year, month, day) -> {
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.DATE, day);
            // The dates change only once the end date is picked.
            startDate = dateFormat.format(startCalendar.getTime());
            endDate = dateFormat.format(endCalendar.getTime());
            //Start the first page
            fetchFees(startDate, endDate, true);
        });
        datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    @OnClick(R.id.tv_filter)
    public void onFilterClicked() {
        // Null before setUp has built the sheet.
        if (filterSheet != null) {
            filterSheet.show();
        }
    }

    @Override
    public void loadData() {
        // Requests the summary with no dates, then checks No Filter. If No Filter is already
        // checked, the group listener does not fire, so only the summary is requested here.
        presenter.fetchSummary(null, null, presenter.getStoredTutorId());
        noFilterRadio.setChecked(true);
        setDataLoaded(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time and not at its first
        // callback.
        if (context instanceof UnpaidFragment.OnFragmentInteractionListener) {
            listener = (UnpaidFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is injected in onCreateView, which may not have run.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        // Drops a pending or queued search refresh so it cannot run after destroy.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // UnpaidView Methods

    @Override
    public void showTransactions(ArrayList<FeeTransaction> feeTransactions) {
        // Pages are appended, so the empty state depends on the adapter's total count. An empty
        // page after 20 rows still shows the list.
        adapter.addTransactions(feeTransactions);
        if (adapter.getItemCount() < 1) {
            tv_no_transactions.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.GONE);
        } else {
            tv_no_transactions.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSummary(UnpaidSummaryModel unpaidSummaryModel) {
            NumberFormat nf = CommonUtils.getCurrencyFormat();
            // The cast drops the fraction before formatting; for example, 1250.75 shows as the
            // currency form of 1250.
            int amount = (int) unpaidSummaryModel.getUnpaidSummary().getAmount();
            tv_total_amount.setText(nf.format(amount));
    }

    // UnpaidUpcomingAdapter Methods

    @Override
    public void onTransactionClicked(FeeTransaction transaction) {
        if (detailsSheet != null) {
            try {
                if (!isStudentParent) {
                    // Setup details view for instalment
                    bindInstalmentDetails(transaction);
                } else {
                    // Setup details view for Student/Parent
                    bindFeeDetails(transaction);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            detailsSheet.show();
        }
    }

    public interface OnFragmentInteractionListener {
        /**
         * Called once at the end of setUp.
         */
        void loadInitialData();

        /**
         * Called with false by refreshData and with the selection state by onSelectionModeChanged.
         */
        void setLoading(boolean isLoading);
    }

    private void setupSearch() {
        // search_plate is the SearchView's own query field container, looked up by id to make its
        // background white.
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        tv_search.setText("Search by course name");
        search_view.setOnSearchClickListener(view -> tv_search.setVisibility(View.GONE));
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            // Returning false lets SearchView do its default collapse after the hint label comes
            // back.
            return false;
        });
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                // Submit is not handled; searching is driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                if (TextUtils.isEmpty(query)) {
                    // Clearing the text drops any pending search and, once the search view has a
                    // non-zero width, clears the query and reloads at once.
                    searchTimer.cancel();
                    handler.removeCallbacksAndMessages(null);
                    if (search_view.getWidth() > 0) {
                        presenter.setSearchQuery(null);
                        refreshData(false);
                    }
                } else {
                    // Each keystroke cancels the previous timer and starts a new one, so typing
                    // "math" quickly searches once, 500 ms after the last key. The timer thread
                    // must not touch views, which is why the work goes through handler.
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(() -> {
                                // The query goes to setSearchQuery, and refreshData then resets
                                // any date filter to No Filter.
                                presenter.setSearchQuery(query);
                                refreshData(false);
                            });
                        }
                    }, 500);
                }
                // Returning true marks the text change as handled.
                return true;
            }
        });
    }
}
