/*
 * Screen for recording a payment against one fee instalment, received as the param_fee_transaction
 * intent extra. The user picks a payment mode from a spinner, a receipt date from a picker capped
 * at the current time, notes, and whether to send an SMS and an invoice. These values are stored
 * on the presenter, which sends the request. The total and the mode spinner appear only once the
 * presenter knows the tax percent, either right away in setupContent or later through
 * onTaxAmountAvailable. On success the screen logs analytics events and finishes with RESULT_OK.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.custom.NoDefaultSpinner;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class RecordPaymentActivity extends BaseActivity implements RecordPaymentView {

    @Inject
    RecordPaymentPresenter<RecordPaymentView> presenter;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_due_date)
    TextView tv_due_date;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(R.id.tv_select_payment_mode)
    TextView tv_select_payment_mode;
    @BindView(R.id.spinner_payment_mode)
    NoDefaultSpinner spinner_payment_mode;
    @BindView(R.id.tv_receipt_date)
    TextView tv_receipt_date;
    @BindView(R.id.cb_send_sms_payment_mode)
    CheckBox cb_send_sms_payment_mode;
    @BindView(R.id.cb_send_invoice_receipt)
    CheckBox cb_send_sms_receipt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_payment);
        injectDependencies();
        // Without the extra, the screen shows an error and closes; the presenter has already been
        // attached by this point.
        if (getIntent() != null && getIntent().getParcelableExtra("param_fee_transaction") != null) {
            presenter.setFeeTransaction(getIntent().getParcelableExtra("param_fee_transaction"));
            // The receipt date starts as now; later picks change only its year, month and day.
            presenter.setReceiptDate(Calendar.getInstance());
            setupContent();
        } else {

            showMessage("Error recording payment !!\nTry again.");
            finish();
        }
    }


    private void injectDependencies() {
        // Binding must come before attachView, because the presenter's onAttach can lead to
        // onTaxAmountAvailable, which writes to the bound views.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupContent() {
        setupToolbar();
        // When getTaxPercent() is -1, the fields and payment mode spinner wait for the presenter to call
        // onTaxAmountAvailable.
        if (presenter.getTaxPercent() != -1) {
            onTaxAmountAvailable();
        }
    }


    @Override
    public void onTaxAmountAvailable() {
        populateFields();
        setupPaymentModeSpinner();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void populateFields() {
        tv_total_amount.setText(formatTotalAmount());
        tv_due_date.setText(CommonUtils.reformatDate(presenter.getFeeTransaction().getDueDate(), getString(R.string.date_format_Z_gmt), "dd MMMM yyyy"));
        // Existing remarks prefill the notes. onDoneClicked later sends whatever the field holds,
        // so leaving it untouched sends the remarks again.
        if (!TextUtils.isEmpty(presenter.getFeeTransaction().getRemarks())) {
            et_notes.setText(presenter.getFeeTransaction().getRemarks());
        }
        updateReceiptDateText();
    }

    private void setupPaymentModeSpinner() {
        ArrayList<String> paymentModes = getPaymentModes();
        ArrayAdapter<String> paymentModesArrayAdapter = new ArrayAdapter<>
                (this, android.R.layout.simple_spinner_dropdown_item, paymentModes);
        spinner_payment_mode.setAdapter(paymentModesArrayAdapter);

        spinner_payment_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dismissKeyboard();
                // position indexes the list built by getPaymentModes, and valueOfName maps the
                // shown name back to the enum. In this screen, this listener is the only place the
                // presenter's payment mode gets set.
                presenter.setPaymentMode(AppConstants.PaymentMode.valueOfName(paymentModes.get(position)));
                tv_select_payment_mode.setText(presenter.getPaymentMode().getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The order here is the order shown in the dropdown and the order that position refers to.
     */
    private ArrayList<String> getPaymentModes() {
        ArrayList<String> paymentModes = new ArrayList<>();
        paymentModes.add(AppConstants.PaymentMode.CASH.getName());
        paymentModes.add(AppConstants.PaymentMode.CARD.getName());
        paymentModes.add(AppConstants.PaymentMode.CHEQUE.getName());
        paymentModes.add(AppConstants.PaymentMode.DD.getName());
        paymentModes.add(AppConstants.PaymentMode.OTHERS.getName());
        return paymentModes;
    }

    private void updateReceiptDateText() {
        tv_receipt_date.setText(CommonUtils.formatDate(presenter.getReceiptDate().getTime(), "dd MMMM yyyy"));
    }

    private void dismissKeyboard() {
        et_notes.clearFocus();
        hideKeyboard();
    }

    @OnClick(R.id.tv_receipt_date)
    public void onReceiptDateChangeClicked() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setDate(presenter.getReceiptDate().get(Calendar.YEAR), presenter.getReceiptDate().get(Calendar.MONTH), presenter.getReceiptDate().get(Calendar.DAY_OF_MONTH));
        // The picker's range runs from the epoch up to the current moment.
        datePickerDialogFragment.setMinDate(0);
        datePickerDialogFragment.setMaxDate(System.currentTimeMillis());
        datePickerDialogFragment.setListener((year, monthOfYear, dayOfMonth) -> {
            // The presenter's Calendar is changed in place, since getReceiptDate returns the
            // stored object. The time of day is kept, but only the date reaches the request.
            presenter.getReceiptDate().set(Calendar.YEAR, year);
            presenter.getReceiptDate().set(Calendar.MONTH, monthOfYear);
            presenter.getReceiptDate().set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateReceiptDateText();
        });
        datePickerDialogFragment.show(getSupportFragmentManager(), DatePickerDialogFragment.TAG);
    }

    @OnClick(R.id.tv_select_payment_mode)
    public void onShowSpinnerClicked() {
        // The text view stands in as the spinner's trigger: performClick opens the dropdown.
        spinner_payment_mode.performClick();
    }

    /**
     * The result is for display only; the request never sends an amount. Any tax type other than
     * fees-excluding-tax shows the discounted amount unchanged, with two decimals.
     */
    private String formatTotalAmount() {
        String amount;
        if (presenter.getFeeTransaction().getTaxType() == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue()) {
            // Adds tax on top only for fees that exclude tax. For example, getTaxPercent() 18 on a
            // discounted amount of 1000 gives 1180, shown as the rupee_symbol string followed by
            // 1180.00.
            double totalAmount = (double) ((presenter.getTaxPercent() * presenter.getFeeTransaction().getDiscountedAmount()) / 100.0) + presenter.getFeeTransaction().getDiscountedAmount();
            amount = String.format(Locale.ENGLISH, getString(R.string.rupee_symbol) + "%.2f", totalAmount);
        } else {
            amount = String.format(Locale.ENGLISH, getString(R.string.rupee_symbol) + "%.2f", presenter.getFeeTransaction().getDiscountedAmount());
        }
        return amount;
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        // An empty notes field sends null remarks, which the request body carries as a JSON null.
        if (!TextUtils.isEmpty(et_notes.getText())) {
            presenter.setRemarks(String.valueOf(et_notes.getText()));
        } else {
            presenter.setRemarks(null);
        }
        // The two checkbox states are written onto the fee transaction itself. The presenter reads
        // them both for the request body and for onPaymentRecorded.
        presenter.getFeeTransaction().setSendSMS(cb_send_sms_payment_mode.isChecked());
        presenter.getFeeTransaction().setSendInvoice(cb_send_sms_receipt.isChecked());

        // A stored tutor id of -1 sends no tutor id with the request.
        presenter.recordPayment(presenter.getStoredTutorId());
    }

    @Override
    public void onPaymentRecorded(boolean sendSMS, boolean sendInvoice) {

        // Each outcome logs one SMS event and one invoice event, each through both logEvent
        // overloads.
        if (sendSMS) {
            AppConstants.logEvent("Payment recorded SMS");
            AppConstants.logEvent(RecordPaymentActivity.this, "Payment recorded SMS");
        } else {
            AppConstants.logEvent("Payment recorded Non SMS");
            AppConstants.logEvent(RecordPaymentActivity.this, "Payment recorded Non SMS");
        }

        if (sendInvoice) {
            AppConstants.logEvent("Payment record invoice");
            AppConstants.logEvent(RecordPaymentActivity.this, "Payment record invoice");
        } else {
            AppConstants.logEvent("Payment record non invoice");
            AppConstants.logEvent(RecordPaymentActivity.this, "Payment record non invoice");
        }

        // The calling screen gets RESULT_OK only here. Leaving by back or by the toolbar arrow
        // gives the default canceled result.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because setSupportActionBar has just set the
        // toolbar.
        getSupportActionBar().setTitle("Record Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void logScreenEvent() {
        // The analytics event is pushed only when an instance is available; the plain logEvent
        // runs either way.
        if (CleverTapManager.getInstance().getCleverTapInstance(RecordPaymentActivity.this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(RecordPaymentActivity.this).event.push("Fee Payment Recorded");
        }
        AppConstants.logEvent("Fee Payment Recorded");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value = false;
        // The toolbar's up arrow closes the screen the same way as back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            value = true;
        } else {
            value = super.onOptionsItemSelected(item);
        }
        return value;
    }
}
