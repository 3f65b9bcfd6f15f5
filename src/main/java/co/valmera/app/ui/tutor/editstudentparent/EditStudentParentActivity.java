/*
 * Lets a tutor edit a student's or parent's name and mobile number, then hands the saved values
 * back to the caller. onCreate binds the views, injects the presenter and attaches itself to it.
 * It then loads the profile and the optional batch from the intent into the presenter before
 * filling the fields. The Save menu item gives the presenter the trimmed name and, only for users
 * not yet signed up, the prefixed mobile, then asks it to update. On success the presenter calls
 * returnUpdatedProfile, which sets RESULT_OK with the new values and finishes.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import javax.inject.Inject;

public class EditStudentParentActivity extends BaseActivity implements EditStudentParentView {

    @Inject
    EditStudentParentPresenter<EditStudentParentView> presenter;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_mobile_no)
    EditText et_mobile_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_parent);
        // Injection must run before the intent is read, because the next lines call the injected
        // presenter. A missing profile extra ends the screen with a message instead, so later code
        // can assume getUser() is non-null.
        setUpInjection();
        if (getIntent() != null && getIntent().getParcelableExtra("param_profile") != null) {
            presenter.setUser((UserBaseModel) getIntent().getParcelableExtra("param_profile"));
            if (getIntent().getParcelableExtra("param_batch_details") != null)
                presenter.setBatch((BatchBaseModel) getIntent().getParcelableExtra("param_batch_details"));
            setUpProfileViews();
        } else {
            showMessage("Error in editing profile !!");
            finish();
        }
    }

    private void setUpInjection() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setUpProfileViews() {
        setUpToolbar();
        populateFields();
        // The mobile number can only be edited while the user has not signed up
        if (presenter.getUser().getSignedUp() == AppConstants.YesNo.NO.getValue()) {
            et_mobile_no.setEnabled(true);
            et_mobile_no.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            // Signed-up users see the number greyed and read-only, and Save then sends no mobile
            // at all.
            et_mobile_no.setEnabled(false);
            et_mobile_no.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryText));
        }
    }

    private void setUpToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.edit_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void populateFields() {
        et_name.setText(presenter.getUser().getName());
        // A stored value made of the prefix and ten digits shows only the ten digits. A null
        // value, or one shorter than two characters, makes substring throw, and the catch then
        // shows the stored value unchanged.
        try {
            // Strip the two-digit country code prefix
            et_mobile_no.setText(presenter.getUser().getMobile().substring(2));
        } catch (Exception e) {
            et_mobile_no.setText(presenter.getUser().getMobile());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        final MenuItem item = menu.findItem(R.id.option_1);
        item.setTitle("Save");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.option_1) {
            presenter.setName(String.valueOf(et_name.getText()).trim());
            if (presenter.getUser().getSignedUp() == AppConstants.YesNo.NO.getValue()) {
                // Puts back the prefix that populateFields stripped, so the digits return in their
                // stored form. Signed-up users get null, which the presenter's request builder
                // leaves out.
                presenter.setMobile("91".concat(String.valueOf(et_mobile_no.getText())));
            } else {
                presenter.setMobile(null);
            }
            presenter.updateProfile();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void logScreenEvent() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this)!=null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Student Parent Profile Update");

        AppConstants.logEvent("Student Parent Profile Update");
    }
    @Override
    public void returnUpdatedProfile(String name, String mobile) {
        Intent intent = new Intent();
        // The returned model carries only name and mobile, and for signed-up users the mobile here
        // is null.
        UserBaseModel userBaseModel = new UserBaseModel();
        userBaseModel.setName(name);
        userBaseModel.setMobile(mobile);
        intent.putExtra("param_profile_updated", userBaseModel);
        setResult(RESULT_OK, intent);
        finish();
    }
}
