/*
 * Runs the screen for creating a fee structure or, when a FeeStructure arrives in the intent extra
 * "param_fee_structure", editing one: name, amount, tax type, number of instalments, auto flag,
 * batches and payment type. The injected presenter supplies the tax percent, either at once in
 * onCreate or later through onTaxAmountAvailable, and the batch list through onBatchesFetched.
 * Batch choice goes through SelectMultiItemActivity with request code 1234. The create button
 * validates the form, builds a fresh FeeStructure and opens StructureInstallmentsActivity with
 * request code 69. When that screen returns RESULT_OK, its structure is passed back to this
 * screen's caller and this screen finishes.
 */
package co.valmera.app.ui.tutor.feemanagement.structure;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class FeeStructureActivity extends BaseActivity implements FeeStructureView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_template_name)
    EditText et_template_name;
    @BindView(R.id.et_fee_amount)
    EditText et_fee_amount;
    @BindView(R.id.ll_tax_option)
    View ll_tax_option;
    @BindView(R.id.tv_tax_option)
    TextView tv_tax_option;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.et_num_installments)
    EditText et_num_installments;
    @BindView(R.id.sw_auto_fee_structure)
    SwitchCompat sw_auto_fee_structure;
    @BindView(R.id.ll_batches)
    View ll_batches;
    @BindView(R.id.tv_batches)
    TextView tv_batches;
    @BindView(R.id.tv_installment_number_label)
    TextView tv_installment_number_label;
    @BindView(R.id.spinner_installment_number)
    Spinner spinner_installment_number;
    @BindView(R.id.btn_create_installments)
    Button btn_create_installments;

    @Inject
    FeeStructurePresenter<FeeStructureView> presenter;

    /**
     * The structure being edited, or null when a new one is being created; its id, its instalments
     * and its auto flag feed buildFeeStructure.
     */
    private FeeStructure feeStructure;

    /**
     * Batches flagged as selected; null until the user picks batches, unless the edited structure
     * had some, and copied into every built structure.
     */
    private ArrayList<BatchBaseModel> selectedBatches;

    /**
     * Full batch list with selection flags; null until the first fetch, then reused so later taps
     * open the selector without fetching again.
     */
    private ArrayList<BatchBaseModel> batches;
    private AppConstants.TaxType taxType;
    /**
     * Null until onTaxAmountAvailable runs; both updateTotalAmount and the create button do
     * nothing while it is null.
     */
    private Float taxPercent;
    private BottomSheetDialog taxOptionsDialog;

    /**
     * Recomputed on every buildFeeStructure call and sent as PARAM_IS_AUTO_CHANGED, so it must be
     * set before the intent is built.
     */
    private boolean autoStructureChanged = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_structure);

        if (getIntent().hasExtra("param_fee_structure")) {
            feeStructure = getIntent().getParcelableExtra("param_fee_structure");
        }

        // Binding and injection must happen before setupViews, which uses the bound views and
        // presenter.getBatchNames.
        setUp();
        setupViews();

        // When getTaxPercent() returns -1, taxPercent stays null until the presenter calls
        // onTaxAmountAvailable; until then the tax option tap and the create button do nothing.
        if (presenter.getTaxPercent() != -1)
            onTaxAmountAvailable();
    }

    private void setUp() {
        // Views are bound first, then the presenter is injected, then this screen is attached as
        // its view, so presenter callbacks find bound fields.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Fee Structure");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like the back button; other items go to the
        // superclass.
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }

    private void setupViews() {
        setupToolbar();
        // The spinner gets its adapter before the edit branch below calls setSelection on it.
        setupInstallmentSpinner();
        if (feeStructure == null) {
            // A new structure starts with no tax, and the payment-type spinner stays hidden until
            // at least one batch is chosen.
            taxType = AppConstants.TaxType.NO_TAX;
            btn_create_installments.setText("Create Instalments");

            tv_batches.setText("Select batches");
            tv_installment_number_label.setVisibility(View.GONE);
            spinner_installment_number.setVisibility(View.GONE);
        } else {
            taxType = AppConstants.TaxType.valueOfTax(feeStructure.getTaxType());
            et_template_name.setText(feeStructure.getName());
            et_fee_amount.setText(String.valueOf(feeStructure.getAmount()));
            // The instalment count comes from the size of the stored list;
            // onCreateInstallmentClicked later compares against that size to decide whether
            // instalments are regenerated.
            et_num_installments.setText(String.valueOf(feeStructure.getInstalments().size()));
            btn_create_installments.setText("View Instalments");

            sw_auto_fee_structure.setChecked(feeStructure.getAutoStructure() == AppConstants.YesNo.YES.getValue());

            selectedBatches = feeStructure.getBatchIds();
            if (selectedBatches == null) {
                tv_batches.setText("Select batches");
                tv_installment_number_label.setVisibility(View.GONE);
                spinner_installment_number.setVisibility(View.GONE);
            } else {
                tv_batches.setText(presenter.getBatchNames(selectedBatches));

                tv_installment_number_label.setVisibility(View.VISIBLE);
                spinner_installment_number.setVisibility(View.VISIBLE);
                // A stored payment type of 1 shows FIRST and any other value shows LAST, matching
                // openInstallmentsScreen, which stores 1 for FIRST and the instalment count
                // otherwise.
                spinner_installment_number.setSelection(feeStructure.getPaymentType() == 1 ? AppConstants.PaymentType.FIRST.getIndex()
                        : AppConstants.PaymentType.LAST.getIndex());
            }
        }

        // Registered after the prefill above, so the initial setText does not run
        // updateTotalAmount.
        et_fee_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalAmount(s.toString());
            }
        });

        et_num_installments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A count above the limit in the string resource is replaced by the limit; that
                // setText runs this watcher again, but the limit is not above itself, so it stops
                // there.
                if (!TextUtils.isEmpty(editable.toString()) && Integer.parseInt(editable.toString()) > Integer.parseInt(getString(R.string.max_fee_installments))) {
                    et_num_installments.setText(getString(R.string.max_fee_installments));
                    showToast("Max installments can be " + getString(R.string.max_fee_installments));
                }
            }
        });
    }

    /**
     * Builds the tax bottom sheet once; both tax labels embed the percent with one decimal, e.g.
     * taxPercent 12.5 gives "label (12.5%)".
     */
    private void createTaxOptionsDialog() {
        taxOptionsDialog = new BottomSheetDialog(this);
        View contentView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_fee_tax, null);

        RadioGroup radio_group_tax_options = contentView.findViewById(R.id.radio_group_tax_options);
        RadioButton radio_btn_no_tax = contentView.findViewById(R.id.radio_btn_no_tax);
        RadioButton radio_btn_fee_excluding_tax = contentView.findViewById(R.id.radio_btn_fee_excluding_tax);
        RadioButton radio_btn_fee_including_tax = contentView.findViewById(R.id.radio_btn_fee_including_tax);

        radio_btn_no_tax.setText(String.format(Locale.ENGLISH, "%s", radio_btn_no_tax.getText()));
        radio_btn_fee_excluding_tax.setText(String.format(Locale.ENGLISH, "%s (%.1f%%)", radio_btn_fee_excluding_tax.getText(), taxPercent));
        radio_btn_fee_including_tax.setText(String.format(Locale.ENGLISH, "%s (%.1f%%)", radio_btn_fee_including_tax.getText(), taxPercent));

        // Choosing an option copies its label into the tax row, stores the tax type, recomputes
        // the total and closes the sheet.
        radio_group_tax_options.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_btn_no_tax:
                    tv_tax_option.setText(radio_btn_no_tax.getText());
                    taxType = AppConstants.TaxType.NO_TAX;
                    break;

                case R.id.radio_btn_fee_excluding_tax:
                    tv_tax_option.setText(radio_btn_fee_excluding_tax.getText());
                    taxType = AppConstants.TaxType.FEES_EXCLUDING_TAX;
                    break;

                case R.id.radio_btn_fee_including_tax:
                    tv_tax_option.setText(radio_btn_fee_including_tax.getText());
                    taxType = AppConstants.TaxType.FEES_INCLUDING_TAX;
                    break;
            }

            updateTotalAmount(et_fee_amount.getText().toString());

            taxOptionsDialog.dismiss();
        });

        // The listener above is already registered, so this setChecked fires it; that is how
        // tv_tax_option gets its first label and the total its first value.
        if (taxType == AppConstants.TaxType.NO_TAX)
            radio_btn_no_tax.setChecked(true);
        else if (taxType == AppConstants.TaxType.FEES_EXCLUDING_TAX)
            radio_btn_fee_excluding_tax.setChecked(true);

        else if (taxType == AppConstants.TaxType.FEES_INCLUDING_TAX)
            radio_btn_fee_including_tax.setChecked(true);

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> taxOptionsDialog.dismiss());


        taxOptionsDialog.setContentView(contentView);
    }

    private void setupInstallmentSpinner() {
        // Spinner items are the PaymentType enum constants, so positions line up with
        // PaymentType.getIndex().
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, AppConstants.PaymentType.values());
        spinner_installment_number.setAdapter(spinnerArrayAdapter);
        spinner_installment_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking from the spinner hides any open keyboard.
                hideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                hideKeyboard();
            }
        });
    }

    private void updateTotalAmount(String value) {
        // Needs the tax percent, a tax type and non-empty text; unparsable text returns early and
        // leaves the last shown total.
        if (taxPercent != null && taxType != null && !TextUtils.isEmpty(value)) {
            float previousTotal;
            try {
                previousTotal = Float.valueOf(value);
            } catch (NumberFormatException e) {
                return;
            }
            float totalValue = previousTotal;
            switch (taxType) {
                case NO_TAX:
                    break;

                case FEES_EXCLUDING_TAX:
                    // Adds the tax on top, e.g. 1000 at 18% gives 1000 + 0.18 × 1000 = 1180.0;
                    // fees including tax and no tax both show the amount unchanged.
                    totalValue += (taxPercent / 100) * previousTotal;
                    break;

                default:
                    break;
            }

            tv_total_amount.setText(String.valueOf(totalValue));
        }
    }

    @OnClick(R.id.ll_tax_option)
    public void onTaxOptionClicked() {
        // Null until onTaxAmountAvailable has run, so a tap before then is ignored.
        if (taxOptionsDialog != null)
            taxOptionsDialog.show();
    }

    @OnClick(R.id.ll_batches)
    public void onBatchesListClicked() {
        // The first tap asks the presenter to load batches, which later reaches onBatchesFetched;
        // later taps reopen the selector with the cached list and its flags.
        if (batches == null) {
            presenter.loadBatches(presenter.getStoredTutorId());
        } else {
            startActivityForResult(new Intent(this, SelectMultiItemActivity.class)
                    .putParcelableArrayListExtra("param_selectable_list", batches), 1234);
        }
    }

    @OnClick(R.id.btn_create_installments)
    public void onCreateInstallmentClicked() {
        // An unparsable amount becomes 0, so it fails the "amount < 1" check below.
        float amount;
        try {
            amount = Float.parseFloat(et_fee_amount.getText().toString());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Checks run in order: name present, amount at least 1, instalment count at least 1, then
        // tax data loaded; if tax data is missing nothing happens and no message is shown.
        if (TextUtils.isEmpty(et_template_name.getText().toString())) {
            showToast("Template name needed!!");
        } else if (amount < 1) {
            showToast("Check fee amount!!");
        } else if (TextUtils.isEmpty(et_num_installments.getText().toString()) || Integer.parseInt(et_num_installments.getText().toString()) < 1) {
            showToast("Installments should be more than 0!!");
        } else if (taxType != null && taxPercent != null) {
            // New structures always get generated instalments; an edit with a changed amount
            // (float equality against the stored value) or a changed count asks for confirmation
            // before regenerating; otherwise the stored instalments are reused.
            if (feeStructure == null) {
                openInstallmentsScreen(true);
            } else if (feeStructure.getAmount() != Float.parseFloat(et_fee_amount.getText().toString())
                    || feeStructure.getInstalments().size() != Integer.parseInt(et_num_installments.getText().toString())) {

                final CommonMessageDialog dialog = CommonMessageDialog.newInstance("Cancel", "Create", "Create new instalments?", "You have changed Amount/Number of instalments. Are you sure you want to proceed ?");
                dialog.setListener(new ActionListener() {
                    @Override
                    public void onActionOne() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onActionTwo() {
                        dialog.dismiss();
                        openInstallmentsScreen(true);
                    }
                });
                dialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
            } else {
                openInstallmentsScreen(false);
            }
        }
    }

    private void openInstallmentsScreen(boolean fromUI) {
        String feeStructureName = et_template_name.getText().toString();
        double amount = Double.parseDouble(et_fee_amount.getText().toString());
        // This local shadows the taxType field and holds the enum's int value.
        int taxType = this.taxType.getValue();
        int numInstallments = Integer.parseInt(et_num_installments.getText().toString());
        int autoStructure = sw_auto_fee_structure.isChecked() ? AppConstants.YesNo.YES.getValue() : AppConstants.YesNo.NO.getValue();
        // May be null when no batch was ever chosen, and is then stored as null in the built
        // structure.
        ArrayList<BatchBaseModel> selectedBatches = this.selectedBatches;
        // FIRST stores 1, and LAST stores the instalment count, e.g. 6 instalments with LAST gives
        // 6.
        Integer paymentType = (AppConstants.PaymentType) spinner_installment_number.getSelectedItem() == AppConstants.PaymentType.FIRST ? 1
                : Integer.parseInt(et_num_installments.getText().toString());

        FeeStructure feeStructure = buildFeeStructure(feeStructureName, amount, taxType, numInstallments, autoStructure, selectedBatches, paymentType, fromUI);

        // PARAM_IS_UPDATING is true in edit mode; request code 69 is matched in onActivityResult.
        startActivityForResult(new Intent(this, StructureInstallmentsActivity.class)
                .putExtra("PARAM_TAX_VALUE", taxPercent)
                .putExtra("PARAM_IS_UPDATING", this.feeStructure != null)
                .putExtra("PARAM_IS_AUTO_CHANGED", autoStructureChanged)
                .putExtra("param_fee_structure", feeStructure), 69);
    }

    /**
     * Always returns a new object; in edit mode it keeps the stored id, and fromUI chooses between
     * regenerated and stored instalments.
     */
    private FeeStructure buildFeeStructure(String feeStructureName, double amount, int taxType, int numInstallments, int autoStructure, ArrayList<BatchBaseModel> selectedBatches, Integer paymentType, boolean fromUI) {
        FeeStructure feeStructure = new FeeStructure();
        if (this.feeStructure != null) {
            feeStructure.setId(this.feeStructure.getId());
            if (fromUI) {
                feeStructure.setInstalments(buildInstalments(numInstallments, amount));
            } else {
                feeStructure.setInstalments(this.feeStructure.getInstalments());
            }

            // True only when the switch differs from the stored auto flag.
            autoStructureChanged = this.feeStructure.getAutoStructure() != autoStructure;
        } else {
            autoStructureChanged = false;
            feeStructure.setInstalments(buildInstalments(numInstallments, amount));
        }

        feeStructure.setName(feeStructureName);
        feeStructure.setAmount(amount);
        feeStructure.setTaxType(taxType);
        feeStructure.setAutoStructure(autoStructure);
        feeStructure.setBatchIds(selectedBatches);
        feeStructure.setPaymentType(paymentType);

        return feeStructure;
    }

    /**
     * Validation guarantees numInstallments is at least 1, so the division and the modulo below
     * never divide by zero.
     */
    private ArrayList<StructureInstalment> buildInstalments(int numInstallments, double amount) {
        ArrayList<StructureInstalment> instalmentList = new ArrayList<>();
        // Example: amount 1000 in 3 instalments gives remainder 1, so the first instalment is 333
        // + 1 = 334 and the others are 333, summing to 1000.
        int remainingAmount = (int) (amount % numInstallments);
        for (int i = 0; i < numInstallments; i++) {
            StructureInstalment instalment = new StructureInstalment();
            if (i == 0) {
                // The first instalment also carries the remainder and is due on the date of
                // joining, with trigger value 0.
                instalment.setAmount((int) (amount / numInstallments) + remainingAmount);
                instalment.setTrigger(AppConstants.InstalmentTrigger.DATE_OF_JOINING.getValue());
                instalment.setTriggerValue(0);
            } else {
                instalment.setAmount((int) (amount / numInstallments));
                instalment.setTrigger(AppConstants.InstalmentTrigger.NUMBER_OF_MONTHS_AFTER_DOJ.getValue());
                // The i-th instalment is due i months after the date of joining, e.g. the third
                // one (i = 2) after 2 months.
                instalment.setTriggerValue(i);
            }

            instalmentList.add(instalment);
        }

        return instalmentList;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK the edited structure is handed back to this screen's caller and this screen
        // closes; any other result leaves the form open.
        if (requestCode == 69) {// from open installments screen
            if (resultCode == RESULT_OK) {
                FeeStructure feeStructure = data.getParcelableExtra("param_fee_structure");
                setResult(RESULT_OK, new Intent().putExtra("param_fee_structure", feeStructure));
                finish();
            }
        } else if (requestCode == 1234) {// from select multiple items screen
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The returned list replaces the cache, so the next selector launch shows
                    // these flags.
                    batches = data.getParcelableArrayListExtra("PARAM_ITEMS");
                    selectedBatches = getSelectedBatches(batches);
                    // An empty selection leaves selectedBatches as an empty list rather than null
                    // and hides the payment-type spinner.
                    if (selectedBatches.size() > 0) {
                        tv_batches.setText(presenter.getBatchNames(selectedBatches));
                        tv_installment_number_label.setVisibility(View.VISIBLE);
                        spinner_installment_number.setVisibility(View.VISIBLE);
                        // Each new non-empty selection resets the payment type to FIRST.
                        spinner_installment_number.setSelection(AppConstants.PaymentType.FIRST.getIndex());
                    } else {
                        showError("Select at least one batch !!");
                        tv_batches.setText("Select batches");
                        tv_installment_number_label.setVisibility(View.GONE);
                        spinner_installment_number.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private ArrayList<BatchBaseModel> getSelectedBatches(ArrayList<BatchBaseModel> batches) {
        ArrayList<BatchBaseModel> selectedBatches = new ArrayList<>();
        for (BatchBaseModel model : batches) {
            if (model.isSelected()) selectedBatches.add(model);
        }

        return selectedBatches;
    }

    private void markSelectedBatches() {
        if (selectedBatches != null) {
            // Flags each fetched batch whose id matches a stored selection, so the selector opens
            // with the earlier choices ticked; the inner break stops at the first match.
            for (BatchBaseModel model : batches)
                for (BatchBaseModel selectedModel : selectedBatches) {
                    if (selectedModel.getBatchId() == model.getBatchId()) {
                        model.setSelected(true);
                        break;
                    }
                }
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is detached before the superclass tears the activity down.
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onTaxAmountAvailable() {
        // Reached from onCreate or from the presenter; the sheet can only be built once the
        // percent exists, because its labels embed it.
        taxPercent = presenter.getTaxPercent();
        createTaxOptionsDialog();
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    @Override
    public void onBatchesFetched(GetBatchesModel.BatchesModel batchesModel) {
        batches = batchesModel.getBatchesList();
        // Marks earlier choices on the fresh list before opening the selector with it.
        markSelectedBatches();
        startActivityForResult(new Intent(this, SelectMultiItemActivity.class)
                .putParcelableArrayListExtra("param_selectable_list", batches), 1234);
    }
}
