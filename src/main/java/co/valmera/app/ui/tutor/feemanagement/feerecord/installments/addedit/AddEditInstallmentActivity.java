/*
 * Lets the user create or edit one fee-record instalment (amount, due date, notes, active status)
 * and hands it back to the caller as the activity result. onCreate reads the tax type, tax percent
 * and joining date from the launching intent, plus an optional instalment whose presence switches
 * on edit mode. It then binds views, attaches an amount watcher that recomputes tax and total, and
 * prefills the fields when editing. The date picker reads and writes the shared dueDate calendar.
 * Done validates the input, fills the instalment and returns it with result code 3630 for a new
 * one or 3631 for an edit.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.Calendar;
import java.util.Locale;

public class AddEditInstallmentActivity extends BaseActivity {
    @BindView(R.id.et_fee_amount)
    EditText et_fee_amount;
    @BindView(R.id.tv_tax_amount_heading)
    TextView tv_tax_amount_heading;
    @BindView(R.id.tv_tax_amount)
    TextView tv_tax_amount;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(R.id.spinner_status)
    Spinner spinner_status;

    private AppConstants.TaxType taxType;
    private float taxPercent;
    private String joiningDateString;
    private FeeRecordInstalment instalment;
    private boolean isEditMode;

    private Calendar dueDate;
    private Calendar joiningDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_installment);
        // The tax percent is truncated to int before the check, so a missing extra (default -1) is
        // rejected, and so is a passed value such as -1.5, since (int) -1.5 is -1.
        if (getIntent() == null ||
                getIntent().getSerializableExtra("param_tax_type") == null ||
                (int) getIntent().getFloatExtra("param_tax_amount", -1) == -1 ||
                getIntent().getStringExtra("param_fee_record_doj") == null) {
            showMessage("Error !!");
            finish();
        } else {
            taxType = (AppConstants.TaxType) getIntent().getSerializableExtra("param_tax_type");
            taxPercent = getIntent().getFloatExtra("param_tax_amount", -1);
            joiningDateString = getIntent().getStringExtra("param_fee_record_doj");
            // Edit mode depends only on whether an instalment parcelable was passed; without one,
            // onDoneClicked builds a new instalment.
            if (getIntent().getParcelableExtra("param_instalment") == null) {
                instalment = null;
                isEditMode = false;
            } else {
                instalment = getIntent().getParcelableExtra("param_instalment");
                isEditMode = true;
            }

            // Binding must happen before setupViews, which uses the bound view fields.
            bindViews();
            setupViews();
        }
    }

    private void bindViews() {
        setUnbinder(ButterKnife.bind(this));
    }

    private void setupViews() {
        setupToolbar();
        // New instalments start with a due date of now; in edit mode populateFields replaces it
        // with the stored date.
        dueDate = Calendar.getInstance();
        setupStatusSpinner();
        // joiningDate must be set before the date picker opens, because it becomes the picker's
        // minimum date.
        parseJoiningDate();

        et_fee_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = String.valueOf(s);

                // Clearing the amount resets both figures to "0" but leaves the tax heading as it
                // was.
                if (TextUtils.isEmpty(str)) {
                    tv_tax_amount.setText("0");
                    tv_total_amount.setText("0");
                } else {
                    // Text that is not a number, such as a lone ".", throws here, and the
                    // previously shown tax and total stay on screen.
                    try {
                        double amount = Double.parseDouble(str);
                        updateTaxAndTotal(amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Runs after the watcher is attached, so setting the amount in edit mode also fills in the
        // tax and total.
        populateFields();
    }

    private void setupStatusSpinner() {
        // The spinner lists every InstalmentStatus in declaration order, and populateFields
        // selects an entry by the status's getIndex.
        ArrayAdapter<AppConstants.InstalmentStatus> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                AppConstants.InstalmentStatus.values());
        spinner_status.setAdapter(adapter);
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hideKeyboard();
            }
        });
    }

    private void parseJoiningDate() {
        joiningDate = CommonUtils.parseCalendar(joiningDateString, getString(R.string.date_format_Z_gmt));
    }

    private void populateFields() {
        if (isEditMode) {
            // The amount field holds the discounted amount, which is the same value onDoneClicked
            // writes back.
            et_fee_amount.setText(String.valueOf(instalment.getDiscountedAmount()));
            et_notes.setText(instalment.getRemarks());
            spinner_status.setSelection(AppConstants.InstalmentStatus.findStatusByValue(instalment.getIsActive()).getIndex());
            // Due dates are stored as yyyy-MM-dd, the same pattern used when saving, while the
            // label uses the display pattern in updateDateText.
            dueDate = CommonUtils.parseCalendar(instalment.getDueDate(), "yyyy-MM-dd");
            updateDateText();
        }
    }

    /**
     * Example for FEES_EXCLUDING_TAX: with taxPercent 18 and amount 1000, the tax is 180.00 and
     * the total is 1180.00. For FEES_INCLUDING_TAX and NO_TAX the total equals the amount. Any
     * other tax type leaves the views unchanged.
     */
    private void updateTaxAndTotal(double amount) {
        if (taxType == AppConstants.TaxType.NO_TAX) {
            tv_tax_amount_heading.setText(AppConstants.TaxType.NO_TAX.getName());
            tv_tax_amount.setText("0");
            tv_total_amount.setText(String.format(Locale.ENGLISH, "%.2f", amount));
        } else if (taxType == AppConstants.TaxType.FEES_INCLUDING_TAX) {
            tv_tax_amount_heading.setText(AppConstants.TaxType.FEES_INCLUDING_TAX.getName());
            tv_tax_amount.setText("Taxes included");
            tv_total_amount.setText(String.format(Locale.ENGLISH, "%.2f", amount));
        } else if (taxType == AppConstants.TaxType.FEES_EXCLUDING_TAX) {
            tv_tax_amount_heading.setText(AppConstants.TaxType.FEES_EXCLUDING_TAX.getName());
            double taxAmount = taxPercent * amount / 100;
            tv_tax_amount.setText(String.format(Locale.ENGLISH, "%.2f", taxAmount));
            tv_total_amount.setText(String.format(Locale.ENGLISH, "%.2f", taxAmount + amount));
        }
    }

    @OnClick(R.id.tv_select_date)
    public void onSelectDateTimeClicked() {
        // Focus is cleared and the keyboard hidden first, so the dialog opens without the keyboard
        // showing.
        prepareDatePicker();
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setDate(dueDate.get(Calendar.YEAR), dueDate.get(Calendar.MONTH), dueDate.get(Calendar.DAY_OF_MONTH));
        // Dates before the fee record's joining date cannot be picked.
        fragment.setMinDate(joiningDate.getTimeInMillis());
        fragment.setListener((year, month, dayOfMonth) -> {
            // The listener changes dueDate in place, setting only year, month and day, so the
            // calendar keeps its time of day.
            dueDate.set(Calendar.YEAR, year);
            dueDate.set(Calendar.MONTH, month);
            dueDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateText();
        });

        fragment.show(getSupportFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void updateDateText() {
        tv_select_date.setText(CommonUtils.formatDate(dueDate.getTime(), "dd MMM yyyy"));
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Instalments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void prepareDatePicker() {
        et_notes.clearFocus();
        et_fee_amount.clearFocus();
        hideKeyboard();
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        // Checks run in order (amount, then date), and only the first failure is reported.
        if (TextUtils.isEmpty(et_fee_amount.getText())) {
            showInfo("Enter amount !!");
        } else if (TextUtils.isEmpty(tv_select_date.getText())) {
            showInfo("Select date !!");
        } else {
            double amount;
            // The amount can still fail to parse when the text is not empty, for example "1.2.3".
            try {
                amount = Double.parseDouble(String.valueOf(et_fee_amount.getText()));
            } catch (NumberFormatException e) {
                showInfo("Enter amount !!");
                return;
            }
            // Only a new instalment is created here, with excludeDiscount set; in edit mode the
            // received instance is changed in place.
            if (!isEditMode) {
                instalment = new FeeRecordInstalment();
                instalment.setExcludeDiscount(true);
            }
            instalment.setDiscountedAmount(amount);
            instalment.setDueDate(CommonUtils.formatDate(dueDate.getTime(), "yyyy-MM-dd"));
            // Empty notes clear the remarks to "" when editing; a new instalment's remarks are
            // left unset.
            if (!TextUtils.isEmpty(et_notes.getText())) {
                instalment.setRemarks(String.valueOf(et_notes.getText()));
            } else if (isEditMode) {
                instalment.setRemarks("");
            }
            // ACTIVE maps to 1, and every other status maps to 0.
            if ((AppConstants.InstalmentStatus) spinner_status.getSelectedItem() == AppConstants.InstalmentStatus.ACTIVE) {
                instalment.setIsActive(1);
            } else {
                instalment.setIsActive(0);
            }
            returnResult();
        }
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("param_instalment", instalment);
        if (isEditMode) {
            // The caller's list position is echoed back so it can replace the right item; it
            // defaults to 0 if none was passed.
            intent.putExtra("param_list_pos", getIntent().getIntExtra("param_list_pos", 0));
            setResult(3631, intent);
        } else {
            setResult(3630, intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen without calling setResult, so the caller gets a
        // cancelled result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
