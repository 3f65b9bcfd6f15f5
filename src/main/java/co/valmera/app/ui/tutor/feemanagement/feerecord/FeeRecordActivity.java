/*
 * Collects the inputs for a new fee record: students, transaction name, joining date, fee
 * structure, optional discount, GST type and who pays the handling charge. The presenter holds the
 * selection state (students, structures and the joining date Calendar) while the pickers return
 * through onActivityResult. On Done the form is validated and a FeeRecord is built. Its discount
 * is split across the structure's instalments and each due date is worked out from the joining
 * date. The record goes to PaymentsInstallmentsActivity, and an OK result from there finishes this
 * screen with RESULT_OK.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.TripleIntListener;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class FeeRecordActivity extends BaseActivity implements FeeRecordView {

    @BindView(R.id.tv_student_name)
    TextView tv_student_name;

    @BindView(R.id.et_transaction_name)
    EditText et_transaction_name;

    @BindView(R.id.tv_select_date)
    TextView tv_select_date;

    @BindView(R.id.tv_gst_type)
    TextView tv_gst_type;

    @BindView(R.id.tv_gst_label)
    TextView tv_gst_label;

    @BindView(R.id.tv_fee_structure)
    TextView tv_fee_structure;

    @BindView(R.id.et_discount)
    EditText et_discount;

    @BindView(R.id.spinner_handling_charge)
    Spinner spinner_handling_charge;

    @Inject
    FeeRecordPresenter<FeeRecordView> presenter;

    private BottomSheetDialog gstDialog;
    /**
     * GstType value sent with the record; it is replaced by -1 when the selected structure has no
     * tax.
     */
    private int gstType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_record);
        // Views are bound and the presenter is injected and attached here, before setupViews
        // touches either of them.
        injectDependencies();
        setupViews();
    }

    private void injectDependencies() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupViews() {
        setupToolbar();
        setupGstDialog();
        setupHandlingChargeSpinner();
        // The joining date starts as today, but the date label is only filled once a date is
        // picked. Until then Done still asks for a date.
        presenter.setJoiningDate(Calendar.getInstance());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment Record");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupHandlingChargeSpinner() {
        // The spinner items are HandlingFeePayer enum values, and createFeeRecord casts the
        // selected item back to that enum.
        ArrayAdapter chargeByTypeSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, AppConstants.HandlingFeePayer.values());
        spinner_handling_charge.setAdapter(chargeByTypeSpinnerAdapter);
        spinner_handling_charge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                hideKeyboard();
            }

        });
        // The student paying is the default choice.
        spinner_handling_charge.setSelection(AppConstants.HandlingFeePayer.BY_STUDENT.getIndex());
    }

    @OnClick(R.id.ll_select_student)
    public void onSelectStudentClicked() {
        Intent intent = new Intent(this, StudentListActivity.class);
        // The current selection is passed only when non-empty; the picked students come back with
        // request code 5742.
        if (presenter.getSelectedStudents() != null && presenter.getSelectedStudents().size() > 0)
            intent.putParcelableArrayListExtra("param_selected_items", presenter.getSelectedStudents());
        startActivityForResult(intent, 5742);
    }

    @OnClick(R.id.tv_gst_type)
    public void onSelectGstTypeClicked() {
        if (gstDialog != null)
            gstDialog.show();
    }

    @OnClick(R.id.tv_select_date)
    public void onSelectDateClicked() {
        DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
        dialogFragment.setDate(presenter.getJoiningDate().get(Calendar.YEAR),
                presenter.getJoiningDate().get(Calendar.MONTH),
                presenter.getJoiningDate().get(Calendar.DATE));
        dialogFragment.setMinDate(0);
        dialogFragment.setListener(new TripleIntListener() {
            @Override
            public void onTripleInt(int i, int i1, int i2) {
                // These calls change the presenter's own Calendar in place, so setJoiningDate is
                // not needed. The month stays zero-based, matching the Calendar.MONTH value given
                // to setDate.
                presenter.getJoiningDate().set(Calendar.YEAR, i);
                presenter.getJoiningDate().set(Calendar.MONTH, i1);
                presenter.getJoiningDate().set(Calendar.DATE, i2);
                updateDateText();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), DatePickerDialogFragment.TAG);
    }

    //updates the date
    private void updateDateText() {
        tv_select_date.setText(CommonUtils.formatDate(presenter.getJoiningDate().getTime()
                , "dd MMM yyyy"));
    }

    /**
     * Reuses a four-option bottom sheet with only two options visible: zero maps to S_C_GST and
     * one maps to IGST.
     */
    private void setupGstDialog() {
        gstDialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_4_radio_buttons, null);
        TextView tv_header = dialogView.findViewById(R.id.tv_header);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radio_group);
        final RadioButton radioBtnZero = dialogView.findViewById(R.id.radio_btn_zero);
        final RadioButton radioBtnOne = dialogView.findViewById(R.id.radio_btn_one);
        final RadioButton radioBtnTwo = dialogView.findViewById(R.id.radio_btn_two);
        final RadioButton radioBtnThree = dialogView.findViewById(R.id.radio_btn_three);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);

        tv_header.setText("GST Type");
        radioBtnZero.setText(AppConstants.GstType.S_C_GST.getName());
        radioBtnOne.setText(AppConstants.GstType.IGST.getName());

        radioBtnTwo.setVisibility(View.GONE);
        radioBtnThree.setVisibility(View.GONE);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.radio_btn_zero:
                            gstType = AppConstants.GstType.S_C_GST.getValue();
                            break;
                        case R.id.radio_btn_one:
                            gstType = AppConstants.GstType.IGST.getValue();
                            break;
                    }
                    // The label is looked up from the stored value through valueOfGST, so it
                    // always shows the type that will be sent.
                    tv_gst_type.setText(AppConstants.GstType.valueOfGST(gstType).getName());
                    gstDialog.dismiss();
                }
        );

        // Checking this button fires the listener above, so gstType and the label start as S_C_GST
        // before the sheet is ever opened.
        radioBtnZero.setChecked(true);
        tv_cancel.setOnClickListener(view -> gstDialog.dismiss());
        gstDialog.setContentView(dialogView);
    }

    @OnClick(R.id.ll_select_fee_structure)
    public void onSelectFeeStructureClicked() {
        // Structures are fetched only when the presenter holds none. onFeeStructuresFetched opens
        // the picker when they arrive, and later taps reuse the held list.
        if (presenter.getFeeStructures() != null) {
            openFeeStructureSelection();
        } else {
            presenter.fetchFeeStructures(presenter.getStoredTutorId());
        }
    }

    @Override
    public void onFeeStructuresFetched() {
        openFeeStructureSelection();
    }

    private void openFeeStructureSelection() {
        Intent intent = new Intent(this, SelectActivity.class);
        // The picker gets the full list and the current choice, and both come back under the same
        // keys with request code 1234.
        intent.putParcelableArrayListExtra("param_selectable_list", presenter.getFeeStructures());
        intent.putExtra("param_selected_item", presenter.getSelectedFeeStructure());
        intent.putExtra("param_add_option_type", AppConstants.SelectOptionType.Structure);
        intent.putExtra("param_add_option_id", 0);
        startActivityForResult(intent, 1234);
    }

    /**
     * Each check compares a label with its placeholder string, so a field still showing its
     * placeholder counts as unset. Validation stops at the first unset field.
     */
    @OnClick(R.id.b_done)
    public void onNextClicked() {
        if (tv_student_name.getText().equals(getString(R.string.text_select_student))) {
            showInfo("Select student !!");
            return;
        }

        if (TextUtils.isEmpty(et_transaction_name.getText())) {
            showInfo("Enter transaction name !!");
            return;
        }

        if (tv_select_date.getText().equals(getString(R.string.select_date))) {
            showInfo("Select joining date !!");
            return;
        }

        if (tv_fee_structure.getText().equals(getString(R.string.text_select_structure))) {
            showInfo("Select structure !!");
            return;
        }

        if (TextUtils.isEmpty(et_discount.getText())) {
            createFeeRecord();
            return;
        }

        // The discount must be strictly less than the structure amount. With an amount of 1000, a
        // discount of 999 passes and 1000 is refused.
        if ((presenter.getSelectedFeeStructure().getAmount() > Integer.parseInt(String.valueOf(et_discount.getText())))) {
            createFeeRecord();
        } else {
            showInfo("Discount cannot be greater than structure amount !!");
        }
    }

    private void createFeeRecord() {
        FeeRecord feeRecord = new FeeRecord();
        feeRecord.setId(-1);
        feeRecord.setLocalStudents(presenter.getSelectedStudents());
        feeRecord.setStructureId(presenter.getSelectedFeeStructure().getId());
        feeRecord.setName(String.valueOf(et_transaction_name.getText()).trim());
        feeRecord.setTaxType(presenter.getSelectedFeeStructure().getTaxType());
        // An untaxed structure sends GST type -1, so the type left selected in the dialog is
        // ignored.
        if (presenter.getSelectedFeeStructure().getTaxType() == AppConstants.TaxType.NO_TAX.getValue()) {
            feeRecord.setGstType(-1);
        } else {
            feeRecord.setGstType(gstType);
        }

        // When the field is empty setDiscount is not called, so buildInstalments and the
        // discounted total both use FeeRecord's own default discount.
        if (!TextUtils.isEmpty(et_discount.getText()))
            feeRecord.setDiscount(Integer.parseInt(String.valueOf(et_discount.getText())));

        feeRecord.setNumberOfInstalments(presenter.getSelectedFeeStructure().getInstalments().size());
        feeRecord.setDateOfJoining(CommonUtils.formatDate(presenter.getJoiningDate().getTime(), getString(R.string.date_format_Z_gmt)));

        feeRecord.setInstalments(buildInstalments(feeRecord.getDiscount()));
        // The total is the structure amount truncated to int, minus the same discount that was
        // split across the instalments.
        feeRecord.setDiscountedAmount((int) presenter.getSelectedFeeStructure().getAmount() - feeRecord.getDiscount());

        // The payer type is 1 when the student pays the handling fee and 0 otherwise.
        if ((AppConstants.HandlingFeePayer) spinner_handling_charge.getSelectedItem() == AppConstants.HandlingFeePayer.BY_STUDENT) {
            feeRecord.setHandlingFeePayerType(1);
        } else {
            feeRecord.setHandlingFeePayerType(0);
        }

        Intent intent = new Intent(this, PaymentsInstallmentsActivity.class);
        intent.putExtra("param_fee_record", feeRecord);
        startActivityForResult(intent, 13222);
    }

    /**
     * Builds one record instalment per structure instalment, in the same order, each reduced by
     * its share of the discount. For example, instalments of 400 and 600 with a discount of 101
     * get shares 51 and 50, giving 349 and 550.
     */
    private ArrayList<FeeRecordInstalment> buildInstalments(int totalDiscount) {
        ArrayList<Integer> splittedDiscounts = splitDiscount(totalDiscount,
                presenter.getSelectedFeeStructure().getInstalments().size());
        ArrayList<FeeRecordInstalment> instalments = new ArrayList<>();
        for (int i = 0; i < presenter.getSelectedFeeStructure().getInstalments().size(); i++) {
            final StructureInstalment structureInstalment =
                    presenter.getSelectedFeeStructure().getInstalments().get(i);
            final FeeRecordInstalment recordInstalment = new FeeRecordInstalment();
            recordInstalment.setDiscountedAmount(structureInstalment.getAmount() - splittedDiscounts.get(i));
            recordInstalment.setDueDate(calculateDueDate(structureInstalment));
            instalments.add(recordInstalment);
        }
        return instalments;
    }

    /**
     * Gives each instalment the whole-number quotient and adds the remainder to the first share,
     * so the shares always sum to the discount. For example, 10 over 3 gives 4, 3, 3. With zero
     * instalments the loop never runs and the list is empty.
     */
    private ArrayList<Integer> splitDiscount(int discount, int numOfInstalments) {
        final ArrayList<Integer> splittedDiscounts = new ArrayList<>(numOfInstalments);
        for (int i = 0; i < numOfInstalments; i++) {
            final int normalSplitDiscount = discount / numOfInstalments;
            final int extraPositiveDiscount = discount % numOfInstalments;
            int splitDiscount = normalSplitDiscount;
            if (i == 0) {
                splitDiscount += extraPositiveDiscount;
            }
            splittedDiscounts.add(splitDiscount);
        }
        return splittedDiscounts;
    }

    /**
     * Adds the trigger value to the joining date as days or as months, depending on the trigger;
     * any other trigger returns the joining date itself. Calendar.add clamps month ends, so 31
     * January plus one month gives the last day of February.
     */
    private String calculateDueDate(final StructureInstalment structureInstalment) {
        final AppConstants.InstalmentTrigger trigger = AppConstants.InstalmentTrigger.valueOf(structureInstalment.getTrigger());
        Calendar dueDate = Calendar.getInstance();
        // The time is copied into a separate Calendar so add does not move the presenter's joining
        // date.
        dueDate.setTime(presenter.getJoiningDate().getTime());
        if (trigger == AppConstants.InstalmentTrigger.NUMBER_OF_DAYS_AFTER_DOJ) {
            dueDate.add(Calendar.DAY_OF_MONTH, structureInstalment.getTriggerValue());
        } else if (trigger == AppConstants.InstalmentTrigger.NUMBER_OF_MONTHS_AFTER_DOJ) {
            dueDate.add(Calendar.MONTH, structureInstalment.getTriggerValue());
        }
        return CommonUtils.formatDate(dueDate.getTime(), "yyyy-MM-dd");
    }

    /**
     * Handles three results: the student picker (5742), the structure picker (1234) and the
     * instalments screen (13222).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5742 && resultCode == RESULT_OK) {
            final ArrayList<StudentBaseModel> selectedStudents = data.getParcelableArrayListExtra("param_selected_items");
            if (selectedStudents != null && selectedStudents.size() > 0) {
                presenter.setSelectedStudents(selectedStudents);
                tv_student_name.setText(presenter.getStudentName());
            } else {
                showInfo("Error selecting student !!");
            }
        } else if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                // The picker hands the list back, so the presenter keeps the returned list.
                presenter.setFeeStructures(data.getParcelableArrayListExtra("param_selectable_list"));
                presenter.setSelectedFeeStructure((FeeStructure) data.getParcelableExtra("param_selected_item"));
                tv_fee_structure.setText(presenter.getSelectedFeeStructure().getName());

                // The GST label and chooser are shown only for taxed structures.
                if (presenter.getSelectedFeeStructure().getTaxType() != AppConstants.TaxType.NO_TAX.getValue()) {
                    tv_gst_label.setVisibility(View.VISIBLE);
                    tv_gst_type.setVisibility(View.VISIBLE);
                } else {
                    tv_gst_label.setVisibility(View.GONE);
                    tv_gst_type.setVisibility(View.GONE);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled picker still returns the list, so it is stored even though the
                // selection is unchanged.
                presenter.setFeeStructures(data.getParcelableArrayListExtra("param_selectable_list"));
            }
        } else if (requestCode == 13222 && resultCode == RESULT_OK) {
            // Passes success back to the screen that opened this one.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
