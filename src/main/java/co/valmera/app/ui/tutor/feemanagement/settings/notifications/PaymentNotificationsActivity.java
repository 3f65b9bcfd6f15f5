/*
 * Lets a tutor choose which fee-payment reminders are on (one, three and seven day checkboxes) for
 * a FeeSettings object passed in through the "PARAM_FEE_SETTINGS" intent extra. onCreate reads
 * that object, binds views and injects the presenter, then ticks each checkbox from the stored
 * YES/NO flags. The Done menu item writes the checkbox states back into the same object and hands
 * it to the presenter with the stored tutor id. The presenter answers through onSettingsUpdated,
 * which leads to onBackPressed returning the object to the caller as the activity result.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import javax.inject.Inject;

public class PaymentNotificationsActivity extends BaseActivity implements PaymentNotificationsView {
    @Inject
    PaymentNotificationsPresenter<PaymentNotificationsView> presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkbox_one_day)
    CheckBox checkbox_one_day;
    @BindView(R.id.checkbox_three_day)
    CheckBox checkbox_three_day;
    @BindView(R.id.checkbox_seven_day)
    CheckBox checkbox_seven_day;
    private FeeSettings feeSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_notifications);
        // finish() does not stop onCreate, so with no extra the rest still runs with feeSettings
        // null; populateViews then skips the checkboxes.
        if (!getIntent().hasExtra("PARAM_FEE_SETTINGS")) {
            showToast("Error loading!!");
            finish();
        } else {
            feeSettings = getIntent().getParcelableExtra("PARAM_FEE_SETTINGS");
        }
        // Binding must come after setContentView so the ids resolve, and populateViews must come
        // after binding because it uses the bound views.
        injectDependencies();
        populateViews();
    }

    private void injectDependencies() {
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notification Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void populateViews() {

        setupToolbar();

        if (feeSettings != null) {


            // Only an exact match with the YES value ticks a box; NO or any other value leaves it
            // unticked.
            if (feeSettings.getNotifications().get1() == AppConstants.YesNo.YES.getValue()) {
                checkbox_one_day.setChecked(true);
            } else {
                checkbox_one_day.setChecked(false);
            }

            if (feeSettings.getNotifications().get3() == AppConstants.YesNo.YES.getValue()) {
                checkbox_three_day.setChecked(true);
            } else {
                checkbox_three_day.setChecked(false);
            }

            if (feeSettings.getNotifications().get7() == AppConstants.YesNo.YES.getValue()) {
                checkbox_seven_day.setChecked(true);
            } else {
                checkbox_seven_day.setChecked(false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        // The shared single-item menu is relabelled, and its option_1 id is what triggers
        // saveSettings.
        menu.findItem(R.id.option_1).setTitle("Done");


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow takes the same path as back, returning the current settings without
            // calling the presenter.
            onBackPressed();
            return true;
        } else if (id == R.id.option_1) {
            saveSettings();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The flags are changed on the same object this activity holds, so any later result from
     * onBackPressed carries these edits.
     */
    private void saveSettings() {
        if (checkbox_one_day.isChecked()) {
            feeSettings.getNotifications().set1(AppConstants.YesNo.YES.getValue());
        } else {
            feeSettings.getNotifications().set1(AppConstants.YesNo.NO.getValue());
        }

        if (checkbox_three_day.isChecked()) {
            feeSettings.getNotifications().set3(AppConstants.YesNo.YES.getValue());
        } else {
            feeSettings.getNotifications().set3(AppConstants.YesNo.NO.getValue());
        }

        if (checkbox_seven_day.isChecked()) {
            feeSettings.getNotifications().set7(AppConstants.YesNo.YES.getValue());
        } else {
            feeSettings.getNotifications().set7(AppConstants.YesNo.NO.getValue());
        }

        // The presenter reports success back through onSettingsUpdated.
        presenter.updateSettings(feeSettings, presenter.getStoredTutorId());

    }

    @Override
    public void onSettingsUpdated() {
        showToast("Settings updated");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK on every exit, and the extra is null when no settings were
        // passed in.
        setResult(RESULT_OK, new Intent().putExtra("PARAM_FEE_SETTINGS", feeSettings));

        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detaching stops the presenter from calling back into this activity once it is
            // destroyed.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
