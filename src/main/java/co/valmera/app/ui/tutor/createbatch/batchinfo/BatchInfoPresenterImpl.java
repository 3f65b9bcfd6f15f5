/*
 * Holds the state of the batch-info step and runs its three network calls. loadCourses and
 * loadSubjects fetch lists with the stored access token on the io scheduler and deliver results on
 * the ui scheduler; they fill the courses and subjects fields, which the view then reads through
 * the getters. checkBatchCode reports through updateBatchCodeState whether a code is free. Every
 * callback first checks isAttached, so a reply that arrives after the view is gone is dropped. A
 * failed call packs its arguments into a Bundle under a tag, and retryRequest later unpacks them
 * to repeat the same call.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BatchInfoPresenterImpl<V extends BatchInfoMvpView> extends BasePresenter<V> implements BatchInfoPresenter<V> {

    /**
     * The load calls fill courses and subjects, and a failed load sets them back to null;
     * categories changes only through setCategories.
     */
    private ArrayList<NameId> categories, courses, subjects;
    /**
     * selectedCategory is read and written through getCourse and setCourse.
     */
    private NameId selectedCategory, selectedSubject;
    private BatchBaseModel batchModel;
    private Calendar calendar;
    /**
     * Backs isUpdate and setUpdate; nothing else in this class changes it.
     */
    private boolean saved;
    /**
     * These tags name the requests for handleApiError and must match the branches in retryRequest,
     * or a retry of that request does nothing.
     */
    private static final String GET_COURSES_API = "Get_Courses_API";
    private static final String GET_SUBJECTS_API = "Get_Subjects_API";
    private static final String BATCH_CODE_CHECK_API = "Batch_Code_Check_API";

    @Inject
    public BatchInfoPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public BatchBaseModel getBatchModel() {
        return batchModel;
    }

    @Override
    public void setBatchModel(BatchBaseModel batchModel) {
        this.batchModel = batchModel;
    }

    @Override
    public boolean isUpdate() {
        return saved;
    }

    @Override
    public void setUpdate(boolean saved) {
        this.saved = saved;
    }

    @Override
    public void loadCourses(NameId category, boolean callback) {
        // Both callbacks hide the loader, but only while the view is still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getCourses(getDataManager().getAccessToken(), category.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(categoryListResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The new list replaces the previous one outright; with callback false it
                        // is stored without telling the view.
                        courses = categoryListResponse.getList();
                        if (callback)
                            getMvpView().showCourseList();
                    }
                }, throwable -> {
                    if(isAttached()) {
                        // The keys written here are the ones retryRequest reads back, so renaming
                        // one breaks retries of this call.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("param_category", category);
                        bundle.putBoolean("param_callback", callback);
                        handleApiError((RetrofitException) throwable, bundle, GET_COURSES_API);
                        // Subjects are cleared along with courses, so no subject list from an
                        // earlier course remains after the failure.
                        courses = null;
                        subjects = null;
                        getMvpView().showCoursesError();
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void loadSubjects(NameId course, boolean callback) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getSubjects(getDataManager().getAccessToken(), course.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(subjectListResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // With callback false the list is only stored, and the view can read it
                        // later through getSubjects.
                        subjects = subjectListResponse.getList();
                        if (callback)
                            getMvpView().showSubjectList();
                    }
                }, throwable -> {
                    if(isAttached()) {
                        Bundle bundle = new Bundle();
                        // The course is stored under the key param_subject, which is the key
                        // retryRequest reads for this tag.
                        bundle.putParcelable("param_subject", course);
                        bundle.putBoolean("param_callback", callback);
                        handleApiError((RetrofitException) throwable, bundle, GET_SUBJECTS_API);
                        // Only subjects are cleared here; the course list stays as it was loaded.
                        subjects = null;
                        getMvpView().showSubjectsError();
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void checkBatchCode(String batchCode) {
        // Unlike the two list loads, this check shows no loader.
        getCompositeDisposable().add(getDataManager().checkBatch(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responseBody -> {
                    if (isAttached()) {
                        // Both arguments are the inverse of availability: a free code gives
                        // (false, false), and a taken or unreadable reply gives (true, true).
                        boolean batchCodeState = isBatchCodeAvailable(responseBody);
                        getMvpView().updateBatchCodeState(!batchCodeState, !batchCodeState);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        // Every failure, 409 included, reports (false, true) to the view before
                        // the code decides whether to offer a retry.
                        getMvpView().updateBatchCodeState(false,true);
                        // 409 means the code is already taken and needs no retry
                        if(((RetrofitException) throwable).getCode() != 409) {
                            Bundle bundle = new Bundle();
                            bundle.putString("param_batch_code", batchCode);
                            handleApiError((RetrofitException) throwable, bundle, BATCH_CODE_CHECK_API);
                        }
                    }
                }));
    }

    @Override
    public ArrayList<NameId> getCategories() {
        return categories;
    }

    @Override
    public void setCategories(ArrayList<NameId> categories) {
        this.categories = categories;
    }

    @Override
    public ArrayList<NameId> getCourses() {
        return courses;
    }

    @Override
    public void setCourses(ArrayList<NameId> courses) {
        this.courses = courses;
    }

    @Override
    public NameId getCourse() {
        // Returns the selectedCategory field, which is the same field setCourse writes.
        return selectedCategory;
    }

    @Override
    public void setCourse(NameId selectedCourse) {
        this.selectedCategory = selectedCourse;
    }

    @Override
    public ArrayList<NameId> getSubjects() {
        return subjects;
    }

    @Override
    public void setSubjects(ArrayList<NameId> subjects) {
        this.subjects = subjects;
    }

    @Override
    public NameId getSubject() {
        return selectedSubject;
    }

    @Override
    public void setSubject(NameId selectedSubject) {
        this.selectedSubject = selectedSubject;
    }

    @Override
    public Calendar getCreateDate() {
        if (calendar == null) {
            // The calendar is created on first use with the current time in the default time zone,
            // and later calls return that same instance. A caller that changes it therefore
            // changes the presenter's date too. After setCreateDate(null), the next call creates a
            // fresh one.
            calendar = Calendar.getInstance(TimeZone.getDefault());
        }
        return calendar;
    }

    @Override
    public void setCreateDate(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Returns true only when the body has a data object whose isAvailable field equals the value
     * of AppConstants.YesNo.YES; a missing data object or a missing field gives false.
     */
    private boolean isBatchCodeAvailable(JsonObject responseBody){
        boolean isBatchCodeAvailable = false;
        JsonObject data;
        if(responseBody.has("data")){
            data = responseBody.getAsJsonObject("data");
            if(data.has("isAvailable")){
                // a null value is read as -1
                int isAvailable = data.get("isAvailable").isJsonNull() ? -1 : data.get("isAvailable").getAsInt();
                isBatchCodeAvailable = isAvailable == AppConstants.YesNo.YES.getValue();
            }
        }
        return isBatchCodeAvailable;
    }

    @Override
    public void retryRequest(Bundle data, String tag) {
        // Each tag repeats its own call with the arguments saved in the Bundle, keeping the
        // original callback flag; an unknown tag does nothing.
        if(tag.equals(GET_COURSES_API))
            loadCourses(data.getParcelable("param_category"),
                    data.getBoolean("param_callback"));
        else if(tag.equals(GET_SUBJECTS_API))
            loadSubjects(data.getParcelable("param_subject"),
                    data.getBoolean("param_callback"));
        else if(tag.equals(BATCH_CODE_CHECK_API))
            checkBatchCode(data.getString("param_batch_code"));
    }
}
