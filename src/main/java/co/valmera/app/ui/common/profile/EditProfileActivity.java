/*
 * Shows the signed-in user's profile in an editable form and sends changes through the injected
 * presenter. onCreate binds the views, injects and attaches the presenter, then fills the fields
 * from the presenter's cached user data; tutors also see bank fields, which load asynchronously.
 * Picking a photo sets profilePicPath. On Done, saveProfile checks the name, then either uploads
 * the photo and passes its resulting URL to updateProfile, or calls updateProfile with null. The
 * presenter calls back into showBankDetails, logScreenEvent and closeScreen, and onDestroy cancels
 * a running upload and detaches the presenter.
 */
package co.valmera.app.ui.common.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CloudinaryUploadTask;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.FileUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.io.File;

import javax.inject.Inject;

/**
 * Implements EditProfileView so the presenter can drive the loading indicator, messages, bank
 * details and closing of this screen.
 */
public class EditProfileActivity extends BaseActivity implements EditProfileView {

    /**
     * Null until setupInjection runs, so every presenter call must come after it.
     */
    @Inject
    EditProfilePresenter<EditProfileView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_dp)
    CircularImageView iv_dp;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.tv_mobile_no)
    TextView tv_mobile_no;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.et_bio)
    EditText et_bio;

    @BindView(R.id.ll_bank_details)
    LinearLayout ll_bank_details;

    @BindView(R.id.et_beneficiary_name)
    EditText et_beneficiary_name;

    @BindView(R.id.et_account_no)
    EditText et_account_no;

    @BindView(R.id.et_ifsc_code)
    EditText et_ifsc_code;

    /**
     * Path of a photo picked on this screen. Empty means no new photo, and saveProfile then sends
     * a null URL so the stored image is kept.
     */
    private String profilePicPath;
    /**
     * Held so onDestroy can cancel an upload that is still running.
     */
    private CloudinaryUploadTask uploadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // Must run before populateViews, which reads the bound views and the presenter; both are
        // null until this call.
        setupInjection();

        populateViews();

        // Set after populateViews so that saveProfile sees no new photo until onActivityResult
        // stores one.
        profilePicPath = "";

    }

    private void setupInjection() {
        // Views are bound before injection, and the unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        // Attaching first lets calls made through getMvpView, such as the ones from
        // loadBankDetails, reach this activity.
        presenter.attachView(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.edit_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void populateViews() {

        setupToolbar();

        // Only tutors get the bank section and an editable name. Everyone else sees the name
        // greyed out and disabled, although its text is still sent on save.
        if (presenter.isTutor()) {
            ll_bank_details.setVisibility(View.VISIBLE);
            // Asynchronous; the result arrives later through showBankDetails.
            presenter.loadBankDetails();

            et_name.setEnabled(true);
            et_name.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            ll_bank_details.setVisibility(View.GONE);

            et_name.setEnabled(false);
            et_name.setTextColor(ContextCompat.getColor(this, R.color.colorSecondaryText));
        }
        // Populate details
        ImageLoaderUtils.loadImage(iv_dp, presenter.getProfileImageUrl(),
                ImageLoaderUtils.createInitialsAvatar(presenter.getUserName()));
        et_name.setText(presenter.getUserName());
        tv_mobile_no.setText(presenter.getUserMobile());
        tv_email.setText(presenter.getUserEmail());
        // An empty stored bio falls back to a role label. For example, a student with no bio sees
        // "Student", and a user who is neither tutor nor student sees "Parent".
        if (!TextUtils.isEmpty(presenter.getUserBio()))
            et_bio.setText(presenter.getUserBio());
        else {
            if (presenter.isTutor())
                et_bio.setText("Tutor");
            else if (presenter.isStudent())
                et_bio.setText("Student");
            else
                et_bio.setText("Parent");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        // The menu's single item is reused as the Done action, which triggers saveProfile.
        menu.findItem(R.id.option_1).setTitle("Done");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true (consumed) for Home and Done; any other item is left to the superclass.
        boolean result = true;

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.option_1) {
            saveProfile();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.tv_change_dp)
    public void onClickChangeDp() {
        // The picker opens only when both permissions are held. Otherwise they are requested with
        // code 1, and onPermissionResult calls this method again once both are granted.
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                && hasPermission("android.permission.CAMERA")) {
            droidninja.filepicker.FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickPhoto(this);
        } else {
            requestPermissionsSafely(1, presenter.toRequests("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"));
        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isAllPermissionsGranted) {
        // If either permission is denied, an alert is shown and the picker is not reopened.
        if (!isAllPermissionsGranted) {
            showInfo(getString(R.string.camera_storage_permission_alert));
        } else {
            onClickChangeDp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 233 is handled. A cancelled result or an empty selection leaves
        // profilePicPath and the shown image unchanged. Only the first path is taken, which
        // matches the picker's maximum count of 1.
        switch (requestCode) {
            case 233:
                if (resultCode == Activity.RESULT_OK && data != null &&
                        data.getStringArrayListExtra("SELECTED_PHOTOS") != null &&
                        data.getStringArrayListExtra("SELECTED_PHOTOS").size() > 0) {
                    profilePicPath = null;
                    profilePicPath = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
                    ImageLoaderUtils.loadFileImage(iv_dp, profilePicPath);
                }
                break;
        }

    }

    private void saveProfile() {
        // If the name is blank, isFieldValid marks the field with an error and nothing is saved.
        if (presenter.isFieldValid(et_name)) {
            if (!TextUtils.isEmpty(profilePicPath))
                uploadProfilePic();
            else
                updateProfile(null);
        }
    }

    private void uploadProfilePic() {

        File file = new File(profilePicPath);

        // Loading is shown before the size check, so a rejected file must hide it again. An
        // accepted file stays under the loading indicator until the upload callback hides it.
        showLoading();
        if (!FileUtils.isFileSizeAllowed(file)) {
            hideLoading();
            showMessage("Profile Pic should be 1KB - 10MB");
        } else {
            // The file that passed the size check is compressed, and the compressed copy is what
            // gets uploaded.
            file = CommonUtils.compressFile(this, file);
            uploadImage(file);
        }

    }

    private void uploadImage(File file) {
        uploadTask = new CloudinaryUploadTask(file, "UPLOAD_PRESET_PLACEHOLDER");
        uploadTask.setCallback(new AttachmentCallback() {
            // On success the profile update continues with the uploaded URL. On failure the
            // profile is not updated at all.
            @Override
            public void onAttachment(Attachment attachment) {
                hideLoading();
                updateProfile(attachment.getUrl());
            }

            @Override
            public void onFailure(Exception exception) {
                hideLoading();
                showMessage("Error uploading profile picture");
            }
        });
        uploadTask.execute();
    }

    private void updateProfile(String profilePicUrl) {
        // The bank fields are read even for non-tutors, whose fields are hidden; the presenter
        // adds them to the request only for tutors.
        presenter.updateProfile(et_name.getText().toString(), et_bio.getText().toString(), profilePicUrl,
                et_beneficiary_name.getText().toString(), et_account_no.getText().toString(), et_ifsc_code.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // A running upload is cancelled before the presenter is detached.
        if (uploadTask != null)
            uploadTask.cancel(true);

        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void logScreenEvent() {
        // The analytics instance is looked up twice, and the event is pushed only when it is
        // non-null.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Profile Update");

        AppConstants.logEvent("Profile Update");
    }

    @Override
    public void showBankDetails(TutorBankDetailsModel.TutorBankDetails bankDetails) {
        et_beneficiary_name.setText(bankDetails.getBeneficiaryName());
        et_account_no.setText(bankDetails.getAccountNumber());
        et_ifsc_code.setText(bankDetails.getIfscCode());
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void closeScreen() {
        finish();
    }

}
