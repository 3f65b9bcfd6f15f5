/*
 * Runs the batch settings requests through DataManager and reports back to the view, and answers
 * three local checks from stored tutor and organization data. Each of the three network methods
 * shows loading, sends the stored access token with the batch code, subscribes on the io
 * scheduler, delivers on the ui scheduler and adds the subscription to the shared
 * CompositeDisposable. Results reach the view only while it is attached. On failure the call's
 * arguments go into a Bundle tagged with an API name, which handleApiError receives and
 * retryRequest reads to replay the same call.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BatchSettingsPresenter<V extends BatchSettingsMvpView> extends BasePresenter<V>
implements BatchSettingsMvpPresenter<V> {

    @Inject
    public BatchSettingsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchBatchSettings(String batchCode) {
        // Loading is shown before subscribing; both the success and failure branches hide it, but
        // only if the view is still attached when the response arrives.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getBatchSettings(getDataManager().getAccessToken(), batchCode)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(batchSettingsResponse -> {
            if(isAttached()){
                getMvpView().hideLoading();
                getMvpView().showBatchSettings(batchSettingsResponse.getBatchSettings());
            }
        },throwable -> {
            if(isAttached()){
                getMvpView().hideLoading();
                // The batch code is stored under a key equal to the API tag, which is the key
                // retryRequest reads for this tag.
                Bundle bundle = new Bundle();
                bundle.putString("Batch_Settings_API",batchCode);
                handleApiError((RetrofitException) throwable, bundle, "Batch_Settings_API");
            }
        }));
    }

    @Override
    public void updatePermission(String batchCode, BatchCoownerSettings.PERMISSIONS permission, boolean status) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().updateBatchPermissions(getDataManager().getAccessToken(), batchCode, buildPermissionBody(permission, status))
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(baseResponseModel -> {
            if(isAttached()){
                getMvpView().hideLoading();
                getMvpView().onPermissionUpdated(permission);
            }
        },throwable -> {
            if(isAttached()){
                getMvpView().hideLoading();
                // The view learns which permission failed before the shared error handling runs.
                getMvpView().onPermissionUpdateFailed(permission);
                Bundle bundle = new Bundle();
                bundle.putString("param_batch_code", batchCode);
                // The enum is stored as Serializable; retryRequest casts it back to PERMISSIONS.
                bundle.putSerializable("param_permission", permission);
                bundle.putBoolean("param_permission_value", status);
                handleApiError((RetrofitException) throwable, bundle, "Update_Permission_API");
            }
        }));
    }

    /**
     * Builds a one-property JSON body keyed by the permission's value, with 1 for true and 0 for
     * false; a permission whose getValue() returns k, sent with status true, yields {k: 1}.
     */
    private JsonObject buildPermissionBody(BatchCoownerSettings.PERMISSIONS permission, boolean status) {
        JsonObject permissionBody = new JsonObject();
        permissionBody.addProperty(permission.getValue(), status? 1 : 0);
        return permissionBody;
    }

    @Override
    public void deleteBatch(String batchCode) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().deleteBatch(getDataManager().getAccessToken(), batchCode)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(baseResponseModel -> {
            if(isAttached()){
                getMvpView().hideLoading();
                getMvpView().onBatchDeleted();
                // logScreenEvent runs only after a successful delete, right after onBatchDeleted.
                getMvpView().logScreenEvent();
            }
        }, t -> {
            if(isAttached()){
                getMvpView().hideLoading();
                Bundle bundle = new Bundle();
                bundle.putString("param_batch_code", batchCode);
                handleApiError((RetrofitException) t, bundle, "Delete_Batch_API");
            }
        }));
    }

    @Override
    public boolean isBatchOwner(int errorId) {
        return errorId == getDataManager().getCurrentTutorId();
    }

    @Override
    public boolean isAccountVerified() {
        // Only a stored premium status of exactly 1 counts as verified; any other value returns
        // false.
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public boolean isResourceManagementEnabled() {
        // Missing organization details mean the feature is treated as off.
        OrganizationDetails organizationDetails = getOrganizationDetails();
        if (organizationDetails != null) {
            return organizationDetails.getIsResourcesFeature() == AppConstants.YesNo.YES.getValue();
        }
        return false;
    }

    // Re-issues a failed API call from the parameters saved in its error bundle
    @Override
    public void retryRequest(Bundle bundle, String API_NAME) {
        // Tags and bundle keys here must match those written in each error branch. An unrecognised
        // tag does nothing. A replayed call goes through the same loading and error path, so it
        // can fail and be tagged again.
        if(API_NAME.equals("Batch_Settings_API"))
            fetchBatchSettings(bundle.getString("Batch_Settings_API"));
        else if(API_NAME.equals("Update_Permission_API"))
            updatePermission(bundle.getString("param_batch_code"),(BatchCoownerSettings.PERMISSIONS)bundle.getSerializable("param_permission")
            ,bundle.getBoolean("param_permission_value"));
        else if(API_NAME.equals("Delete_Batch_API"))
            deleteBatch(bundle.getString("param_batch_code"));
    }
}
