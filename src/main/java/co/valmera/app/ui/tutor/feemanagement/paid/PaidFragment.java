/*
 * Lists paid fee transactions under cash, card and total summary figures. The user can filter by
 * date range, search, page down, and open a details sheet for each transaction. setUp builds the
 * adapter, scroll paging, the two bottom sheets and search. loadData then fetches the undated
 * summary and checks "No Filter", whose radio listener starts the first transaction load. Every
 * load goes through applyFilter, which asks the presenter for a summary and transactions; the
 * presenter answers through showSummary and showTransactions. Swipe refresh, search and a
 * successful return from the installments screen all reload through reloadTransactions.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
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
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PaidFragment extends BaseFragment implements PaidAdapter.OnTransactionClickListener,
        PaidView {

    @Inject
    PaidPresenter<PaidView> presenter;

    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.tv_cash_amount)
    TextView tv_cash_amount;

    @BindView(R.id.tv_card_amount)
    TextView tv_card_amount;

    @BindView(R.id.tv_no_transactions)
    TextView tv_no_transactions;

    @BindView(R.id.rv_paid)
    RecyclerView recyclerPaid;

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
     * Both sheets are built once in setUp and reused on every open.
     */
    private BottomSheetDialog detailsDialog;
    private BottomSheetDialog filterDialog;

    /**
     * Views inside the details sheet; populateDetails refills them before each show.
     */
    private TextView installmentText, paymentModeText, amountText, receiptDateText, notesText,
            downloadReceiptText, viewRecordText;

    /**
     * Kept so loadData and reloadTransactions can select "No Filter" from code.
     */
    private RadioButton noFilterButton;

    /**
     * The active range as strings in the date_format pattern; both null means no date limit.
     * Scroll paging reuses them so that later pages keep the same range.
     */
    private String fromDate = null, toDate = null;
    private PaidAdapter adapter;
    private SimpleDateFormat dateFormat;
    /**
     * Shared by the preset filters and the custom pickers. The start picker writes startCalendar
     * before the end picker reads it as its minimum date.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    private boolean isStudentParent;
    /**
     * Debounces search input. It is replaced after every cancel because a cancelled Timer can no
     * longer schedule tasks.
     */
    private Timer searchTimer;
    /**
     * Created on the fragment's thread so that timer callbacks can post view work back onto it.
     */
    private final Handler handler = new Handler();
    private TextView nameText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paid, container, false);
        initViews(view);
        return view;
    }

    /**
     * The argument key must match the one read in setUp.
     */
    public static PaidFragment newInstance(boolean isStudentParent) {
        PaidFragment fragment = new PaidFragment();
        Bundle args = new Bundle();
        args.putBoolean("param_is_student_parent", isStudentParent);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        // Order matters: views are bound first, then the presenter is injected and attached, then
        // setUp runs, because setUp uses both.
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        // Uses the same key that newInstance writes.
        this.isStudentParent = getArguments().getBoolean("param_is_student_parent");
        // The English locale keeps formatted dates independent of the device language.
        this.dateFormat = new SimpleDateFormat(getString(R.string.date_format), Locale.ENGLISH);
        this.startCalendar = Calendar.getInstance();
        this.endCalendar = Calendar.getInstance();

        setupSearch();

        adapter = new PaidAdapter(getContext(), new ArrayList<FeeTransaction>(), this, isStudentParent);
        recyclerPaid.setAdapter(adapter);
        recyclerPaid.setLayoutManager(new LinearLayoutManager(getContext()));
        // loads the next page once the list is scrolled to its bottom
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // diff is zero only when the recycler's bottom lines up exactly with the bottom of the
            // visible area. For example, a bottom of 2000 with a height of 1200 and a scrollY of
            // 800 gives 0.
            int diff = (nestedScrollView.findViewById(R.id.rv_paid).getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));
            if (diff == 0) {
                // isLoading stops repeated scroll events from requesting the same page twice, and
                // hasMore stops at the last page.
                if (!presenter.isLoading() && presenter.hasMore()) {
                    // Passing false keeps the paging offset, so the next page is appended to the
                    // rows already shown.
                    applyFilter(fromDate, toDate, false);
                }
            }
        });
        // The outer NestedScrollView does all the scrolling, which is what lets the listener above
        // detect the end of the list.
        android.support.v4.view.ViewCompat.setNestedScrollingEnabled(recyclerPaid, false);
        setupFilterDialog();
        setupDetailsDialog();
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once; the reload's progress is not tied to it.
                swipe_refresh_layout.setRefreshing(false);
                reloadTransactions();
            }
        });
        // Cancels any timer left from an earlier setUp before a new one is created.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new Timer();
    }

    @Override
    public void loadData() {
        // Null dates request the summary across all dates.
        presenter.loadSummary(null, null, presenter.getStoredTutorId());
        // If "No Filter" was not already checked, checking it fires the radio listener, which
        // clears the dates and loads the first page.
        noFilterButton.setChecked(true);
        setDataLoaded(true);
    }

    /**
     * Always reloads the undated summary and always ends with "No Filter" selected, so any date
     * filter is dropped. When "No Filter" is already checked, setChecked would fire no change, so
     * the reload is applied directly with a reset offset. Otherwise, checking it lets the radio
     * listener do the reload.
     */
    private void reloadTransactions() {
        presenter.loadSummary(null, null, presenter.getStoredTutorId());
        if (noFilterButton.isChecked()) {
            fromDate = null;
            toDate = null;
            applyFilter(fromDate, toDate, true);
        } else {
            noFilterButton.setChecked(true);
        }
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Expands the search view only if it is collapsed; a tap while it is open does nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    private void setupFilterDialog() {
        filterDialog = new BottomSheetDialog(getContext());
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_4_radio_buttons, null);
        TextView tvHeader = sheetView.findViewById(R.id.tv_header);
        RadioGroup radioGroup = sheetView.findViewById(R.id.radio_group);
        noFilterButton = sheetView.findViewById(R.id.radio_btn_zero);
        RadioButton btn2 = sheetView.findViewById(R.id.radio_btn_one);
        RadioButton btn3 = sheetView.findViewById(R.id.radio_btn_two);
        RadioButton btn4 = sheetView.findViewById(R.id.radio_btn_three);
        TextView tvCancel = sheetView.findViewById(R.id.tv_cancel);

        tvHeader.setText("Filter");
        noFilterButton.setText("No Filter");
        btn2.setText("Last 7 days");
        btn3.setText("Last 14 days");
        btn4.setText("Custom Date");

        // i is the id of the newly checked button. Each preset sets its range from i days back up
        // to now, formats both ends and reloads from the first page.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i) {
                case R.id.radio_btn_zero:
                    fromDate = null;
                    toDate = null;
                    applyFilter(fromDate, toDate, true);
                    break;
                case R.id.radio_btn_one:
                    startCalendar.setTimeInMillis(System.currentTimeMillis());
                    startCalendar.add(Calendar.DAY_OF_YEAR, -7);
                    endCalendar.setTimeInMillis(System.currentTimeMillis());
                    fromDate = dateFormat.format(startCalendar.getTime());
                    toDate = dateFormat.format(endCalendar.getTime());
                    applyFilter(fromDate, toDate, true);
                    break;
                case R.id.radio_btn_two:
                    startCalendar.setTimeInMillis(System.currentTimeMillis());
                    startCalendar.add(Calendar.DAY_OF_YEAR, -14);
                    endCalendar.setTimeInMillis(System.currentTimeMillis());
                    fromDate = dateFormat.format(startCalendar.getTime());
                    toDate = dateFormat.format(endCalendar.getTime());
                    applyFilter(fromDate, toDate, true);
                    break;
                // Custom Date also lands here and only dismisses the sheet; its pickers open from
                // the click listener below.
                default:
            }
            filterDialog.dismiss();
        });

        // A click listener is used so that tapping Custom Date opens the pickers again even when
        // it is already checked. The new range takes effect only when an end date is picked.
        btn4.setOnClickListener(view -> {
            showStartDatePicker();
            filterDialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> filterDialog.dismiss());

        filterDialog.setContentView(sheetView);
    }

    private void setupDetailsDialog() {
        detailsDialog = new BottomSheetDialog(getContext());
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_paid_details, null);

        nameText = sheetView.findViewById(R.id.tv_name);
        installmentText = sheetView.findViewById(R.id.tv_installment);
        paymentModeText = sheetView.findViewById(R.id.tv_payment_mode);
        amountText = sheetView.findViewById(R.id.tv_amount);
        receiptDateText = sheetView.findViewById(R.id.tv_receipt_date);
        notesText = sheetView.findViewById(R.id.tv_notes);
        downloadReceiptText = sheetView.findViewById(R.id.tv_download_receipt);
        viewRecordText = sheetView.findViewById(R.id.tv_view_record);

        detailsDialog.setContentView(sheetView);
    }

    private void populateDetails(final FeeTransaction transaction) {
        if (isStudentParent) {
            nameText.setText(transaction.getTransactionName());

            installmentText.setText(String.format(Locale.ENGLISH, "Installment - %d", transaction.getInstalmentNumber()));
        } else {
            nameText.setText(transaction.getStudent().getName());

            installmentText.setText(String.format(Locale.ENGLISH, "%s Installment - %d", transaction.getTransactionName(), transaction.getInstalmentNumber()));
        }
        // Shows the raw payment mode value after "Paid by".
        paymentModeText.setText(String.format(Locale.ENGLISH, "Paid by %s", transaction.getPaymentMode()));

        double totalAmount = CommonUtils.addTax(transaction.getDiscountedAmount(), transaction.getTaxType(), transaction.getTaxValue());

        amountText.setText(String.format(Locale.ENGLISH, "%s%.2f", getString(R.string.rupee_symbol), totalAmount));
        // The sheet uses a different date pattern from the list row's.
        receiptDateText.setText(CommonUtils.reformatDate(transaction.getReceiptDate(), getString(R.string.date_format_Z_gmt), getString(R.string.date_format_day_month_year_slash)));

        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(String.format(Locale.ENGLISH, "%s%s", "Notes: ", transaction.getRemarks()));
        } else {
            notesText.setVisibility(View.GONE);
        }

        // The listener is replaced on every populate, so it always captures the transaction
        // currently shown.
        downloadReceiptText.setOnClickListener(view -> {
            if (presenter.isTutor()) {
                downloadReceipt(transaction);

            } else {
                downloadReceipt(transaction);
            }
            detailsDialog.dismiss();
        });

        if (isStudentParent) {
            viewRecordText.setVisibility(View.GONE);
        } else {
            viewRecordText.setVisibility(View.VISIBLE);
            // Opens installments for the fee record whose id is the transaction's userFeeId; only
            // the id is set. Request code 13222 is matched in onActivityResult.
            viewRecordText.setOnClickListener(view -> {
                FeeRecord feeRecord = new FeeRecord();
                feeRecord.setId(transaction.getUserFeeId());
                Intent intent = new Intent(getActivity(), PaymentsInstallmentsActivity.class);
                intent.putExtra("param_fee_record", feeRecord);
                startActivityForResult(intent, 13222);
                detailsDialog.dismiss();
            });
        }
    }

    private void downloadReceipt(FeeTransaction transaction) {
        // A null or empty receipt URL shows an error instead of starting a download.
        if (!TextUtils.isEmpty(transaction.getReceiptUrl())) {
            // Without storage permission, this requests it under code 3. onPermissionResult does
            // not start the download after a grant, so the user taps download again.
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(getActivity(), DownloadPaymentReceiptService.class);
                Bundle bundle = new Bundle();
                bundle.putString("param_download_url", transaction.getReceiptUrl());
                // The service receives the URL nested inside a Bundle stored under param_bundle.
                intent.putExtra("param_bundle", bundle);
                getActivity().startService(intent);

                showToast("Receipt is being downloaded!!\nCheck notification");
            } else {
                requestPermissionsSafely(3, presenter.toRequests(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
            }
        } else {
            showError("Receipt not available currently !!");
        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isGranted) {
        // Code 3 matches the request made in downloadReceipt.
        if (requestCode == 3) {
            if (!isGranted) {
                showToast("Storage permission required for downloading receipt !!");
            }
        }
    }

    private void showStartDatePicker() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setHeader("Start Date");
        Calendar calendar = Calendar.getInstance();
        // Opens on today's date and allows any day from epoch 0 up to now.
        datePicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePicker.setMinDate(0);
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setListener((year, month, day) -> {
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, month);
            // Only year, month and day change; the time of day stays whatever startCalendar last
            // held.
            startCalendar.set(Calendar.DATE, day);

            showEndDatePicker();
        });
        datePicker.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void showEndDatePicker() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setHeader("End Date");
        Calendar calendar = Calendar.getInstance();
        datePicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The end date cannot fall before the chosen start day, nor after now.
        datePicker.setMinDate(startCalendar.getTimeInMillis());
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setListener((year, month, day) -> {
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.DATE, day);

            fromDate = dateFormat.format(startCalendar.getTime());
            toDate = dateFormat.format(endCalendar.getTime());

            // The range changes only here, once both dates are chosen.
            applyFilter(fromDate, toDate, true);
        });
        datePicker.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * With resetOffset true, the list and the paging offset are cleared, so the range starts from
     * its first page. The summary is reloaded for the same range either way.
     */
    private void applyFilter(String fromDate, String toDate, boolean resetOffset) {
        if (resetOffset) {
            presenter.resetOffset();
            adapter.clear();
        }
        presenter.loadSummary(fromDate, toDate, presenter.getStoredTutorId());
        presenter.loadTransactions(fromDate, toDate, presenter.getStoredTutorId());
    }

    @OnClick(R.id.tv_filter)
    public void onFilterClicked() {
        // The sheet is null until setUp has run.
        if (filterDialog != null)
            filterDialog.show();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached, the search timer stopped and any posted search removed, so no
        // reload runs after the fragment is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showTransactions(ArrayList<FeeTransaction> transactions) {
        // Appends the page. The empty check counts the whole list, so the message shows only when
        // no page loaded so far had rows.
        adapter.addTransactions(transactions);

        if (adapter.getItemCount() < 1) {
            tv_no_transactions.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.GONE);
        } else {
            tv_no_transactions.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
        }
    }

    private void setupSearch() {
        // Gives the search view's inner query plate a white background.
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        tv_search.setText("Search by course name");
        search_view.setOnSearchClickListener(view -> tv_search.setVisibility(View.GONE));

        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            // Returning false lets SearchView continue its own close handling.
            return false;
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is left to SearchView; searching is driven by text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                if (TextUtils.isEmpty(query)) {
                    searchTimer.cancel();
                    handler.removeCallbacksAndMessages(null);
                    // A cleared query reloads only once the search view has a laid-out width; at
                    // zero width the clear only cancels pending work.
                    if (search_view.getWidth() > 0) {
                        presenter.setSearchQuery(null);
                        reloadTransactions();
                    }
                } else {
                    // waits 500 ms after the last keystroke before searching
                    searchTimer.cancel();
                    // Each keystroke cancels the pending search. Typing "ma" then "mat" within 500
                    // ms runs only the search for "mat".
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread, so the work is posted to
                            // the handler to run on the fragment's thread.
                            handler.post(() -> {
                                presenter.setSearchQuery(query);
                                // Searching also resets the filter to "No Filter" through
                                // reloadTransactions.
                                reloadTransactions();
                            });
                        }
                    }, 500);
                }
                return true;
            }
        });
    }

    @Override
    public void showSummary(PaidSummaryModel summary) {
        NumberFormat formatter = CommonUtils.getCurrencyFormat();
        // Casting to int drops any fraction before currency formatting, so 1234.99 is shown as
        // 1234.
        int totalAmount = (int) summary.getPaidSummary().getTotalAmount();
        int cashAmount = (int) summary.getPaidSummary().getCashAmount();
        int cardAmount = (int) summary.getPaidSummary().getCardAmount();

        tv_total_amount.setText(formatter.format(totalAmount));
        tv_cash_amount.setText(formatter.format(cashAmount));
        tv_card_amount.setText(formatter.format(cardAmount));
    }

    @Override
    public void onTransactionClicked(FeeTransaction transaction) {
        // The sheet exists only after setUp has run.
        if (detailsDialog != null) {
            populateDetails(transaction);
            detailsDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13222 matches the installments screen opened from the details sheet; the list reloads
        // only on RESULT_OK.
        if (requestCode == 13222 && resultCode == Activity.RESULT_OK) {
            reloadTransactions();
        }
    }
}
