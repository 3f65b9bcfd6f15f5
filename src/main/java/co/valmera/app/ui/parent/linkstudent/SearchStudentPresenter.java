/*
 * Does the search screen's network and storage work. Search and link requests run on the io
 * scheduler and report back on the ui scheduler, and each subscription is added to the
 * CompositeDisposable. Results reach the view only while it is attached. Linked children are kept
 * in the DataManager as one JSON string. Failures go to handleApiError with a Bundle and an
 * api-type key, which retryRequest uses to repeat the same call with the same arguments.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class SearchStudentPresenter<V extends SearchStudentView> extends BasePresenter<V> implements SearchStudentMvpPresenter<V> {

    @Inject
    public SearchStudentPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void searchStudents(final String keyword) {
        // Both outcomes below call hideLoading to pair with this.
        getMvpView().showLoading();
        // The stored access token is read at request time and sent with a body such as
        // {"keyword":"abc"}.
        getCompositeDisposable().add(getDataManager().searchParentStudents(getDataManager().getAccessToken(), buildSearchBody(keyword))
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(searchStudentModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showSearchResults(searchStudentModel.getStudentsList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_KEYWORD", keyword);
                        // The keyword is saved in the Bundle so retryRequest can resend the same
                        // search.
                        handleApiError((RetrofitException) throwable, bundle, "API_SEARCH_STUDENT");
                    }
                }));
    }

    @Override
    public void linkStudent(final int studentId, final String otpToken) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().addParentStudent(getDataManager().getAccessToken(), buildLinkBody(studentId, otpToken))
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // onChildLinked runs first and finishes the activity; the event is still
                        // pushed afterwards.
                        getMvpView().onChildLinked();
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // Both arguments go under the keys that retryRequest reads back for
                        // API_ADD_STUDENT.
                        bundle.putInt("PARAM_STUDENT_ID", studentId);
                        bundle.putString("PARAM_OTP_TOKEN", otpToken);
                        handleApiError((RetrofitException) throwable, bundle, "API_ADD_STUDENT");
                    }
                }));
    }

    @Override
    public String formatMobileNumber(String mobile) {
        // Keeps the last 10 characters: "+919876543210" becomes "9876543210", and anything
        // shorter, say 8 characters, comes back unchanged.
        return ((mobile.length() >= 10) ? mobile.substring(mobile.length() - 10, mobile.length()) : mobile);
    }

    @Override
    public ArrayList<StudentBaseModel> getLinkedStudents() {
        Type listType = new TypeToken<ArrayList<StudentBaseModel>>() {
        }.getType();
        // Gson.fromJson returns null for a null string, so callers must allow for a null list.
        return new Gson().fromJson(getDataManager().getParentChildren(), listType);
    }

    @Override
    public void saveStudent(StudentBaseModel selectedStudent) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds StudentBaseModel
        // items rather than maps.
        Type listType = new TypeToken<ArrayList<StudentBaseModel>>() {
        }.getType();
        Gson gson = new Gson();
        // Reads the whole list, appends one student and writes everything back; this method does
        // not check for duplicates.
        ArrayList<StudentBaseModel> studentBaseModels = gson.fromJson(getDataManager().getParentChildren(), listType);
        if (studentBaseModels == null)
            studentBaseModels = new ArrayList<>();
        studentBaseModels.add(selectedStudent);
        getDataManager().setParentChildren(gson.toJson(studentBaseModels));
    }

    private JsonObject buildSearchBody(String keyword) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyword", keyword);
        return jsonObject;
    }

    private JsonObject buildLinkBody(int studentId, String otpToken) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", studentId);
        // The OTP token is sent under the key "otp", next to the numeric studentId.
        jsonObject.addProperty("otp", otpToken);
        return jsonObject;
    }

    @Override
    public void retryRequest(Bundle parameters, String api_type) {
        // Any other api_type is ignored.
        if (api_type.equals("API_SEARCH_STUDENT")) {
            searchStudents(parameters.getString("PARAM_KEYWORD"));
        } else if (api_type.equals("API_ADD_STUDENT")) {
            linkStudent(parameters.getInt("PARAM_STUDENT_ID"),
                    parameters.getString("PARAM_OTP_TOKEN"));
        }
    }
}
