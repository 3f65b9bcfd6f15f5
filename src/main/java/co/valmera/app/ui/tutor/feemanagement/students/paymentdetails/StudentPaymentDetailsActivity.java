/*
 * Shows one student's fee totals and transactions, with filtering, receipt download, payment
 * recording and payment reminders. The student arrives as a Parcelable under PARAM_STUDENT;
 * without it the screen shows a toast and closes. The presenter keeps the student, the tax
 * percent, the loading flag and the fetched transactions. The activity starts fetches, and the
 * presenter calls back showSummary and showTransactions. The transaction list is set up in
 * onTaxAmountAvailable, and returning with RESULT_OK from the record-payment or installments
 * screen reloads both totals and list.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.studentpayments.StudentSummary;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.text.NumberFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class StudentPaymentDetailsActivity extends BaseActivity implements StudentPaymentDetailsView {

    @Inject
    StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView> presenter;

    @BindView(R.id.civ_student_dp)
    CircularImageView civ_student_dp;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_outstanding_amount)
    TextView tv_outstanding_amount;
    @BindView(R.id.tv_paid_amount)
    TextView tv_paid_amount;
    @BindView(R.id.rv_transactions)
    RecyclerView rv_transactions;
    @BindView(R.id.tv_no_transactions)
    TextView tv_no_transactions;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Created only in onTaxAmountAvailable; showTransactions needs that to have run first.
     */
    private StudentPaymentDetailsAdapter adapter;
    /**
     * Built once and reused for every opening, so the last chosen filter stays checked between
     * openings.
     */
    private BottomSheetDialog filterDialog;
    /**
     * Kept so that code outside the dialog can reset the filter, and with it trigger an unfiltered
     * fetch.
     */
    private RadioButton noFilterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_payment_details);

        // Must run before the intent is read, because the student is handed to the injected
        // presenter.
        setupInjection();
        // Without an intent or without the extra, the screen reports the error and finishes before
        // any view is set up.
        if (getIntent() != null && getIntent().getParcelableExtra("PARAM_STUDENT") != null) {
            presenter.setStudent(getIntent().getParcelableExtra("PARAM_STUDENT"));
            setupViews();
        } else {
            showToast("Error displaying student payments !!\nTry again.");
            finish();
        }
    }

    private void setupInjection() {
        // Views are bound before the presenter attaches, so any callback it makes finds them
        // ready.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.onAttach(this);
    }

    private void setupViews() {
        setupToolbar();
        // Must come before onTaxAmountAvailable, which checks noFilterButton.
        setupFilterDialog();
        bindStudentHeader();
        // When the tax percent is -1 the transaction list is not set up here. onTaxAmountAvailable
        // is also a view callback the presenter invokes once the tax percent is known.
        if (presenter.getTaxPercent() != -1) {
            onTaxAmountAvailable();
        }
    }

    private void bindStudentHeader() {
        tv_student_name.setText(presenter.getStudent().getName());
        // The image loader receives the name as well as the URL.
        ImageLoaderUtils.loadCircularImage(civ_student_dp, presenter.getStudent().getImageUrl(), presenter.getStudent().getName());
    }

    @Override
    public void onTaxAmountAvailable() {
        // Disables the list's own nested scrolling so that it moves with the surrounding scroll
        // layout.
        ViewCompat.setNestedScrollingEnabled(rv_transactions, false);
        rv_transactions.setHasFixedSize(true);
        rv_transactions.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudentPaymentDetailsAdapter(this, new ArrayList<>(), presenter);
        adapter.setListener(new StudentPaymentDetailsAdapter.OnTransactionClickListener() {
            @Override
            public void onOptionsClicked(FeeTransaction transaction) {
                // Only a transaction marked paid gets the receipt menu; any other isPaid value
                // gets the installment menu.
                if (transaction.getIsPaid() == AppConstants.YesNo.YES.getValue()) {
                    showTransactionOptions(transaction);
                } else {
                    showInstallmentOptions(transaction);
                }
            }

            @Override
            public void onInstalmentClicked(FeeTransaction transaction) {
                // Only the fee record id is filled in, and that bare record is all the
                // installments screen receives. Its result comes back under request 13222.
                FeeRecord feeRecord = new FeeRecord();
                feeRecord.setId(transaction.getUserFeeId());
                Intent intent = new Intent(StudentPaymentDetailsActivity.this, PaymentsInstallmentsActivity.class);
                intent.putExtra("param_fee_record", feeRecord);
                startActivityForResult(intent, 13222);
            }
        });
        rv_transactions.setAdapter(adapter);
        // Only the summary is fetched here; the transaction fetch comes from the filter listener
        // when the next line checks No Filter.
        presenter.fetchStudentSummary(presenter.getStoredTutorId());
        noFilterButton.setChecked(true);
        // The spinner is hidden at once, so the presenter's loading flag alone keeps a pull from
        // starting a reload while one is running.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            swipe_refresh_layout.setRefreshing(false);
            if (!presenter.isLoading()) {
                reloadTransactions();
            }
        });
    }

    /**
     * Refetches the totals and the unfiltered list, and resets the filter. When No Filter is
     * already checked, setChecked would not change state and the listener would not fire, so the
     * fetch is made directly.
     */
    private void reloadTransactions() {
        presenter.fetchStudentSummary(presenter.getStoredTutorId());
        // Checking the button triggers the filter listener, which fetches the transactions
        if (noFilterButton.isChecked()) {
            presenter.fetchTransactions(null, presenter.getStoredTutorId());
        } else {
            noFilterButton.setChecked(true);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was set as the action bar just
        // above.
        getSupportActionBar().setTitle(presenter.getStudent().getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showSummary(StudentSummary studentSummary) {
        NumberFormat numberFormat = CommonUtils.getCurrencyFormat();
        int paidFee = (int) studentSummary.getTotalPaid();
        int unPaidFee = (int) studentSummary.getTotalUnpaid();
        tv_paid_amount.setText(numberFormat.format(paidFee));
        tv_outstanding_amount.setText(numberFormat.format(unPaidFee));
    }

    @Override
    public void showTransactions() {
        adapter.updateTransactions(presenter.getTransactions());
        if (adapter.getItemCount() < 1) {
            tv_no_transactions.setVisibility(View.VISIBLE);
        } else {
            tv_no_transactions.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_filter_type)
    public void onFilterClicked() {
        filterDialog.show();
    }

    private void setupFilterDialog() {
        filterDialog = new BottomSheetDialog(this);
        // Inflated without a parent because it becomes the dialog's content view.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_4_radio_buttons, null);
        TextView tv_header = dialogView.findViewById(R.id.tv_header);
        RadioGroup radio_group = dialogView.findViewById(R.id.radio_group);
        noFilterButton = dialogView.findViewById(R.id.radio_btn_zero);
        RadioButton unpaidRadioButton = dialogView.findViewById(R.id.radio_btn_one);
        RadioButton upcomingRadioButton = dialogView.findViewById(R.id.radio_btn_two);
        RadioButton paidRadioButton = dialogView.findViewById(R.id.radio_btn_three);
        tv_header.setText("Filter");
        noFilterButton.setText("No Filter");
        unpaidRadioButton.setText("Unpaid");
        upcomingRadioButton.setText("Upcoming");
        paidRadioButton.setText("Paid");
        // Each button maps to a fee status passed to fetchTransactions, and null means no status
        // filter. The dismiss also runs when the check is changed from code while the dialog is
        // not showing.
        radio_group.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio_btn_zero:
                    presenter.fetchTransactions(null, presenter.getStoredTutorId());
                    break;
                case R.id.radio_btn_one:
                    presenter.fetchTransactions(AppConstants.FeeStatus.UNPAID.getValue(), presenter.getStoredTutorId());
                    break;
                case R.id.radio_btn_two:
                    presenter.fetchTransactions(AppConstants.FeeStatus.UPCOMING.getValue(), presenter.getStoredTutorId());
                    break;
                case R.id.radio_btn_three:
                    presenter.fetchTransactions(AppConstants.FeeStatus.PAID.getValue(), presenter.getStoredTutorId());
                    break;
            }
            filterDialog.dismiss();
        });
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> filterDialog.dismiss());
        filterDialog.setContentView(dialogView);
    }

    /**
     * Builds a new single-option sheet on every tap.
     */
    private void showTransactionOptions(FeeTransaction transaction) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_1options, null);
        TextView tv_heading = dialogView.findViewById(R.id.tv_heading);
        tv_heading.setText("More options");
        TextView tv_option_1 = dialogView.findViewById(R.id.tv_option_1);
        tv_option_1.setText("Download receipt");
        tv_option_1.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            // A download needs both a receipt URL and storage permission. Without the permission
            // it is requested under code 3, and onPermissionResult reacts only to a refusal.
            if (!TextUtils.isEmpty(transaction.getReceiptUrl())) {
                if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Intent intent = new Intent(StudentPaymentDetailsActivity.this, DownloadPaymentReceiptService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("param_download_url", transaction.getReceiptUrl());
                    // The URL is nested in a Bundle under param_bundle rather than put on the
                    // intent directly.
                    intent.putExtra("param_bundle", bundle);
                    startService(intent);
                    showToast("Receipt is being downloaded!!\nCheck notification");
                } else {
                    requestPermissionsSafely(3,
                            presenter.toRequests(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
                }
            } else {
                showError("Receipt not available currently !!");
            }
        });
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    @Override
    public void onPermissionResult(int requestCode, boolean permissionsGranted) {
        // Only request code 3 is handled here, and only a refusal produces a message.
        if (requestCode == 3 && !permissionsGranted) {
            showToast("Storage permission required for downloading receipt !!");
        }
    }

    /**
     * Both options need an active installment; an inactive one shows the same error for either
     * choice.
     */
    private void showInstallmentOptions(FeeTransaction transaction) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_2options, null);
        TextView tv_heading = dialogView.findViewById(R.id.tv_heading);
        tv_heading.setText("More options");
        TextView tv_option_1 = dialogView.findViewById(R.id.tv_option_1);
        tv_option_1.setText("Record payment");
        TextView tv_option_2 = dialogView.findViewById(R.id.tv_option_2);
        tv_option_2.setText("Send reminder");
        tv_option_1.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            if (transaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
                Intent intent = new Intent(StudentPaymentDetailsActivity.this, RecordPaymentActivity.class);
                intent.putExtra("param_fee_transaction", transaction);
                // Comes back through onActivityResult under request 4521.
                startActivityForResult(intent, 4521);
            } else {
                showError("Make Instalment active first !!");
            }
        });
        tv_option_2.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            if (transaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
                presenter.sendReminder(transaction, presenter.getStoredTutorId());
            } else {
                showError("Make Instalment active first !!");
            }
        });
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4521: payment recorded, 13222: installments edited
        if (requestCode == 4521) {
            if (resultCode == RESULT_OK) {
                reloadTransactions();
            }
        } else if (requestCode == 13222) {
            if (resultCode == RESULT_OK) {
                reloadTransactions();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of deferring to the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        int id = item.getItemId();
        // The toolbar's up arrow closes the activity just like back; every other item goes to the
        // base class.
        if (id == android.R.id.home) {
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base class tears the activity down.
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }
}
