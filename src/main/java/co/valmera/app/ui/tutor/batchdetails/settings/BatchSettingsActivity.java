/*
 * Shows and edits the settings of one batch: the owner's details, the list of co-owners, seven
 * permission switches, and actions to add a co-owner or to edit, duplicate or delete the batch.
 * onCreate reads the batch and the current co-owner settings from the intent, attaches the
 * presenter and asks it to fetch settings. showBatchSettings fills the views and only then binds
 * the switch listeners. A switch change asks the presenter to flip one permission, and the outcome
 * comes back through onPermissionUpdated, which flips the stored value, or
 * onPermissionUpdateFailed, which puts the switches back. Every action that leaves the screen
 * finishes it with its own result code, and each of them except deletion also returns the current
 * coownerSettings, so the caller sees permission changes made here.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.settings.BatchOwner;
import co.valmera.app.data.model.batch.settings.BatchSettingsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The activity is itself the checked-change listener for all seven switches, so they share
 * onCheckedChanged and are told apart there by view id.
 */
public class BatchSettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, BatchSettingsMvpView {

    // Injections
    @Inject
    BatchSettingsMvpPresenter<BatchSettingsMvpView> presenter;

    // Objects
    private BatchBaseModel batch;
    /**
     * Taken from the intent extra and replaced when a fetch returns. It is changed in place by
     * onPermissionUpdated and is handed back to the caller in most results.
     */
    private BatchCoownerSettings coownerSettings;
    /**
     * True only while onPermissionUpdateFailed resets the switches, so the setChecked calls made
     * during that reset return early in onCheckedChanged instead of sending another update
     * request.
     */
    private boolean isResettingSwitches;
    /**
     * Built once in setupViews and shown again on each delete tap by the owner; its second action
     * is what starts the deletion.
     */
    private CommonMessageDialog deleteDialog;

    // UI Binder
    @BindView(R.id.rv_co_owners)
    RecyclerView rv_co_owners;
    @BindView(R.id.iv_chevron_right)
    ImageView iv_chevron_right;
    @BindView(R.id.iv_image)
    CircularImageView iv_image_owner;
    @BindView(R.id.tv_name)
    TextView tv_name_owner;
    @BindView(R.id.tv_number)
    TextView tv_number_owner;
    @BindView(R.id.tv_co_owners)
    TextView tv_co_owners;
    @BindView(R.id.tv_add_co_owner)
    TextView tv_add_co_owner;
    /**
     * The seven switches mirror seven fields of coownerSettings: refreshPermissionSwitches sets
     * them all from the stored values, and onCheckedChanged maps each id back to its permission.
     */
    @BindView(R.id.switch_edit_batch)
    Switch switch_edit_batch;
    @BindView(R.id.switch_attendance)
    Switch switch_attendance;
    @BindView(R.id.switch_announcements)
    Switch switch_announcements;
    @BindView(R.id.switch_test)
    Switch switch_test;
    @BindView(R.id.switch_student_mgmnt)
    Switch switch_student_mgmnt;
    @BindView(R.id.switch_resources)
    Switch switch_resources;
    @BindView(R.id.switch_homework_mgmnt)
    Switch switch_homework_mgmnt;
    @BindView(R.id.ll_edit_info)
    LinearLayout ll_edit_info;
    @BindView(R.id.ll_edit_timings)
    LinearLayout ll_edit_timings;
    @BindView(R.id.ll_duplicate)
    LinearLayout ll_duplicate;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    /**
     * Shown or hidden once in setupViews from the presenter's resource-management check and not
     * changed afterwards.
     */
    @BindView(R.id.ll_resource_mgmnt) LinearLayout ll_resource_mgmnt;

