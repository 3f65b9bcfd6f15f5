/*
 * Lets a tutor edit one fee instalment passed in through the intent, then returns it with its list
 * index. onCreate checks all four extras, reads them and binds views. populateViews then fills the
 * amount and trigger fields, builds the trigger bottom sheet and shows tax and total through
 * updateAmounts, which reruns on every amount edit. Picking a trigger in the sheet writes it
 * straight into the held instalment. Save checks the amount and the day/month count, writes them
 * in as well, and sends the instalment back with RESULT_OK and the unchanged index.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.Locale;

public class EditInstallmentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_fee_amount)
    EditText et_fee_amount;
    @BindView(R.id.tv_tax_amount_label)
    TextView tv_tax_amount_label;
    @BindView(R.id.tv_tax_amount)
    TextView tv_tax_amount;
    @BindView(R.id.tv_trigger_date)
    TextView tv_trigger_date;
    @BindView(R.id.et_num_days_months)
    EditText et_num_days_months;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_no_of_days_months)
    TextView tv_no_of_days_months;
    @BindView(R.id.ll_no_of_days_months)
    LinearLayout ll_no_of_days_months;

    /**
     * Instalment read from the intent; the trigger radio listener and saveInstallment both change
     * it in place, and this same object goes back in the result.
     */
    private StructureInstalment installment;
    private BottomSheetDialog triggerDialog;
    /**
     * taxType selects one of the three branches in updateAmounts; index is only echoed back in the
     * result so the caller knows which instalment was edited.
     */
    private int taxType, index;
    /**
     * Tax rate as a percentage, used only when fees exclude tax.
     */
    private float taxValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_installment);

        // All four extras must be present; otherwise the screen shows an error and closes before
        // any view is bound, so nothing below runs.
        if(!getIntent().hasExtra("PARAM_INDEX")||!getIntent().hasExtra("PARAM_INSTALLMENT")
                ||!getIntent().hasExtra("PARAM_TAX_TYPE")||!getIntent().hasExtra("PARAM_TAX_VALUE")){
            showError("Error displaying data!!");
            finish();
            return;
        }

        // The default values can't be reached once the hasExtra check above has passed.
        taxType = getIntent().getIntExtra("PARAM_TAX_TYPE", -1);
        taxValue = getIntent().getFloatExtra("PARAM_TAX_VALUE", 0);
        index = getIntent().getIntExtra("PARAM_INDEX", -1);
        installment = getIntent().getParcelableExtra("PARAM_INSTALLMENT");

        // Views must be bound here, before populateViews touches any of them.
        setupInjection();
        populateViews();
    }

    private void setupInjection() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
    }

    private void setupToolbar(){
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Edit Instalment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Order matters: setupTriggerDialog runs first, and its initial radio selection fires the
     * listener, which for date of joining writes "0" into the day/month field; just below, that
     * field is overwritten with the stored trigger value.
     */
    private void populateViews(){
        setupToolbar();
        setupTriggerDialog();
        // Locale.ENGLISH keeps the decimal point as '.', so Double.parseDouble in the watcher and
        // in saveInstallment can read the text back.
        et_fee_amount.setText(String.format(Locale.ENGLISH, "%.2f", installment.getAmount()));
        et_num_days_months.setText(String.valueOf(installment.getTriggerValue()));
        updateAmounts(installment.getAmount());

        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        et_fee_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or unparseable text leaves the last totals on screen, and other text is
                // parsed as a double.
                if(!TextUtils.isEmpty(editable.toString())) {
                    try {
                        updateAmounts(Double.parseDouble(editable.toString()));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." or "-" keeps the last totals.
                    }
                }
            }
        });
    }

    /**
     * A null amount returns early, and a taxType that matches no branch leaves the views
     * unchanged. When fees exclude tax, the tax is taxValue percent of amount and the total adds
     * the two-decimal tax text back to amount: a rate of 18 and an amount of 1000 give a tax of
     * 180.00 and a total of 1180.00.
     */
    private void updateAmounts(Double amount){
        if(amount == null)
            return;
        if (taxType == AppConstants.TaxType.NO_TAX.getValue()) {
            tv_tax_amount.setText("0");
            tv_total_amount.setText(String.format(Locale.ENGLISH, "%.2f", amount));
            tv_tax_amount_label.setText("Tax Amount");
        } else if (taxType == AppConstants.TaxType.FEES_INCLUDING_TAX.getValue()) {
            tv_tax_amount.setText("Taxes Included");
            tv_total_amount.setText(String.format(Locale.ENGLISH, "%.2f", amount));
            tv_tax_amount_label.setText("Tax Amount (inc.)");
        } else if (taxType == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue()) {
            tv_tax_amount.setText(String.format(Locale.ENGLISH, "%.2f", ((taxValue / 100) * amount)));
            tv_total_amount.setText(String.format(Locale.ENGLISH, "%.2f", amount + Float.valueOf(tv_tax_amount.getText().toString())));
            tv_tax_amount_label.setText("Tax Amount (exc.)");
        }
    }

    /**
     * Builds the bottom sheet once; it is only shown later, by onTriggerDateClicked. Each radio
     * choice updates the trigger label, stores the trigger on the instalment, shows or hides the
     * day/month input and closes the sheet.
     */
    private void setupTriggerDialog() {
        triggerDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_trigger_date, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_trigger_date);
        RadioButton radioBtnDOJ = (RadioButton) view.findViewById(R.id.radio_btn_doj);
        RadioButton radioBtnMonths = (RadioButton) view.findViewById(R.id.radio_btn_doj_months);
        RadioButton radioBtnDays = (RadioButton) view.findViewById(R.id.radio_btn_doj_days);
        radioBtnDOJ.setText(AppConstants.InstalmentTrigger.DATE_OF_JOINING.getName());
        radioBtnMonths.setText(AppConstants.InstalmentTrigger.NUMBER_OF_MONTHS_AFTER_DOJ.getName());
        radioBtnDays.setText(AppConstants.InstalmentTrigger.NUMBER_OF_DAYS_AFTER_DOJ.getName());

        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i) {
                case R.id.radio_btn_doj:
                    tv_trigger_date.setText(radioBtnDOJ.getText());
                    // Date of joining needs no offset, so the count is forced to 0 and its input
                    // is disabled and hidden.
                    installment.setTrigger(AppConstants.InstalmentTrigger.DATE_OF_JOINING.getValue());
                    et_num_days_months.setText("0");
                    et_num_days_months.setEnabled(false);
                    ll_no_of_days_months.setVisibility(View.GONE);
                    tv_no_of_days_months.setVisibility(View.GONE);
                    break;
                case R.id.radio_btn_doj_days:
                    tv_trigger_date.setText(radioBtnDays.getText());
                    installment.setTrigger(AppConstants.InstalmentTrigger.NUMBER_OF_DAYS_AFTER_DOJ.getValue());
                    et_num_days_months.setEnabled(true);
                    ll_no_of_days_months.setVisibility(View.VISIBLE);
                    tv_no_of_days_months.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_btn_doj_months:
                    tv_trigger_date.setText(radioBtnMonths.getText());
                    installment.setTrigger(AppConstants.InstalmentTrigger.NUMBER_OF_MONTHS_AFTER_DOJ.getValue());
                    et_num_days_months.setEnabled(true);
                    ll_no_of_days_months.setVisibility(View.VISIBLE);
                    tv_no_of_days_months.setVisibility(View.VISIBLE);
                    break;
            }
            triggerDialog.dismiss();
        });

        // Preselects the stored trigger. The listener is already attached, so this also fills
        // tv_trigger_date and sets the field's visibility. A trigger that matches none of the
        // three leaves nothing selected.
        if (installment.getTrigger().equals(AppConstants.InstalmentTrigger.DATE_OF_JOINING.getValue()))
            radioBtnDOJ.setChecked(true);
        else if (installment.getTrigger().equals(AppConstants.InstalmentTrigger.NUMBER_OF_MONTHS_AFTER_DOJ.getValue()))
            radioBtnMonths.setChecked(true);
        else if (installment.getTrigger().equals(AppConstants.InstalmentTrigger.NUMBER_OF_DAYS_AFTER_DOJ.getValue()))
            radioBtnDays.setChecked(true);

        ((TextView)view.findViewById(R.id.tv_cancel)).setOnClickListener(view1 -> triggerDialog.dismiss());
        triggerDialog.setContentView(view);
    }

    /**
     * triggerDialog stays null until populateViews has run.
     */
    @OnClick(R.id.ll_trigger_date)
    public void onTriggerDateClicked(){
        if(triggerDialog!=null)
            triggerDialog.show();
    }

    /**
     * Amount text that can't be parsed counts as 0 and so fails the at-least-1 check. The
     * day/month check comes first, so an empty count is reported even when the amount is also bad.
     * Amount and count are written into the instalment only after both checks pass.
     */
    private void saveInstallment(){
        double amount;
        try {
            amount = Double.parseDouble(et_fee_amount.getText().toString());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if(TextUtils.isEmpty(et_num_days_months.getText().toString())){
            showToast("Check No of days/months!!");
            return;
        }else if(amount<1){
            showToast("Check fee amount!!");
            return;
        }

        installment.setAmount(amount);
        installment.setTriggerValue(Integer.parseInt(et_num_days_months.getText().toString()));
        // Returns the edited instalment with the same index the caller passed in.
        setResult(Activity.RESULT_OK, new Intent().putExtra("PARAM_INDEX", index).putExtra("PARAM_INSTALLMENT", installment));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses a one-item menu and retitles its single option as Save.
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        menu.findItem(R.id.option_1).setTitle("Save");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation leaves through onBackPressed without calling setResult; Save goes through
        // saveInstallment.
        if(item.getItemId()==android.R.id.home)
            onBackPressed();
        else if(item.getItemId()==R.id.option_1)
            saveInstallment();
        else
            return super.onOptionsItemSelected(item);

        return true;
    }
}
