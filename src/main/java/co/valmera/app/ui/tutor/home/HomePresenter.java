/*
 * Presenter behind the tutor home screen. It builds tutor, student and parent login-detail objects
 * from values cached in DataManager. It also runs two network calls, a user-details refresh and a
 * force-update check. Both calls subscribe on the io scheduler, deliver on the ui scheduler, are
 * added to the composite disposable, and touch the view only while it is attached. Fresh user
 * details are saved common fields first, then the role-specific ones, before the view is asked to
 * refresh.
 */
package co.valmera.app.ui.tutor.home;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomePresenter<V extends HomeView> extends BasePresenter<V> implements HomeMvpPresenter<V> {

    @Inject
    public HomePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {

    }

    @Override
    public TutorLoginDetails getTutorLoginDetails() {
        // A new object is assembled from stored values on every call; nothing is cached in the
        // presenter.
        TutorLoginDetails tutorLoginDetails = new TutorLoginDetails();
        tutorLoginDetails.setUser(getUserModel());
        tutorLoginDetails.setTutorId(getDataManager().getCurrentTutorId());
        tutorLoginDetails.setPremiumExpiry(getDataManager().getTutorPremiumExpiry());
        tutorLoginDetails.setPremiumStatus(getDataManager().getTutorPremiumStatus());
        return tutorLoginDetails;
    }

    @Override
    public UserBaseModel getUserModel() {
        // Each field is read separately from DataManager, so the model reflects whatever is stored
        // at call time.
        UserBaseModel user = new UserBaseModel();
        user.setBio(getDataManager().getCurrentUserBio());
        user.setDob(getDataManager().getCurrentUserDob());
        user.setEmail(getDataManager().getCurrentUserEmail());
        user.setId(getDataManager().getCurrentUserId());
        user.setImageUrl(getDataManager().getCurrentUserImageUrl());
        user.setMobile(getDataManager().getCurrentUserMobile());
        user.setName(getDataManager().getCurrentUserName());
        user.setType(getDataManager().getCurrentUserType());
        return user;
    }

    @Override
    public StudentLoginDetails getStudentLoginDetails() {
        StudentLoginDetails studentLoginDetails = new StudentLoginDetails();
        studentLoginDetails.setUser(getUserModel());
        studentLoginDetails.setStudentId(getDataManager().getCurrentStudentId());
        // The TypeToken keeps the generic element type, so Gson builds UserBaseModel objects from
        // the stored JSON array string rather than untyped maps.
        TypeToken<ArrayList<UserBaseModel>> userBaseModelListType = new TypeToken<ArrayList<UserBaseModel>>() {
        };
        Gson gson = new Gson();
        ArrayList<UserBaseModel> parentList = gson.fromJson(getDataManager().getStudentParents(), userBaseModelListType.getType());
        studentLoginDetails.setParents(parentList);
        return studentLoginDetails;
    }

    @Override
    public ParentLoginDetails getParentLoginDetails() {
        ParentLoginDetails parentLoginDetails = new ParentLoginDetails();
        parentLoginDetails.setUser(getUserModel());
        parentLoginDetails.setParentId(getDataManager().getCurrentParentId());
        TypeToken<ArrayList<StudentBaseModel>> studentBaseModelListType = new TypeToken<ArrayList<StudentBaseModel>>() {
        };
        Gson gson = new Gson();
        // Same approach for the stored children list, with StudentBaseModel as the element type.
        ArrayList<StudentBaseModel> studentList = gson.fromJson(getDataManager().getParentChildren(), studentBaseModelListType.getType());
        parentLoginDetails.setChildren(studentList);
        return parentLoginDetails;
    }

    @Override
    public int getSelectedBatchId() {
        return getDataManager().getViewingStudentId();
    }

    @Override
    public int getUserType() {
        return getDataManager().getCurrentUserType();
    }

    @Override
    public void setViewingStudentId(int userId) {
        getDataManager().setViewingStudentId(userId);
    }

    @Override
    public String getAccessToken() {
        return getDataManager().getFcmDeviceId();
    }

    @Override
    public void fetchUserDetails() {
        getCompositeDisposable().add(getDataManager().getUserDetails(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The response is dropped if the view detached while the request was in
                    // flight.
                    if (isAttached()) {
                        UserLoginDetails userLoginDetails = UserLoginDetails.parseUserDetails(response);
                        // When parsing yields null, nothing is saved and the view is not
                        // refreshed.
                        if (userLoginDetails != null) {
                            // Common fields are saved first; the cast then follows the user type,
                            // e.g. the TUTOR value selects TutorLoginDetails. Any other type saves
                            // only the common fields but still refreshes.
                            saveUserLoginDetails(userLoginDetails);
                            if (userLoginDetails.getUser().getType() == AppConstants.UserType.TUTOR.getValue()) {
                                saveTutorLoginDetails((TutorLoginDetails) userLoginDetails);
                            } else if (userLoginDetails.getUser().getType() == AppConstants.UserType.STUDENT.getValue()) {
                                saveStudentLoginDetails((StudentLoginDetails) userLoginDetails);
                            } else if (userLoginDetails.getUser().getType() == AppConstants.UserType.PARENT.getValue()) {
                                saveParentLoginDetails((ParentLoginDetails) userLoginDetails);
                            }
                            getMvpView().refresh();
                        }
                    }
                }, throwable -> {
                    if (isAttached()) {
                        // Failures go to the base handler with no retry bundle or tag.
                        refreshOnUnauthorized((RetrofitException) throwable, null, null);
                    }
                }));
    }

    @Override
    public void checkForceUpdate(String appId, String versionCode) {
        getCompositeDisposable().add(getDataManager().getForceUpdate(getDataManager().getAccessToken(), appId, versionCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        try {
                            // The dialog shows only when the nested flag equals YES. Any exception
                            // while reading the response, such as a missing forceUpdate object,
                            // hides it instead.
                            getMvpView().setUpdateDialogVisible(response.getForceUpdate().getForceUpdate() == AppConstants.YesNo.YES.getValue());
                        } catch (Exception e) {
                            getMvpView().setUpdateDialogVisible(false);
                        }
                    }
                }, throwable -> {
                    if (isAttached()) {
                        refreshOnUnauthorized((RetrofitException) throwable, null, null);
                    }
                }));
    }
}
