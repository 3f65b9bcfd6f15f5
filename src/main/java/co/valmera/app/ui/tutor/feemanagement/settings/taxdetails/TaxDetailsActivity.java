/*
 * Lets the user edit the billing details, tax rate, GSTIN and address of a FeeSettings passed in
 * through the launching intent, then hands it back to the caller. onCreate reads the parcelable
 * extra, binds the views, injects and attaches the presenter, and fills the fields. Tapping Done
 * builds a new FeeSettings from the fields and sends it to the presenter. The presenter's
 * onSettingsUpdated callback copies the saved values into the held object and closes the screen.
 * Both back and up return the held object as a RESULT_OK extra under the same key.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * Activity to add/edit tax details
 */

public class TaxDetailsActivity extends BaseActivity implements TaxDetailsView {

    @Inject TaxDetailsPresenter<TaxDetailsView> presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.et_billing_details) EditText et_billing_details;
    @BindView(R.id.et_tax) EditText et_tax;
    @BindView(R.id.et_gstin) EditText et_gstin;
    @BindView(R.id.et_address) EditText et_address;

    /**
     * Holds the settings from the caller and is what onBackPressed returns. It changes only after
     * the presenter confirms a save, so edits that were never saved are dropped.
     */
    private FeeSettings feeSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_details);
        // Without the extra, a toast is shown and finish is requested, and feeSettings stays null.
        if (!getIntent().hasExtra("PARAM_FEE_SETTINGS")) {
            showToast("Error Loading!!");
            finish();
        } else {
            this.feeSettings = getIntent().getParcelableExtra("PARAM_FEE_SETTINGS");
        }
        // Binding must run before setUpViews, because ButterKnife assigns the toolbar and EditText
        // fields. Injection supplies the presenter that attachView is called on.
        injectAndBind();
        setUpViews();
    }

    private void injectAndBind() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setUpToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Tax Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setUpViews() {
        setUpToolbar();
        if (feeSettings != null) {
            et_billing_details.setText(feeSettings.getBillingDetails());
            // Tax is a float, so a stored value of 18 shows as "18.0".
            et_tax.setText(String.valueOf(feeSettings.getTax()));
            et_address.setText(feeSettings.getAddress());
            et_gstin.setText(feeSettings.getGstNumber());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        menu.findItem(R.id.option_1).setTitle("Done");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow takes the same path as back, returning the current settings.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else if (item.getItemId() == R.id.option_1) {
            saveTaxDetails();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void saveTaxDetails() {

        // A fresh object is built so the held settings stay unchanged until the update is
        // confirmed. Only the id is carried over from them.
        FeeSettings feeSettings = new FeeSettings();
        feeSettings.setId(this.feeSettings.getId());
        feeSettings.setBillingDetails(et_billing_details.getText().toString());
        // An empty tax field is saved as 0. Text that Float.valueOf rejects, such as "12%", shows
        // a toast and sends nothing to the presenter. "7.5" is saved as 7.5f.
        if (!TextUtils.isEmpty(et_tax.getText().toString())) {
            try {
                feeSettings.setTax(Float.valueOf(et_tax.getText().toString()));
            } catch (NumberFormatException e) {
                showToast("Invalid tax value");
                return;
            }
        } else {
            feeSettings.setTax(0.0f);
        }
        feeSettings.setGstNumber(et_gstin.getText().toString());
        feeSettings.setAddress(et_address.getText().toString());
        presenter.submitSettings(feeSettings, presenter.getStoredTutorId());
    }

    @Override
    public void onSettingsUpdated(FeeSettings feeSettings) {
        // Copies only the four edited fields, so the held object keeps every other value it came
        // with.
        this.feeSettings.setBillingDetails(feeSettings.getBillingDetails());
        this.feeSettings.setTax(feeSettings.getTax());
        this.feeSettings.setGstNumber(feeSettings.getGstNumber());
        this.feeSettings.setAddress(feeSettings.getAddress());
        showToast("Settings updated");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK even when nothing was saved, and the caller receives the
        // settings as last confirmed.
        setResult(RESULT_OK, new Intent().putExtra("PARAM_FEE_SETTINGS", this.feeSettings));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, and the null check skips this when no
        // presenter was injected.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
