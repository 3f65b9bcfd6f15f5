/*
 * Fee settings hub. It checks that it was started with a tutor id, binds its views, then injects
 * and attaches the presenter. It then asks the presenter to fetch fee settings for the id the
 * presenter has stored. The loaded FeeSettings is kept in one field and sent by intent to the
 * notification and tax screens, which are started for a result. A successful result replaces the
 * field, so the next screen opened gets the edited copy. The caretaker row is shown or hidden
 * once, at creation, and a fetch error closes the hub.
 */
package co.valmera.app.ui.tutor.feemanagement.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.valmera.zenith.R;

import javax.inject.Inject;

public class PaymentSettingsActivity extends BaseActivity implements PaymentSettingsView {

    @Inject
    PaymentSettingsPresenter<MvpView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_caretaker)
    View layoutCaretaker;

    /**
     * Null until onFeeSettingsLoaded runs, so a row tapped before the fetch returns sends a null
     * PARAM_FEE_SETTINGS extra. Each RESULT_OK from the notification or tax screen replaces it.
     */
    private FeeSettings feeSettings;

    /**
     * Read from PARAM_CURRENT_TUTOR_ID and used only for the caretaker row check, not for the
     * fetch.
     */
    private int tutorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_settings);

        if(getIntent().hasExtra("PARAM_CURRENT_TUTOR_ID")){
            tutorId = getIntent().getIntExtra("PARAM_CURRENT_TUTOR_ID", -1);
            // setUp must come first: setupViews reads the bound toolbar and the injected
            // presenter, and the fetch calls showLoading on the attached view.
            setUp();
            setupViews();
            // The fetch id comes from the presenter's stored value, not from tutorId.
            presenter.fetchFeeSettings(presenter.getStoredTutorId());
        }else{
            showToast("Error loading!!");
            finish();
        }


    }

    private void setUp() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupToolbar(){
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Example: tutorId 42, logged-in tutor id 42 and premium status YES gives VISIBLE. A logged-in
     * tutor 7, or a user who is not a tutor (id -1), gets GONE for the same extra.
     */
    private void setupViews() {
        setupToolbar();

        // Caretaker settings are only shown to the tutor who owns these settings
        if(presenter.isAccountVerified() && tutorId == presenter.getLoggedInTutorId()){
            layoutCaretaker.setVisibility(View.VISIBLE);
        }else{
            layoutCaretaker.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Request code 857 links the result back to onActivityResult, where the returned settings
     * replace feeSettings.
     */
    @OnClick(R.id.layout_notification_settings)
    public void onNotificationSettingsClicked(){
        startActivityForResult(new Intent(this, PaymentNotificationsActivity.class)
                .putExtra("PARAM_FEE_SETTINGS", feeSettings), 857);
    }

    @OnClick(R.id.layout_manage_structures)
    public void onStructureSettingsClicked(){
        startActivity(new Intent(this, StructuresSettingsActivity.class));
    }

    @OnClick(R.id.layout_tax_details)
    public void onTaxSettingsClicked(){
        // Request code 465 is handled the same way as 857.
        startActivityForResult(new Intent(this, TaxDetailsActivity.class)
                        .putExtra("PARAM_FEE_SETTINGS", feeSettings),
                465);
    }

    @OnClick(R.id.layout_caretaker)
    public void onCareTakerSettings(){
        // View type 101 makes CaretakerSettingsActivity load through loadCaretakers; no result is
        // expected back.
        startActivity(new Intent(this, CaretakerSettingsActivity.class)
                .putExtra("PARAM_VIEW_TYPE", 101));
    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel model) {
        feeSettings = model.getFeeSettings();
    }

    @Override
    public void onFeeSettingsError() {
        // The presenter calls this when the fetch fails, before it runs its API error handling.
        // The hub closes rather than stay open with no loaded settings.
        showToast("Error loading, Try again!!");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes return a FeeSettings under PARAM_FEE_SETTINGS. Any other code, or a
        // result other than RESULT_OK, leaves feeSettings unchanged.
        if (requestCode == 857) {
            if (resultCode == RESULT_OK) {
                feeSettings = data.getParcelableExtra("PARAM_FEE_SETTINGS");
            }
        }else if(requestCode == 465){
            if (resultCode == RESULT_OK) {
                feeSettings = data.getParcelableExtra("PARAM_FEE_SETTINGS");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy lets the presenter's isAttached checks drop a fetch
        // result that arrives after the screen is gone.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
