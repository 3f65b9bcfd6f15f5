/*
 * Shows a fee record's totals and its instalment list, and lets the user add, edit, delete and
 * download instalments, then create, update or delete the record. The record arrives as a
 * parcelable extra, and an id of -1 marks it new. Once the presenter has a tax amount, a new
 * record is listed at once, while an existing one is fetched first and showFetchedRecord then
 * builds the list. The presenter holds the instalment list. Add and edit go through
 * AddEditInstallmentActivity with request code 3632, and its result code decides whether to append
 * or replace. Saving requires the instalments to add up to the total.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import java.util.Locale;

import javax.inject.Inject;

public class PaymentsInstallmentsActivity extends BaseActivity implements PaymentsInstallmentsView {

    /**
     * Injected and attached in setupInjection. It holds the fee record, the instalment list, the
     * tax amount and the new-record flag that the other methods read.
     */
    @Inject
    PaymentsInstallmentsPresenter<PaymentsInstallmentsView> presenter;

    @BindView(R.id.tv_fee_record_student_name)
    TextView tv_fee_record_student_name;

    @BindView(R.id.tv_fee_record_total_structure_fee)
    TextView tv_fee_record_total_structure_fee;

    @BindView(R.id.tv_fee_record_total_fee)
    TextView tv_fee_record_total_fee;

    @BindView(R.id.tv_fee_record_discount)
    TextView tv_fee_record_discount;

    @BindView(R.id.tv_fee_record_tax_heading)
    TextView tv_fee_record_tax_heading;

    @BindView(R.id.tv_fee_record_tax_value)
    TextView tv_fee_record_tax_value;

    @BindView(R.id.tv_fee_record_name)
    TextView tv_fee_record_name;

    @BindView(R.id.tv_fee_record_amount_paid)
    TextView tv_fee_record_amount_paid;

    @BindView(R.id.tv_fee_record_discounted_amount)
    TextView tv_fee_record_discounted_amount;

    @BindView(R.id.rv_fee_record_instalments)
    RecyclerView rv_fee_record_instalments;

    /**
     * Created only in setupInstalmentsList, so it stays null until the tax amount is known. The
     * delete handler and onActivityResult call notifyDataSetChanged on it.
     */
    private PaymentsInstallmentsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_installments);
        // Must run before the presenter is used below, because the presenter exists only after
        // injection.
        setupInjection();
        // Without a fee record nothing can be shown, so the screen closes. initViews is skipped,
        // and the list and adapter are never set up.
        if (getIntent() == null || getIntent().getParcelableExtra("param_fee_record") == null) {
            showToast("Error in displaying Fee Record !!");
            finish();
        } else {
            presenter.setFeeRecord((FeeRecord) getIntent().getParcelableExtra("param_fee_record"));
            // An id of -1 marks a record not yet saved. This flag later picks create over update
            // on save and hides the delete menu.
            presenter.setIsNewRecord(presenter.getFeeRecord().getId() == -1);
            initViews();
        }
    }

    private void setupInjection() {
        // Binds the annotated views and click handlers; the returned Unbinder is handed to the
        // base class.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.onAttach(this);
    }

    private void initViews() {
        setupToolbar();
        // Lets an enclosing scrolling parent scroll the list, instead of the RecyclerView handling
        // nested scrolls itself.
        ViewCompat.setNestedScrollingEnabled(rv_fee_record_instalments, false);
        // A tax amount of -1 means the rate is not known yet. In that case the list is built only
        // when onTaxAmountAvailable is later called through the view interface, since the
        // exclusive-tax totals need the rate.
        if (presenter.getTaxAmount() != -1)
            onTaxAmountAvailable();
    }

    @Override
    public void onTaxAmountAvailable() {
        // A new record already carries its instalments. A saved one is reloaded by tutor id and
        // comes back through showFetchedRecord or showFetchError.
        if (presenter.isNewRecord()) {
            setupInstalmentsList();
        } else {
            presenter.fetchFeeRecord(presenter.getStoredTutorId());
        }
    }

    @Override
    public void showFetchedRecord() {
        setupInstalmentsList();
    }

    @Override
    public void showFetchError() {
        showToast("Error displaying Fee Record !!");
        finish();
    }

    private void setupInstalmentsList() {
        // The presenter's instalment list becomes the working list that add, edit and delete
        // change. It is set back on the record only when a save passes the totals check.
        presenter.setInstalments(presenter.getFeeRecord().getInstalments());
        rv_fee_record_instalments.setHasFixedSize(true);
        rv_fee_record_instalments.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the tax type, tax amount and new-record flag along with
        // presenter.getInstalments(). Each later change to that list is followed by
        // notifyDataSetChanged.
        adapter = new PaymentsInstallmentsAdapter(this, presenter.getInstalments(),
                presenter.getFeeRecord().getTaxType(), presenter.getTaxAmount(), presenter.isNewRecord());
        adapter.setListener(new PaymentsInstallmentsAdapter.InstalmentActionListener() {
            @Override
            public void onViewRemarks(String remarks) {
                showRemarks(remarks);
            }

            @Override
            public void onEditInstalment(int pos, FeeRecordInstalment feeRecordInstalment) {
                Intent intent = new Intent(PaymentsInstallmentsActivity.this, AddEditInstallmentActivity.class);
                // The editor receives the tax rate, the tax type as an enum, the instalment, the
                // joining date and the list position. The position comes back with result 3631, so
                // the edited item replaces the one at that index.
                intent.putExtra("param_tax_amount", presenter.getTaxAmount());
                intent.putExtra("param_tax_type", AppConstants.TaxType.valueOfTax(presenter.getFeeRecord().getTaxType()));
                intent.putExtra("param_instalment", feeRecordInstalment);
                intent.putExtra("param_fee_record_doj", presenter.getFeeRecord().getDateOfJoining());
                intent.putExtra("param_list_pos", pos);
                startActivityForResult(intent, 3632);
            }

            @Override
            public void onDeleteInstalment(int pos, FeeRecordInstalment feeRecordInstalment) {
                final CommonMessageDialog dialog =
                        CommonMessageDialog.newInstance("Cancel", "Delete instalment",
                                "Delete instalment?", "Are you sure you want to delete this instalment ?");
                dialog.setListener(new ActionListener() {
                    @Override
                    public void onActionOne() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onActionTwo() {
                        // At least one instalment must remain, so deleting the last one shows an
                        // error and leaves the list unchanged.
                        if (presenter.getInstalments().size() < 2) {
                            dialog.dismiss();
                            showError("Minimum 1 instalment required !!");
                        } else {
                            // pos is the adapter position captured when delete was tapped.
                            presenter.getInstalments().remove(pos);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
            }

            @Override
            public void onDownloadInstalment(int pos, FeeRecordInstalment feeRecordInstalment) {
                // An empty or null receipt URL means there is nothing to download yet.
                if (!TextUtils.isEmpty(feeRecordInstalment.getReceiptUrl())){
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        // download receipt
                        Intent intent = new Intent(PaymentsInstallmentsActivity.this, DownloadPaymentReceiptService.class);
                        // The URL travels inside a nested Bundle under param_bundle, not as a
                        // direct extra on the intent.
                        Bundle bundle = new Bundle();
                        bundle.putString("param_download_url", feeRecordInstalment.getReceiptUrl());
                        intent.putExtra("param_bundle", bundle);
                        startService(intent);

                        showToast("Receipt is being downloaded!!\nCheck notification");

                    } else {
                        // Request code 3 is matched in onPermissionResult. A grant starts nothing
                        // by itself, so the user has to tap download again.
                        requestPermissionsSafely(3, presenter.toRequests(new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE}));
                    }
                }else {
                    showError("Receipt not available currently !!");}
            }
        });
        rv_fee_record_instalments.setAdapter(adapter);
        // The summary fields are filled after the adapter is set, and only once the tax amount is
        // known, which the exclusive-tax total needs.
        bindFeeRecordDetails();
    }

    @Override
    public void onPermissionResult(int reqCode, boolean permissionGranted) {
        // Only a denial for request 3 is reported; grants and other request codes are ignored
        // here.
        if (reqCode == 3 && !permissionGranted){
            showToast("Storage permission required for downloading receipt !!");
        }
    }

    private void bindFeeRecordDetails() {
        FeeRecord feeRecord = presenter.getFeeRecord();
        tv_fee_record_student_name.setText(presenter.getStudentName());
        // The pre-discount fee is rebuilt from its stored parts: a discounted amount of 900.0 and
        // a discount of 100 show 1000.00.
        double totalFee = feeRecord.getDiscountedAmount() + feeRecord.getDiscount();
        tv_fee_record_total_structure_fee.setText(String.format(Locale.ENGLISH,
                getString(R.string.rupee_symbol) + "%.2f", totalFee));
        // The discount is formatted with %d, so getDiscount must stay an integral type. A floating
        // value would make String.format throw IllegalFormatConversionException.
        tv_fee_record_discount.setText(String.format(Locale.ENGLISH,
                getString(R.string.rupee_symbol) + "%d", feeRecord.getDiscount()));
        tv_fee_record_discounted_amount.setText(String.format(Locale.ENGLISH,
                getString(R.string.rupee_symbol) + "%.2f", feeRecord.getDiscountedAmount()));
        tv_fee_record_name.setText(feeRecord.getName());
        tv_fee_record_amount_paid.setText(String.format(Locale.ENGLISH,
                getString(R.string.rupee_symbol) + "%.2f", presenter.getAmountPaid()));

        double discountedAmount = feeRecord.getDiscountedAmount();
        // Each tax type fills the heading, tax value and total differently. A tax type that
        // matches none of the three leaves those views unchanged.
        if (feeRecord.getTaxType() == AppConstants.TaxType.NO_TAX.getValue()) {
            tv_fee_record_tax_heading.setText(AppConstants.TaxType.NO_TAX.getName());
            tv_fee_record_tax_value.setText(getString(R.string.rupee_symbol).concat("0"));
            tv_fee_record_total_fee.setText(String.format(Locale.ENGLISH,
                    getString(R.string.rupee_symbol) + "%.2f", discountedAmount));
        }else if (feeRecord.getTaxType() == AppConstants.TaxType.FEES_INCLUDING_TAX.getValue()){
            tv_fee_record_tax_heading.setText(AppConstants.TaxType.FEES_INCLUDING_TAX.getName());
            tv_fee_record_tax_value.setText("Taxes included");
            tv_fee_record_total_fee.setText(String.format(Locale.ENGLISH,
                    getString(R.string.rupee_symbol) + "%.2f", discountedAmount));
        }else if (feeRecord.getTaxType() == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue()){
            tv_fee_record_tax_heading.setText(AppConstants.TaxType.FEES_EXCLUDING_TAX.getName());
            // The tax amount is used as a percentage of the discounted amount: 1000.00 at 18 gives
            // 180.00 tax and a 1180.00 total.
            double taxAmount = discountedAmount * presenter.getTaxAmount() / 100;
            tv_fee_record_tax_value.setText(String.format(Locale.ENGLISH,
                    getString(R.string.rupee_symbol) + "%.2f", taxAmount));
            tv_fee_record_total_fee.setText(String.format(Locale.ENGLISH,
                    getString(R.string.rupee_symbol) + "%.2f", taxAmount + discountedAmount));
        }
    }

    @OnClick(R.id.tv_fee_record_add_instalment)
    public void onAddInstalmentClicked() {
        // Up to 20 instalments are allowed. The add intent carries no list position, and its
        // result (3630) is appended to the list.
        if (presenter.getInstalments().size() < 20) {
            Intent intent = new Intent(this, AddEditInstallmentActivity.class);
            intent.putExtra("param_tax_amount", presenter.getTaxAmount());
            intent.putExtra("param_fee_record_doj", presenter.getFeeRecord().getDateOfJoining());
            intent.putExtra("param_tax_type", AppConstants.TaxType.valueOfTax(presenter.getFeeRecord().getTaxType()));
            startActivityForResult(intent, 3632);
        } else showError("Instalments max range exceeded !!");
    }

    @OnClick(R.id.b_done)
    public void onSaveClicked() {
        double totalAmount = presenter.getTotalAmount();
        double instalmentsAmount = presenter.getInstalmentsAmount();
        // Instalments must match the total to the paisa before saving. The shown difference is cut
        // to whole rupees: 1000 against 850.75 reports 149.
        if (Math.round(totalAmount * 100) != Math.round(instalmentsAmount * 100)) {
            if (totalAmount > instalmentsAmount)
                showError("Instalments amount is less than the total amount by " +
                        getString(R.string.rupee_symbol) + (int) (totalAmount - instalmentsAmount));
            else showError("Instalments amount is greater than the total amount by " +
                    getString(R.string.rupee_symbol) + (int) (instalmentsAmount - totalAmount));
        } else {
            // The edited list is set on the record only after the totals match. The new-record
            // flag then picks create or update, both keyed by the stored tutor id.
            presenter.getFeeRecord().setInstalments(presenter.getInstalments());
            if (presenter.isNewRecord())
                presenter.createFeeRecord(presenter.getStoredTutorId());
            else presenter.updateFeeRecord(presenter.getStoredTutorId());
        }

    }

    @Override
    public void onRecordCreated() {
        // Reached after a successful create. In this class, the add analytics event is logged only
        // here.
        logFeeRecordAddEvent();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);
        // Only results from the editor launched with 3632 are handled. The else-if pairs with the
        // resultCode test, so any other result code, including a cancel, changes nothing.
        if (reqCode == 3632)
            if (resultCode == 3630) {
                // Result 3630 carries a new instalment, which is appended at the end; a missing
                // extra is ignored.
                FeeRecordInstalment feeRecordInstalment = intent.getParcelableExtra("param_instalment");
                if (feeRecordInstalment != null) {
                    presenter.getInstalments().add(presenter.getInstalments().size(), feeRecordInstalment);
                    adapter.notifyDataSetChanged();
                }
            } else if (resultCode == 3631) {
                // Result 3631 is an edit. The instalment at the returned position (0 if the extra
                // is absent) is removed, and the edited one is inserted at the same index, so the
                // order is kept.
                int pos = intent.getIntExtra("param_list_pos", 0);
                FeeRecordInstalment feeRecordInstalment = intent.getParcelableExtra("param_instalment");
                presenter.getInstalments().remove(pos);
                presenter.getInstalments().add(pos, feeRecordInstalment);
                adapter.notifyDataSetChanged();
            }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A close icon replaces the up arrow; pressing it reaches onOptionsItemSelected as home,
        // which finishes.
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Instalments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Only saved records can be deleted, so a new record gets no menu item.
        if (!presenter.isNewRecord()) {
            menuInflater.inflate(R.menu.menu_single_option, menu);
            MenuItem item = menu.findItem(R.id.option_1);
            item.setIcon(R.drawable.ic_delete);
            // An empty title keeps the item icon-only.
            item.setTitle("");
        }
        return true;
    }

    private void showRemarks(String remarks) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with a null parent, because the bottom sheet supplies its own container through
        // setContentView.
        View view = layoutInflater.inflate(R.layout.layout_bottomsheet_fee_remarks, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_remarks);
        textView.setText(remarks);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Home closes without setting a result, unless refreshRecordList has already set
        // RESULT_OK.
        if (item.getItemId() == android.R.id.home)
            finish();
        // delete the fee record
        else if (item.getItemId() == R.id.option_1)
            showDeleteConfirmation();
        else
            handled = super.onOptionsItemSelected(item);
        return handled;
    }

    /**
     * Confirming asks the presenter to delete. The screen closes only when onRecordDeleted is
     * called, not when the dialog is dismissed.
     */
    private void showDeleteConfirmation() {
        final CommonMessageDialog dialog =
                CommonMessageDialog.newInstance("Cancel", "Delete Record",
                        "Delete Fee Record?", "Are you sure want to delete the fee record ?");
        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                presenter.deleteFeeRecord(presenter.getStoredTutorId());
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    /**
     * The callers reload their lists when this screen returns RESULT_OK.
     */
    @Override
    public void refreshRecordList() {
        // There is no finish here, so the screen stays open, but a later close still reports
        // RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    public void onRecordDeleted() {
        logFeeRecordDeleteEvent();
        setResult(RESULT_OK);
        finish();
    }

    private void logFeeRecordAddEvent() {
        // The CleverTap instance can be null, so the event is pushed there only when one exists.
        // AppConstants.trackEvent records it in every case.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Fee Record Add");
        AppConstants.trackEvent("Fee Record Add");

    }

    private void logFeeRecordDeleteEvent() {
        // Same null guard as for the add event.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Fee Record Delete");
        AppConstants.trackEvent("Fee Record Delete");
    }

    @Override
    protected void onDestroy() {
        // Detaching keeps the presenter from calling back into a destroyed view. The null check
        // covers a destroy before injection.
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

}
