/*
 * Reads the structure and flags from the intent, injects and attaches the presenter, then builds
 * the list. Taps on a row go out to the edit screen under request code 52 and come back through
 * onActivityResult into the adapter. Done checks the total and then asks the presenter to create
 * or update; the presenter answers through onStructureSaved, and onDestroy detaches it.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * Shows the instalments of the structure built by FeeStructureActivity, lets each be edited in
 * EditInstallmentActivity, and saves the structure. On success it returns the saved structure
 * under "param_fee_structure".
 */
public class StructureInstallmentsActivity extends BaseActivity implements StructureInstallmentsView,
        StructureInstallmentAdapter.EditListener {

    @Inject
    StructureInstallmentsPresenter<StructureInstallmentsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_installments)
    RecyclerView rv_installments;

    private FeeStructure feeStructure;
    private float taxValue;
    private boolean isUpdating, isAutoChanged;
    private StructureInstallmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_structure_installments);
        // The list cannot be built without a structure, so the screen reports and closes; the
        // return skips injection, which leaves presenter null.
        if (!getIntent().hasExtra("param_fee_structure")) {
            showError("Error displaying data!!");
            finish();
            return;
        }
        feeStructure = getIntent().getParcelableExtra("param_fee_structure");
        // A missing tax value counts as 0, and both flags default to false, so a plain start
        // creates a new structure.
        taxValue = getIntent().getFloatExtra("PARAM_TAX_VALUE", 0);
        isUpdating = getIntent().getBooleanExtra("PARAM_IS_UPDATING", false);
        isAutoChanged = getIntent().getBooleanExtra("PARAM_IS_AUTO_CHANGED", false);

        // Views are bound before setupViews uses toolbar and rv_installments, and the presenter is
        // attached before the done button can reach it.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setupViews();
    }

    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Instalments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Passing this as the listener routes row edit taps back to onEdit.
        adapter = new StructureInstallmentAdapter(feeStructure.getInstalments(), this,
                feeStructure.getTaxType(), taxValue, this);
        rv_installments.setLayoutManager(new LinearLayoutManager(this));
        rv_installments.setAdapter(adapter);
    }

    @Override
    public void onEdit(StructureInstalment editInstalment, int position) {
        // The position goes out and comes back as PARAM_INDEX, so the edited instalment replaces
        // the same row.
        startActivityForResult(new Intent(this, EditInstallmentActivity.class)
                .putExtra("PARAM_INDEX", position)
                .putExtra("PARAM_INSTALLMENT", editInstalment)
                .putExtra("PARAM_TAX_TYPE", feeStructure.getTaxType())
                .putExtra("PARAM_TAX_VALUE", taxValue), 52);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 52 && resultCode == RESULT_OK && data != null) {
            // A result without PARAM_INDEX hands -1 to the adapter.
            adapter.updateInstalment(data.getIntExtra("PARAM_INDEX", -1),
                    (StructureInstalment) data.getParcelableExtra("PARAM_INSTALLMENT"));
        }
    }

    /**
     * The instalments must add up to the structure amount before it is saved.
     */
    @OnClick(R.id.b_done)
    public void onSaveClicked() {
        // Comparing whole hundredths absorbs float error: a total of 999.999 against 1000.0 gives
        // 100000 on both sides and passes, while 999.99 gives 99999 and is refused.
        if (Math.round(adapter.getTotalAmount() * 100) != Math.round(feeStructure.getAmount() * 100)) {
            showInfo("Instalments must add up to the fee amount !!");
        } else if (isUpdating) {
            // Both paths take the tutor id kept by the data manager, not one from the intent; only
            // an update sends isAutoChanged.
            presenter.updateFeeStructure(feeStructure, isAutoChanged, presenter.getStoredTutorId());
        } else {
            presenter.createFeeStructure(feeStructure, presenter.getStoredTutorId());
        }
    }

    @Override
    public void onStructureSaved(FeeStructure savedStructure) {
        // The caller receives the structure the presenter returned, under the same key the input
        // arrived with.
        setResult(RESULT_OK, new Intent().putExtra("param_fee_structure", savedStructure));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes without setResult, so the caller sees RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Covers the early finish in onCreate, where injection never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
