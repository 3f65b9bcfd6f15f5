/*
 * Holds the profile, the optional batch and the edited name and mobile that the edit screen sets,
 * and sends them as one update request. updateProfile builds the JSON body, runs the call on the
 * io scheduler and delivers the outcome on the ui scheduler, touching the view only while it is
 * still attached. Failures go to handleApiError tagged Edit_Profile_API with no bundle.
 * retryRequest matches that tag and calls updateProfile again, which works because the values are
 * still held in this presenter's fields.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EditStudentParentPresenterImpl<V extends EditStudentParentView> extends BasePresenter<V>
        implements EditStudentParentPresenter<V> {

    private UserBaseModel user;
    private BatchBaseModel batch;

    private String name;
    private String mobile;

    @Inject
    public EditStudentParentPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public UserBaseModel getUser() {
        return user;
    }

    @Override
    public void setUser(UserBaseModel user) {
        this.user = user;
    }

    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public void updateProfile() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().updateStudentDetails(getDataManager().getAccessToken(), buildUpdateRequest())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showMessage("Profile Updated Successfully");
                        getMvpView().logScreenEvent();
                        // Passes back the name and mobile that were sent, so a signed-up user's
                        // result carries a null mobile.
                        getMvpView().returnUpdatedProfile(name, mobile);
                    }
                }, error -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) error, null, "Edit_Profile_API");
                    }
                }));
    }

    /**
     * Requires setUser to have run, since id and type are read from the user. The name key is
     * always added, while mobile is added only when non-empty.
     */
    private JsonObject buildUpdateRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);

        if (!TextUtils.isEmpty(mobile)) {
            jsonObject.addProperty("mobile", mobile);
        }
        jsonObject.addProperty("userId", getUser().getId());
        jsonObject.addProperty("type", getUser().getType());
        // Sends no batchCode key when there is no batch or the batch has no code.
        if (getBatch() != null && !TextUtils.isEmpty(getBatch().getBatchCode())) {
            jsonObject.addProperty("batchCode", getBatch().getBatchCode());
        }
        return jsonObject;
    }

    @Override
    public void retryRequest(Bundle paramsOnApiFailure, String tag) {
        // Any other tag is ignored.
        if (tag.equals("Edit_Profile_API")) {
            updateProfile();
        }
    }
}
