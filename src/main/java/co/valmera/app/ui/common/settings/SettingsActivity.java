/*
 * Runs the settings screen. onCreate binds the views, injects and attaches the presenter, shows
 * the delete-users entry only when the presenter reports a tutor, and fills the switches. Each
 * switch then writes through the presenter on every change. The presenter calls back into
 * showSettings after a refused server update, and into openStartScreen after logout.
 */
package co.valmera.app.ui.common.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * The user's alert settings, a tutor's way to the registered users to delete, and the logout.
 */
public class SettingsActivity extends BaseActivity implements SettingsView {

    @Inject
    SettingsPresenter<SettingsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sw_sms)
    SwitchCompat sw_sms;
    @BindView(R.id.sw_email)
    SwitchCompat sw_email;
    @BindView(R.id.sw_sound)
    SwitchCompat sw_sound;
    @BindView(R.id.sw_vibrate)
    SwitchCompat sw_vibrate;
    @BindView(R.id.tv_delete_users)
    TextView tv_delete_users;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setUnBinder(ButterKnife.bind(this));
        // The presenter is null until this line, so injection must come before attachView and
        // every presenter call below.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_delete_users.setVisibility(presenter.isTutor() ? View.VISIBLE : View.GONE);
        showSettings();
    }

    @Override
    public void showSettings() {
        // The two server-backed switches are detached before setChecked. Restoring stored values
        // after a refusal therefore does not call setSmsOn or setEmailOn and resend a request.
        sw_sms.setOnCheckedChangeListener(null);
        sw_email.setOnCheckedChangeListener(null);
        sw_sms.setChecked(presenter.isSmsOn());
        sw_email.setChecked(presenter.isEmailOn());
        sw_sound.setChecked(presenter.isSoundEnabled());
        sw_vibrate.setChecked(presenter.isVibrateEnabled());
        // Listeners are attached only after the initial setChecked calls, so filling the screen
        // never triggers a write.
        sw_sms.setOnCheckedChangeListener((button, checked) -> presenter.setSmsOn(checked));
        sw_email.setOnCheckedChangeListener((button, checked) -> presenter.setEmailOn(checked));
        sw_sound.setOnCheckedChangeListener((button, checked) -> presenter.setSoundEnabled(checked));
        sw_vibrate.setOnCheckedChangeListener((button, checked) -> presenter.setVibrateEnabled(checked));
    }

    @OnClick(R.id.tv_delete_users)
    public void onDeleteUsersClicked() {
        startActivity(new Intent(this, DeleteUserActivity.class));
    }

    @OnClick(R.id.tv_logout)
    public void onLogoutClicked() {
        presenter.logout();
    }

    @Override
    public void openStartScreen() {
        // finish takes settings off the back stack, so pressing back after logout does not return
        // here.
        startActivity(CheckUserActivity.getStartIntent(this));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Guards the case where onCreate stopped before injection, leaving presenter null.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
