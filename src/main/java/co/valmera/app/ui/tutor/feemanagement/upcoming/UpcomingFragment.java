/*
 * Shows upcoming fee instalments as a paged list under a running total, and lets the user filter
 * them by date range, search by text, refresh, and open a bottom sheet with one instalment's
 * details. Every trigger ends in fetchFeeTransactions or reloadData: pull to refresh, the filter
 * radios, the date pickers, search input and scrolling to the end. These ask the presenter for a
 * summary and a page of transactions. The presenter answers through showSummary and
 * showTransactions, and pages are appended to the adapter. startDate and endDate hold the active
 * range, so later pages are requested for the same range. Whether noFilterRadio is checked decides
 * whether a reload fetches directly or goes through the radio group listener.
 */
package co.valmera.app.ui.tutor.feemanagement.upcoming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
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
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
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
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the adapter's row listener, so list taps and selection
 * changes come back here.
 */
public class UpcomingFragment extends BaseFragment implements UnpaidUpcomingAdapter.OnTransactionActionListener, UpcomingView {

    /**
     * Argument key for the student-or-parent flag, written by newInstance and read in setUp.
     */
    private static final String PARAM_IS_STUD_PAR = "param_is_student_parent";

    /**
     * The flag goes in the argument bundle, not a field, so it survives the system recreating the
     * fragment. setUp reads it back.
     */
    public static UpcomingFragment newInstance(boolean isStudentParent) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_STUD_PAR, isStudentParent);
        UpcomingFragment upcomingFragment = new UpcomingFragment();
        upcomingFragment.setArguments(bundle);
        return upcomingFragment;
    }

    @Inject
    UpcomingPresenter<UpcomingView> presenter;

    @BindView(R.id.tv_total_label)
    TextView tv_total_label;

    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.tv_filter)
    TextView tv_filter;

    @BindView(R.id.tv_no_transactions)
    TextView tv_no_transactions;

    @BindView(R.id.rv_unpaid_upcoming)
    RecyclerView recyclerUpcoming;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.search_layout)
    View searchLayout;

    @BindView(R.id.ll_header)
    View llHeader;

    /**
     * Starts empty and only grows by appended pages; it is emptied only when a fetch starts a new
     * result set.
     */
    private UnpaidUpcomingAdapter adapter;
    /**
     * The host activity, set in onAttach and cleared in onDestroy.
     */
    private OnFragmentInteractionListener listener;

    private BottomSheetDialog filterDialog;
    /**
     * Whether it is checked tells reloadData if a filter is active; checking it when it is
     * unchecked triggers a fetch through the radio group listener.
     */
    private RadioButton noFilterRadio;
    /**
     * Null in both fields means no range; the scroll pager passes these values so each next page
     * matches the current filter.
     */
    private String startDate = null;
    private String endDate = null;

    /**
     * Shared by the preset filters and the custom pickers; the start picker writes startCalendar
     * and the end picker uses it as its minimum date.
     */
    private Calendar endCalendar, startCalendar;
    /**
     * The pattern comes from a string resource; it formats every start and end date sent to the
     * presenter.
     */
    private SimpleDateFormat dateFormat;
    /**
     * A single sheet reused for every row; each bind call overwrites its views and click
     * listeners.
     */
    private BottomSheetDialog detailsDialog;

    /**
     * Picks bindFeeDetails when true and bindInstallmentDetails when false, and is also passed to
     * the adapter.
     */
    private boolean isStudentParent;

    /**
     * The detail sheet's views, looked up once in setupDetailsDialog and reused on every bind.
     */
    private TextView tvName;
    private View llEdit;
    private TextView tvInstallment;
    private TextView tvDate;
    private TextView tvAmount;
    private TextView tvDueDate;
    private TextView tvNotes;
    private TextView tvRecordPayment;
    private TextView tvSendReminder;
    private TextView tvPayFees;

    /**
     * Holds the pending debounced search; each keystroke cancels it and schedules a new one.
     */
    private Timer searchTimer;
    /**
     * Timer tasks run on a background thread, and this handler posts their work back to the thread
     * whose looper it was created on.
     */
    private final Handler handler = new Handler();
    /**
     * Parses due date strings in the GMT pattern.
     */
    private SimpleDateFormat gmtDateFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses attachToRoot false, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_unpaid_upcoming, container, false);
        setupView(view);
        return view;
    }

    /**
     * Views are bound first, then the presenter is injected, then it is attached, all before
     * setUp runs.
     */
    private void setupView(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);

        presenter.attachView(this);

        setUp((ViewGroup) view);
    }

    public ArrayList<FeeTransaction> getSelectedTransactions() {
        // Delegates to the adapter, so it returns whatever rows are selected in selection mode.
        return adapter.getSelectedTransactions();
    }

    public void clearAndRefreshAdapter() {
        // Drops the selection and redraws the rows without removing any data.
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setUp(View view) {
        // Depends on arguments set by newInstance; a fragment created without them has null
        // arguments, and this call throws.
        isStudentParent = getArguments().getBoolean(PARAM_IS_STUD_PAR);

        dateFormat = new SimpleDateFormat(getString(R.string.date_format), Locale.ENGLISH);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        gmtDateFormat = new SimpleDateFormat(getString(R.string.date_format_Z_gmt), Locale.ENGLISH);
        // Fixing the zone to GMT makes parsed due dates the same instants whatever the device's
        // zone.
        gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        setupSearch();

        tv_total_label.setText("Upcoming Payment");
        adapter = new UnpaidUpcomingAdapter(getContext(), new ArrayList<>(), this, false, isStudentParent, presenter);
        recyclerUpcoming.setAdapter(adapter);
        recyclerUpcoming.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener runs on every scroll change. It loads more when the list's bottom edge
        // equals the visible bottom, for example a list bottom of 2400 with height 1800 and
        // scrollY 600 gives 0. isNew is false, so the page is appended.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            //After rv scrolled to bottom
            if (nestedScrollView.findViewById(R.id.rv_unpaid_upcoming).getBottom()
                    - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()) == 0) {
                // The listener fires many times at the bottom, so this stops duplicate requests
                // while one is still running and after the last page.
                if (!presenter.isLoading()) {
                    if (presenter.hasMore()) {
                        fetchFeeTransactions(startDate, endDate, false);
                    }
                }
            }
        });
        // Without nested scrolling the RecyclerView lays out all its rows inside the
        // NestedScrollView and the outer view does the scrolling, so paging watches the outer
        // view.
        ViewCompat.setNestedScrollingEnabled(recyclerUpcoming, false);

        // Must run before reloadData or loadData, which both read noFilterRadio.
        setupFilterDialog();
        setupDetailsDialog();
        swipe_refresh_layout.setOnRefreshListener(() -> {
            // The spinner is hidden at once and is not tied to how long the reload takes.
            swipe_refresh_layout.setRefreshing(false);
            reloadData(true);
        });

        // Cancels a timer left from an earlier run of setUp before a fresh one is made.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new Timer();
    }

    /**
     * Always clears the date filter; hardRefresh also reloads the unfiltered summary first.
     */
    public void reloadData(boolean hardRefresh) {
        if (hardRefresh) {
            presenter.loadFeeSummary(null, null, presenter.getStoredTutorId());
        }

        // RadioGroup only reports a change of checked button, so an already checked No Filter is
        // fetched directly; otherwise checking it makes the group listener do the fetch.
        if (noFilterRadio.isChecked()) {
            startDate = null;
            endDate = null;
            fetchFeeTransactions(null, null, true);
        } else {
            noFilterRadio.setChecked(true);
        }

        // Sends the same call that onSelectionModeChanged uses, with false, to match the selection
        // cleared on the next line.
        listener.setLoading(false);
        clearAndRefreshAdapter();
    }

    @Override
    public void loadData() {
        // The list is fetched only through the radio listener, so it loads here only when No
        // Filter was not already checked.
        presenter.loadFeeSummary(null, null, presenter.getStoredTutorId());
        noFilterRadio.setChecked(true);
        setDataLoaded(true);
    }

    private void setupFilterDialog() {
        filterDialog = new BottomSheetDialog(getContext());
        // Inflated with a null root because the dialog supplies the parent.
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_4_radio_buttons, null);
        TextView tvHeader = view.findViewById(R.id.tv_header);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        // The zero, one, two and three buttons stand for no filter, next 7 days, next 14 days and
        // a custom range.
        noFilterRadio = view.findViewById(R.id.radio_btn_zero);
        RadioButton radioBtn7Days = view.findViewById(R.id.radio_btn_one);
        RadioButton radioBtn14Days = view.findViewById(R.id.radio_btn_two);
        RadioButton radioBtnCustomDays = view.findViewById(R.id.radio_btn_three);

        tvHeader.setText("Filter");
        noFilterRadio.setText("No Filter");
        radioBtn7Days.setText("Next 7 days");
        radioBtn14Days.setText("Next 14 days");
        radioBtnCustomDays.setText("Custom Date");

        // Each preset range runs from now to now plus N days. With N = 7, start is today and end
        // is seven days later, both formatted with dateFormat and fetched as a new result set.
        radioGroup.setOnCheckedChangeListener((radioGroup1, radioButtonId) -> {
            switch (radioButtonId) {
                case R.id.radio_btn_one:
                    startCalendar.setTimeInMillis(System.currentTimeMillis());
                    endCalendar.setTimeInMillis(System.currentTimeMillis());
                    endCalendar.add(Calendar.DAY_OF_YEAR, 7);
                    startDate = dateFormat.format(startCalendar.getTime());
                    endDate = dateFormat.format(endCalendar.getTime());
                    fetchFeeTransactions(startDate, endDate, true);
                    break;
                case R.id.radio_btn_two:
                    startCalendar.setTimeInMillis(System.currentTimeMillis());
                    endCalendar.setTimeInMillis(System.currentTimeMillis());
                    endCalendar.add(Calendar.DAY_OF_YEAR, 14);
                    startDate = dateFormat.format(startCalendar.getTime());
                    endDate = dateFormat.format(endCalendar.getTime());
                    fetchFeeTransactions(startDate, endDate, true);
                    break;
                case R.id.radio_btn_zero:
                    startDate = null;
                    endDate = null;
                    fetchFeeTransactions(startDate, endDate, true);
                    break;
                // The custom button reaches this branch and fetches nothing, because its click
                // listener opens the pickers instead.
                default:
                    break;
            }
            filterDialog.dismiss();
        });

        // A click listener is used here because it also fires when the custom button is already
        // checked, so the range can be chosen again.
        radioBtnCustomDays.setOnClickListener(view1 -> {
            showStartDatePicker();
            filterDialog.dismiss();
        });

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view12 -> filterDialog.dismiss());
        filterDialog.setContentView(view);
    }

    private void setupDetailsDialog() {
        // Built once here, and filled by the bind methods on each row tap.
        detailsDialog = new BottomSheetDialog(getContext());
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null);
        tvName = view.findViewById(R.id.tv_name);
        llEdit = view.findViewById(R.id.ll_edit);
        tvInstallment = view.findViewById(R.id.tv_installment);
        tvDate = view.findViewById(R.id.tv_date);
        tvAmount = view.findViewById(R.id.tv_amount);
        tvDueDate = view.findViewById(R.id.tv_due_date);
        tvNotes = view.findViewById(R.id.tv_notes);
        tvRecordPayment = view.findViewById(R.id.tv_record_payment);
        tvSendReminder = view.findViewById(R.id.tv_send_reminder);
        tvPayFees = view.findViewById(R.id.tv_pay_fees);
        detailsDialog.setContentView(view);
    }

    /**
     * Listeners are reassigned on every bind so they capture the current transaction. A
     * ParseException from the due date leaves the later views holding the previous transaction's
     * values, so the caller does not show the sheet.
     */
    private void bindInstallmentDetails(FeeTransaction transaction) throws ParseException {
        tvName.setText(transaction.getStudent().getName());
        tvInstallment.setText(String.format(Locale.ENGLISH, "%s Installment - %d", transaction.getTransactionName(), transaction.getInstalmentNumber()));
        tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondaryText));
        // Shows the due date relative to now, rounded to whole days; the GMT parse is the step
        // that can throw.
        tvDate.setText(DateUtils.getRelativeTimeSpanString(gmtDateFormat.parse(transaction.getDueDate()).getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS));
        // The tax rate comes from the presenter here, while bindFeeDetails takes it from the
        // transaction.
        double amount = CommonUtils.addTax(transaction.getDiscountedAmount(), transaction.getTaxType(), presenter.getTaxPercent());
        // Prints the rupee symbol followed by the amount with two decimals.
        tvAmount.setText(String.format(Locale.ENGLISH, "%s%.2f", getString(R.string.rupee_symbol), amount));
        // Converts the due date from the GMT pattern to a day/month/year pattern with slashes.
        tvDueDate.setText(CommonUtils.reformatDate(transaction.getDueDate(), getString(R.string.date_format_Z_gmt), getString(R.string.date_format_day_month_year_slash)));

        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotes.setText(String.format(Locale.ENGLISH, "%s%s", "Notes: ", transaction.getRemarks()));
        } else {
            tvNotes.setVisibility(View.GONE);
        }

        llEdit.setOnClickListener(view -> {
            // The FeeRecord carries only the fee record id taken from the transaction.
            FeeRecord feeRecord = new FeeRecord();
            feeRecord.setId(transaction.getUserFeeId());

            Intent intent = new Intent(getActivity(), PaymentsInstallmentsActivity.class);
            intent.putExtra("param_fee_record", feeRecord);
            // onActivityResult matches this request code and reloads on RESULT_OK.
            startActivityForResult(intent, 13222);
            detailsDialog.dismiss();
        });
        tvRecordPayment.setOnClickListener(view -> {
            // Inactive instalments only get a toast; the sheet is dismissed in both cases.
            if(transaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
                Intent intent = new Intent(getActivity(), RecordPaymentActivity.class);
                intent.putExtra("param_fee_transaction", transaction);
                startActivityForResult(intent, 4521);
            } else {
                showToast("Make Instalment active first !!");
            }
            detailsDialog.dismiss();
        });
        tvSendReminder.setOnClickListener(view -> {
            if(transaction.getIsActive() == AppConstants.YesNo.YES.getValue())
                presenter.setCustomDateRange(transaction.getUserFeeId(), transaction.getId(), presenter.getStoredTutorId());
            else {
                showToast("Make Instalment active first !!");
            }
            detailsDialog.dismiss();
        });
        // The pay action is hidden in this sheet; bindFeeDetails shows it.
        tvPayFees.setVisibility(View.GONE);
    }

    /**
     * Used for the student-or-parent view. It uses the transaction's own tax value and cannot
     * throw, since no date is parsed.
     */
    private void bindFeeDetails(FeeTransaction transaction) {
        tvName.setText(transaction.getTransactionName());
        tvInstallment.setText(String.format(Locale.ENGLISH, "Installment - %d", transaction.getInstalmentNumber()));
        // Hides the relative due-date line that bindInstallmentDetails shows.
        tvDate.setVisibility(View.GONE);
        double amount = CommonUtils.addTax(transaction.getDiscountedAmount(), transaction.getTaxType(), transaction.getTaxValue());
        tvAmount.setText(String.format(Locale.ENGLISH, "%s%.2f", getString(R.string.rupee_symbol), amount));
        tvDueDate.setText(CommonUtils.reformatDate(transaction.getDueDate(), getString(R.string.date_format_Z_gmt), getString(R.string.date_format_day_month_year_slash)));
        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotes.setText(String.format(Locale.ENGLISH, "%s%s", "Notes: ", transaction.getRemarks()));
        } else {
            tvNotes.setVisibility(View.GONE);
        }

        // Hides the edit, record and reminder actions and shows only the pay action.
        llEdit.setVisibility(View.GONE);
        tvRecordPayment.setVisibility(View.GONE);
        tvSendReminder.setVisibility(View.GONE);
        tvPayFees.setVisibility(View.VISIBLE);

        tvPayFees.setOnClickListener(view -> {
            if(transaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
                Intent intent = new Intent(getActivity(), PayFeeActivity.class);
                ArrayList<FeeTransaction> transactions = new ArrayList<>();
                transactions.add(transaction);
                // The payment screen takes a list under this key, so the single transaction is
                // wrapped in one.
                intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", transactions);
                startActivityForResult(intent, 776);
            } else {
                showToast("You can pay fees for active instalments only !!");
            }
            detailsDialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13222) {
            if (resultCode == Activity.RESULT_OK) {
                reloadData(true);
            }
        } else if (requestCode == 4521) {
            if(resultCode == Activity.RESULT_OK) {
                reloadData(true);
            }
        } else if (requestCode == 776) {
            if (resultCode == Activity.RESULT_OK) {
                ((PaymentsActivity) getActivity()).refreshAfterPayment();
            }
        }
    }

    public void dismissDetailsDialog() {
        // The dialog is null until setUp has run, so the call does nothing before then.
        if(detailsDialog != null)
            detailsDialog.dismiss();
    }

    /**
     * With isNew true, paging is reset and the list emptied before requesting, so the first page
     * replaces the old rows; with false the next page is appended. The summary is reloaded on
     * every call, including paging.
     */
    private void fetchFeeTransactions(String startDate, String endDate, boolean isNew) {
        if (isNew) {
            presenter.resetPaging();
            adapter.clearTransactions();
        }
        presenter.loadFeeSummary(startDate, endDate, presenter.getStoredTutorId());
        presenter.loadFeeTransactions(startDate, endDate, presenter.getStoredTutorId());
    }

    /**
     * Offers days from today onward, and writes the chosen day into startCalendar while keeping
     * its time of day.
     */
    private void showStartDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setHeader("Start Date");
        Calendar calendar = Calendar.getInstance();
        datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialogFragment.setMinDate(System.currentTimeMillis());
        datePickerDialogFragment.setListener((year, month, dayOfMonth) -> {
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, month);
            startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Opens the end picker only after a start day is picked.
            showEndDatePicker();
        });
        datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void showEndDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setHeader("End Date");
        Calendar calendar = Calendar.getInstance();
        datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the chosen start, so the end cannot fall before it.
        datePickerDialogFragment.setMinDate(startCalendar.getTimeInMillis());
        datePickerDialogFragment.setListener((year, month, dayOfMonth) -> {
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Both dates are formatted only here, once the end day is picked, so the range is
            // applied only when both have been chosen.
            startDate = dateFormat.format(startCalendar.getTime());
            endDate = dateFormat.format(endCalendar.getTime());
            fetchFeeTransactions(startDate, endDate, true);
        });
        datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    @OnClick(R.id.tv_filter)
    public void onFilterClicked() {
        // Guards against a click before setUp has created the dialog.
        if(filterDialog != null)
            filterDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host lacks the listener, since reloadData and onSelectionModeChanged
        // call it without a null check.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaches the presenter so later results are not delivered to the destroyed fragment.
            presenter.detachView();
        }
        listener = null;
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        // A null token removes every pending callback, including a posted search.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onTransactionClicked(FeeTransaction transaction) {
        // A ParseException is only logged, and the sheet is not shown.
        if (detailsDialog != null) {
            try {
                // The flag picks the sheet layout; both fill the same shared views.
                if(!isStudentParent)
                    bindInstallmentDetails(transaction);
                else
                    bindFeeDetails(transaction);
                detailsDialog.show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showTransactions(ArrayList<FeeTransaction> transactions) {
        // Appends rather than replaces; fetchFeeTransactions has already cleared the list when a
        // new set starts.
        adapter.addTransactions(transactions);
        // The count is taken after the append, so an empty later page keeps earlier rows and the
        // header visible.
        if (adapter.getItemCount() < 1) {
            tv_no_transactions.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.GONE);
        }
        else {
            tv_no_transactions.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Tapping the search container expands the SearchView only when it is collapsed and hides
        // the hint label.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    private void setupSearch() {
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        tv_search.setText("Search by course name");

        search_view.setOnSearchClickListener(view -> {
            tv_search.setVisibility(View.GONE);
        });

        // Returning false lets the SearchView run its default close handling after the hint is
        // restored.
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            return false;
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submits are not handled here; filtering happens as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the text cancels the pending search; the width check resets the query
                // only once the view has been laid out.
                if (TextUtils.isEmpty(query)) {
                    searchTimer.cancel();
                    if (search_view.getWidth() > 0) {
                        //Seach string cleared
                        presenter.setSearchQuery(null);
                        reloadData(false);
                    }
                } else {
                    // Each keystroke replaces the timer, which cannot be reused after cancel, so
                    // typing three letters quickly fires one search 500 ms after the last key.
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    searchTimer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(() -> {
                                        presenter.setSearchQuery(query);
                                        reloadData(false);
                                    });
                                }
                            },
                            500
                    );
                }
                // Returning true marks the change as handled.
                return true;
            }
        });
    }

    @Override
    public void onSelectionModeChanged(boolean isInSelectionMode) {
        // Passes the adapter's selection mode on to the host.
        listener.setLoading(isInSelectionMode);
    }

    @Override
    public void showSummary(UpcomingSummaryModel summary) {
        NumberFormat format = CommonUtils.getCurrencyFormat();
        // The cast drops any fraction, so 1499.75 is shown as 1499 in the currency format.
        int amount = (int) summary.getUpcomingSummary().getAmount();
        tv_total_amount.setText(format.format(amount));
    }


    /**
     * Implemented by the host activity and enforced in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void setLoading(boolean selectionModeTriggered);
    }
}