    // Adapter
    private TutorCownersAdapter cownersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_settings);

        // Both extras are required. Without either one, the screen shows a toast and finishes
        // before initDependencies runs, so the views stay unbound and presenter stays null, which
        // is why onDestroy checks presenter for null.
        if (getIntent() == null || getIntent().getParcelableExtra("param_batch_details") == null
                || getIntent().getParcelableExtra("param_coowner_settings") == null) {
            showToast("Error in displaying batch settings !!");
            finish();
            return;
        }

        batch = getIntent().getParcelableExtra("param_batch_details");
        coownerSettings = getIntent().getParcelableExtra("param_coowner_settings");
        // The content view was set above, and it must be set before binding, because the binding
        // looks every view up in this layout.
        initDependencies();
        setupViews();
    }

    private void initDependencies() {
        // The unbinder returned by the binding is handed to setUnbinder.
        setUnbinder(ButterKnife.bind(this));
        // Injection must come before onAttach, because onAttach is the first use of presenter.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
    }

    private void setupViews() {
        setupToolbar();
        rv_co_owners.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(rv_co_owners, false);
        rv_co_owners.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled by setOwners when showBatchSettings
        // arrives. Tapping a row opens that existing co-owner's details.
        cownersAdapter = new TutorCownersAdapter(this, new ArrayList<>());
        cownersAdapter.setOnOwnerClickListener(owner -> openCownerDetails(owner, false));
        rv_co_owners.setAdapter(cownersAdapter);

        // Hide and show functionality acc. to role
        boolean isOwner = presenter.isBatchOwner(batch.getOwnerId());
        // The co-owner heading and list are shown only to the batch owner. Others still get the
        // add link, but onAddCownerClicked refuses their tap.
        if (isOwner) {
            tv_co_owners.setVisibility(View.VISIBLE);
            rv_co_owners.setVisibility(View.VISIBLE);
        } else {
            rv_co_owners.setVisibility(View.GONE);
            tv_co_owners.setVisibility(View.GONE);
        }

        // Create dialog for delete
        setupDeleteDialog();
        if (presenter.isResourceManagementEnabled()) {
            ll_resource_mgmnt.setVisibility(View.VISIBLE);
        } else {
            ll_resource_mgmnt.setVisibility(View.GONE);
        }
        // The fetch is issued last, once the adapter and the delete dialog exist, because the
        // reply in showBatchSettings writes into the adapter.
        presenter.fetchBatchSettings(batch.getBatchCode());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Batch Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The co-owner screen is opened with request code 435, which onActivityResult matches to
     * refetch settings. A new co-owner gets type 78 and no owner; an existing one gets type 79 and
     * the owner. So owner may be null only when isNewCowner is true.
     */
    private void openCownerDetails(BatchOwner owner, boolean isNewCowner) {
        Intent intent = new Intent(this, CownerDetailsActivity.class);
        intent.putExtra("param_batch_details", batch);
        if (isNewCowner) {
            intent.putExtra("param_cowner_type", 78);
        } else {
            intent.putExtra("param_cowner_type", 79);
            intent.putExtra("param_cowner_details", owner);
        }
        startActivityForResult(intent, 435);
    }

    /**
     * Each switch is checked only when its stored value equals YES. Once listeners are bound,
     * setChecked calls onCheckedChanged only for switches whose state actually changes, so
     * refreshing to the current state sends nothing.
     */
    private void refreshPermissionSwitches() {
        switch_edit_batch.setChecked(coownerSettings.getBatchEditPermission() == AppConstants.YesNo.YES.getValue());
        switch_announcements.setChecked(coownerSettings.getAnnouncementPermission() == AppConstants.YesNo.YES.getValue());
        switch_attendance.setChecked(coownerSettings.getAttendancePermission() == AppConstants.YesNo.YES.getValue());
        switch_student_mgmnt.setChecked(coownerSettings.getStudentManagementPermission() == AppConstants.YesNo.YES.getValue());
        switch_test.setChecked(coownerSettings.getTestPermission() == AppConstants.YesNo.YES.getValue());
        switch_resources.setChecked(coownerSettings.getResourceManagementPermission() == AppConstants.YesNo.YES.getValue());
        switch_homework_mgmnt.setChecked(coownerSettings.getHomeworkManagementPermission() == AppConstants.YesNo.YES.getValue());
    }

    // Called when batch settings response is fetched from server
    @Override
    public void showBatchSettings(BatchSettingsModel.BatchSettings batchSettings) {
        // Setup batch owner details
        showOwnerDetails(batchSettings.getOwner().get(0));

        // Setup cowners list and set to adapter
        cownersAdapter.setOwners(batchSettings.getCowners());

        // Setup cowner permissions
        coownerSettings = batchSettings.getBatchCoownerSettings();
        // The server copy replaces the intent copy of coownerSettings before the switches are
        // refreshed, so later toggles, permission checks and results all use it.
        refreshPermissionSwitches();

        // Bind switch listeners after the initial switch state is set
        bindSwitchListeners();
    }

    /**
     * Called after the first refresh in showBatchSettings. Binding any earlier would make that
     * refresh's setChecked calls send update requests for values the user never touched.
     */
    private void bindSwitchListeners() {
        switch_edit_batch.setOnCheckedChangeListener(this);
        switch_test.setOnCheckedChangeListener(this);
        switch_student_mgmnt.setOnCheckedChangeListener(this);
        switch_attendance.setOnCheckedChangeListener(this);
        switch_announcements.setOnCheckedChangeListener(this);
        switch_resources.setOnCheckedChangeListener(this);
        switch_homework_mgmnt.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isResettingSwitches) {
            return;
        }
        // For a user who does not own the batch, the tap is undone by setting the switches back
        // from the stored values, and no request is sent.
        if (!presenter.isBatchOwner(batch.getOwnerId())) {
            showMessage("You cannot change these settings !!");
            refreshPermissionSwitches();
            return;
        }

        // The requested value is the inverse of the stored value, not isChecked. For example, if
        // the stored test permission is 0 and the user turns that switch on,
        // updatePermission(code, TEST, true) is sent. The stored value stays 0 until
        // onPermissionUpdated flips it to 1. If the update fails instead, the switch goes back to
        // off.
        switch (compoundButton.getId()) {
            case R.id.switch_edit_batch:
                presenter.updatePermission(batch.getBatchCode(),
                        BatchCoownerSettings.PERMISSIONS.BATCH_EDIT, coownerSettings.getBatchEditPermission() != 1);
                break;

            case R.id.switch_test:
                presenter.updatePermission(batch.getBatchCode(),
                        BatchCoownerSettings.PERMISSIONS.TEST, coownerSettings.getTestPermission() != 1);
                break;

            case R.id.switch_student_mgmnt:
                presenter.updatePermission(batch.getBatchCode(),
                        BatchCoownerSettings.PERMISSIONS.STUDENT_MANAGEMENT, coownerSettings.getStudentManagementPermission() != 1);
                break;

            case R.id.switch_attendance:
                presenter.updatePermission(batch.getBatchCode(),
                        BatchCoownerSettings.PERMISSIONS.ATTENDANCE, coownerSettings.getAttendancePermission() != 1);
                break;

            case R.id.switch_announcements:
                presenter.updatePermission(batch.getBatchCode(),
                        BatchCoownerSettings.PERMISSIONS.ANNOUNCEMENT, coownerSettings.getAnnouncementPermission() != 1);
                break;

            case R.id.switch_resources:
                presenter.updatePermission(batch.getBatchCode(),
                        BatchCoownerSettings.PERMISSIONS.RESOURCE_MANAGEMENT, coownerSettings.getResourceManagementPermission() != 1);
                break;

            case R.id.switch_homework_mgmnt:
                presenter.updatePermission(batch.getBatchCode(),
                        BatchCoownerSettings.PERMISSIONS.HOMEWORK_MANAGEMENT, coownerSettings.getHomeworkManagementPermission() != 1);
                break;

        }
    }

    /**
     * The caller passes the first entry of the owner list from the fetched settings, so that list
     * must not be empty.
     */
    private void showOwnerDetails(BatchOwner owner) {
        tv_name_owner.setText(owner.getName());
        tv_number_owner.setText(owner.getMobile());

        ImageLoaderUtils.loadCircularImage(iv_image_owner, owner.getImageUrl(), owner.getName());
        iv_chevron_right.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_add_co_owner)
    public void onAddCownerClicked() {
        boolean isOwner = presenter.isBatchOwner(batch.getOwnerId());
        if (isOwner) {
            // A null owner is fine here, because the new-co-owner branch of openCownerDetails
            // never reads it.
            openCownerDetails(null, true);
        } else {
            showMessage("You cannot add faculty !!");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        // Up behaves exactly like back: both finish with RESULT_OK and the current settings.
        if (item.getItemId() == android.R.id.home) {
            returnSettingsResult();
            isHandled = true;
        } else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    @Override
    public void onPermissionUpdated(BatchCoownerSettings.PERMISSIONS permission) {
        // The matching stored value is flipped from 1 to 0, and from any other value to 1, which
        // matches the inverse that onCheckedChanged sent. FEE is flipped too, although no switch
        // on this screen shows it. Any other permission leaves the settings unchanged, and the
        // switches are still refreshed.
        if (permission == BatchCoownerSettings.PERMISSIONS.BATCH_EDIT) {
            coownerSettings.setBatchEditPermission((coownerSettings.getBatchEditPermission() == 1) ? 0 : 1);
        } else if (permission == BatchCoownerSettings.PERMISSIONS.ANNOUNCEMENT) {
            coownerSettings.setAnnouncementPermission((coownerSettings.getAnnouncementPermission() == 1) ? 0 : 1);
        } else if (permission == BatchCoownerSettings.PERMISSIONS.ATTENDANCE) {
            coownerSettings.setAttendancePermission((coownerSettings.getAttendancePermission() == 1) ? 0 : 1);
        } else if (permission == BatchCoownerSettings.PERMISSIONS.TEST) {
            coownerSettings.setTestPermission((coownerSettings.getTestPermission() == 1) ? 0 : 1);
        } else if (permission == BatchCoownerSettings.PERMISSIONS.FEE) {
            coownerSettings.setFeePermission((coownerSettings.getFeePermission() == 1) ? 0 : 1);
        } else if (permission == BatchCoownerSettings.PERMISSIONS.STUDENT_MANAGEMENT) {
            coownerSettings.setStudentManagementPermission((coownerSettings.getStudentManagementPermission() == 1) ? 0 : 1);
        } else if (permission == BatchCoownerSettings.PERMISSIONS.RESOURCE_MANAGEMENT) {
            coownerSettings.setResourceManagementPermission((coownerSettings.getResourceManagementPermission() == 1) ? 0 : 1);
        } else if (permission == BatchCoownerSettings.PERMISSIONS.HOMEWORK_MANAGEMENT) {
            coownerSettings.setHomeworkManagementPermission((coownerSettings.getHomeworkManagementPermission() == 1) ? 0 : 1);
        }

        // Update switches according to new state
        refreshPermissionSwitches();
    }

    @Override
    public void onPermissionUpdateFailed(BatchCoownerSettings.PERMISSIONS permission) {
        showToast("Permission update failed !!");

        // Update switches according to original state
        isResettingSwitches = true;
        // Because the flag is set around this refresh, the switch the user moved returns to its
        // stored state without triggering another request. The flag is cleared right after, so
        // later taps are handled normally.
        refreshPermissionSwitches();
        isResettingSwitches = false;
    }

    /**
     * The owner always passes. Anyone else needs the batch-edit permission to equal YES in the
     * stored settings, and until the fetch returns those settings are the intent copy.
     */
    @OnClick(R.id.ll_edit_info)
    public void onEditBatchInfoClicked() {
        // If user is batch owner, go to edit info screen
        if (presenter.isBatchOwner(batch.getOwnerId())) {
            returnEditInfoResult();
        } else {
            // Check in permissions if user can edit batch details
            if (coownerSettings.getBatchEditPermission() == AppConstants.YesNo.YES.getValue()) {
                returnEditInfoResult();
            } else {
                showMessage("Ask batch owner for permission !!");
            }
        }
    }

    /**
     * Timings are guarded by the same batch-edit permission as batch info; no separate timings
     * permission is checked.
     */
    @OnClick(R.id.ll_edit_timings)
    public void onEditBatchTimingsClicked() {
        // If user is batch owner, go to edit timings screen
        if (presenter.isBatchOwner(batch.getOwnerId())) {
            returnEditTimingsResult();
        } else {
            // Check in permissions if user can edit batch details
            if (coownerSettings.getBatchEditPermission() == AppConstants.YesNo.YES.getValue()) {
                returnEditTimingsResult();
            } else {
                showMessage("Ask batch owner for permission !!");
            }
        }
    }

    @OnClick(R.id.ll_duplicate)
    public void onDuplicateBatchClicked() {
        // Account verification is checked before ownership, so an unverified user sees the upgrade
        // sheet whether or not they own the batch.
        if (presenter.isAccountVerified()) {
            boolean isOwner = presenter.isBatchOwner(batch.getOwnerId());
            if (isOwner) {
                // The click is logged and tracked before the screen finishes with the duplicate
                // result.
                AppConstants.logEvent("Duplicate this batch click");
                AppConstants.trackEvent(this, "Duplicate this batch click");
                returnDuplicateResult();
            } else {
                showMessage("You cannot duplicate batch !!");
            }
        } else {
           new UpgradeProTutorFragment().show(getSupportFragmentManager(), UpgradeProTutorFragment.TAG);
        }
    }

    @OnClick(R.id.ll_delete)
    public void onDeleteBatchClicked() {
        boolean isOwner = presenter.isBatchOwner(batch.getOwnerId());
        if (isOwner) {
            // Nothing is deleted on this tap; deletion waits for the dialog's second action.
            deleteDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
        } else {
            showMessage("You cannot delete batch !!");
        }
    }

    private void setupDeleteDialog() {
        deleteDialog = CommonMessageDialog.newInstance("Cancel", "Delete batch",
                "Delete batch?", "Are you sure ? All the batch data including students, attendance, announcements etc will be deleted.");
        deleteDialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                deleteDialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                // This only requests the deletion. Success is reported through onBatchDeleted,
                // which shows the toast and finishes the screen with the deleted result.
                presenter.deleteBatch(batch.getBatchCode());
                deleteDialog.dismiss();
            }
        });
    }

    @Override
    public void onBatchDeleted() {
        deleteDialog.dismiss();
        showToast("Batch deletion successful !!");
        returnDeletedResult();
    }

    /**
     * The event is pushed only when the manager returns an instance; the local log is written
     * either way.
     */
    @Override
    public void logScreenEvent() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this)!=null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Batch Delete");
        AppConstants.logEvent("Batch Delete");
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, because returnSettingsResult finishes the
        // screen itself with RESULT_OK and the settings.
        returnSettingsResult();
    }

    /**
     * Shared by back and up. It returns the current coownerSettings with RESULT_OK.
     */
    private void returnSettingsResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("param_coowner_settings", coownerSettings);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The deletion result carries code 12322 and an empty intent, so in this case the caller gets
     * no co-owner settings back.
     */
    private void returnDeletedResult() {
        setResult(12322, new Intent());
        finish();
    }

    /**
     * Same extras as returnSettingsResult, but with code 12326, which lets the caller tell the
     * duplicate action apart from a plain return.
     */
    private void returnDuplicateResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("param_coowner_settings", coownerSettings);
        setResult(12326, returnIntent);
        finish();
    }

    /**
     * Same extras as returnSettingsResult, but with code 12311 for the edit-info action.
     */
    private void returnEditInfoResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("param_coowner_settings", coownerSettings);
        setResult(12311, returnIntent);
        finish();
    }

    /**
     * Same extras as returnSettingsResult, but with code 12321 for the edit-timings action.
     */
    private void returnEditTimingsResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("param_coowner_settings", coownerSettings);
        setResult(12321, returnIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refetch happens only when the co-owner screen opened by openCownerDetails returns
        // RESULT_OK; every other result is ignored here.
        if (requestCode == 435 && resultCode == RESULT_OK) {
            // Refresh batch settings
            presenter.fetchBatchSettings(batch.getBatchCode());
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is null when onCreate finished early, because it returned before injection.
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

}
