/*
 * Shows the fee instalments passed in the starting intent, lets the user drop instalments, and
 * totals them with tax on the pay button. Tapping pay works out the paise to charge, adding a
 * grossed-up handling fee when the first transaction says the student pays it, and opens Razorpay
 * checkout. The charged and fee amounts are stored in fields at tap time and read back in
 * onPaymentSuccess, which passes the payment id to the presenter. The presenter then calls
 * onFeePaid to finish with RESULT_OK, or onFeeRefreshNeeded to recompute the totals.
 */
package co.valmera.app.ui.student.payfee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONObject;

public class PayFeeActivity extends BaseActivity implements PayFeeAdapter.ItemRemoveListener, PayFeeView,
        PaymentResultListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btn_pay_fee)
    Button btn_pay_fee;

    @BindView(R.id.rv_transactions)
    RecyclerView recyclerTransactions;

    @BindView(R.id.tv_note)
    TextView tv_note;

    @Inject
    PayFeeMvpPresenter<PayFeeView> presenter;

    private PayFeeAdapter adapter;
    /**
     * Same list object the adapter holds, so removals made through the adapter are seen here.
     */
    private ArrayList<FeeTransaction> transactions;

    /**
     * Sum of the tax-inclusive instalment amounts in rupees, rebuilt by calculateTotals.
     */
    private double totalAmount = 0, unusedAmount = 0;
    /**
     * Taken only from the first transaction's payer type in calculateTotals.
     */
    private boolean handlingFeePayableByStudent;
    /**
     * Set on each pay tap: amountInPaise is the full charge, including any handling fee, and
     * handlingFeeInPaise is the fee part alone; onPaymentSuccess relies on both.
     */
    private long amountInPaise = 0, handlingFeeInPaise = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fee);
        // Must run before calculateTotals, which needs the bound views and the injected presenter.
        setupInjection();

        if (getIntent().hasExtra("PARAM_TRANSACTIONS")) {
            this.transactions = getIntent().getParcelableArrayListExtra("PARAM_TRANSACTIONS");
            calculateTotals();
            // Warms up the checkout so the later open on the pay tap is quicker.
            Checkout.preload(getApplicationContext());
            setupRecyclerView();
        } else {
            // Without the extra there is nothing to pay, so the screen closes at once.
            showToast("Error loading data!!");
            finish();
        }
    }

    private void setupInjection()
    {
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupRecyclerView()
    {
        setupToolbar();
        adapter = new PayFeeAdapter(transactions, this,this);
        recyclerTransactions.setAdapter(adapter);
        recyclerTransactions.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerTransactions.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void setupToolbar()
    {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pay fees");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                flag = true;
                break;
            }
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @OnClick(R.id.btn_pay_fee)
    public void onPayFeeClicked() {
        // A zero total only shows a toast and never opens checkout.
        if (this.totalAmount != 0.0d) {
            if (this.handlingFeePayableByStudent) {
                // Example: a total of 1000.00 and a multiplier of 2 give 1000*100/98 =
                // 1020.408..., so amountInPaise is 102041 and handlingFeeInPaise is 102041 -
                // 100000 = 2041.
                double payableAmount = grossUpAmount(totalAmount, presenter.getFeeMultiplier());
                amountInPaise = Math.round(payableAmount * 100);
                handlingFeeInPaise = amountInPaise - Math.round(totalAmount * 100);
                // The fee is already inside amountInPaise, so the second argument is 0 to avoid
                // adding it twice.
                openCheckout(amountInPaise, 0);
            } else {
                handlingFeeInPaise = 0;
                amountInPaise = Math.round(totalAmount * 100);
                openCheckout(amountInPaise, handlingFeeInPaise);
            }
        } else {
            showToast("Invalid Amount!!");
        }
    }

    private void openCheckout(long paise, long handlingFeePaise) {
        Checkout checkout = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("currency", "INR");
            // Razorpay takes the amount in paise; the sum is the whole charge.
            options.put("amount", (paise + handlingFeePaise));
            JSONObject theme = new JSONObject();
            // Formats the integer as "#" followed by six uppercase hex digits.
            theme.put("color", String.format("#%06X", 0x060033));
            options.put("theme", theme);
            JSONObject prefill = new JSONObject();
            prefill.put("email", presenter.getEmail());
            prefill.put("contact", presenter.getPhone());
            options.put("prefill", prefill);
            checkout.setImage(R.mipmap.ic_launcher);
            checkout.setFullScreenDisable(true);
            checkout.open(this, options);
        } catch (Exception e) {
            showToast("Error in payment: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private ArrayList<Integer> getTransactionIds(ArrayList<FeeTransaction> transactions) {
        ArrayList<Integer> transactionIds = new ArrayList<>();
        for (FeeTransaction transaction : transactions) {
            transactionIds.add(transaction.getId());
        }
        return transactionIds;
    }

    @Override
    public void onPaymentSuccess(String s) {
        try {
            // The registered amount has the fee removed, e.g. 102041 - 2041 = 100000, while the
            // fee is sent separately; s is the payment id Razorpay returns.
            presenter.registerPayment(amountInPaise - handlingFeeInPaise, handlingFeeInPaise, presenter.getStudentId(), s, getTransactionIds(transactions));
        } catch (Exception e) {
            Logger.logError("Exception in Razorpay onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            showToast("Payment failed: (" + i + ") " + s);
            // Rebuilds the total, the note visibility and the button text after a failed payment.
            calculateTotals();
        } catch (Exception e) {
            Logger.logError("Exception in Razorpay onPaymentError", e);
        }
    }

    @Override
    public void onFeePaid() {
        showToast("Fee paid successfully !!");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onFeeRefreshNeeded() {
        calculateTotals();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void calculateTotals() {
        // Each instalment goes through the same CommonUtils.addTax call the adapter uses for its
        // rows.
        double totalAmount = 0.0d;
        for (FeeTransaction transaction : transactions) {
            totalAmount += CommonUtils.addTax(transaction.getDiscountedAmount(), transaction.getTaxType(), transaction.getTaxValue());
        }
        this.totalAmount = totalAmount;
        this.unusedAmount = 0.0;

        // Needs at least one transaction, since get(0) throws on an empty list; removeInstallment
        // keeps the list from ever being emptied.
        FeeTransaction transaction = transactions.get(0);
        presenter.setFeeMultiplier(transaction.getHandlingFeePercentage());
        // When the student pays the handling fee, the note is shown and onPayFeeClicked grosses up
        // the charge.
        if (transaction.getHandlingFeePayerType() == AppConstants.HandlingFeePayer.findValueByType(AppConstants.HandlingFeePayer.BY_STUDENT)) {
            this.tv_note.setVisibility(View.VISIBLE);
            this.handlingFeePayableByStudent = true;
        } else {
            this.tv_note.setVisibility(View.GONE);
            this.handlingFeePayableByStudent = false;
        }
        this.btn_pay_fee.setText(String.format(Locale.ENGLISH,"Pay  %s %.2f",getString(R.string.rupee_symbol), this.totalAmount));
    }

    // Raises the amount so that the given percentage taken from it leaves the original amount.
    private double grossUpAmount(double originalAmount, double multiplier) {
        // Example: 1000 with 2 gives 1020.41, and 2% of 1020.41 is 20.41, leaving 1000. A
        // multiplier of 100 or more gives an infinite or negative result.
        return (originalAmount * 100.0) / (100.0 - multiplier);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // After detaching, the presenter's isAttached checks skip its callbacks to this
            // screen.
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void logScreenEvent() {
        // CleverTap is only used when an instance is available, while AppConstants.logEvent always
        // runs.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Fee Payment Made Student");
        }
        AppConstants.logEvent("Fee Payment Made Student");
    }

    @Override
    public void removeInstallment(int position) {
        // Removing the last instalment would leave nothing to pay and break calculateTotals, so
        // the screen closes instead.
        if (transactions.size() < 2) {
            finish();
        } else {
            // The adapter removes the item from the shared list, so calculateTotals sees the
            // shorter list.
            adapter.removeItem(position);
            calculateTotals();
        }
    }
}
