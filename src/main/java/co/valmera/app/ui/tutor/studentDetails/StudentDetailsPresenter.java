/*
 * Drives the student details screen. Each action shows loading, then calls the DataManager with
 * the stored access token on the io scheduler and delivers the result on the ui scheduler. Every
 * subscription goes into the shared CompositeDisposable, so it can be disposed along with the
 * others. On failure, each call packs its arguments into a Bundle under a tag and hands both to
 * handleApiError. retryRequest maps that tag back to the same call, so both sides must agree on
 * the tag strings and the bundle keys.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudentDetailsPresenter<V extends StudentDetailsView> extends BasePresenter<V> implements StudentDetailsMvpPresenter<V> {

    @Inject
    public StudentDetailsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Replays a failed call from its tag and bundle, and an unknown tag does nothing. The tags and
     * keys must match those the error handlers below write. For example, tag API_DELETE_STUDENT
     * with student id 7 and batch code B1 calls deleteStudent(7, "B1").
     */
    @Override
    public void retryRequest(Bundle bnd, String from) {
        switch (from) {
            case "API_STUDENT_DETAILS":
                loadStudentDetails(bnd.getInt("PARAM_STUDENT_ID"), bnd.getString("PARAM_BATCH_CODE"));
                break;
            case "API_DELETE_STUDENT":
                deleteStudent(bnd.getInt("PARAM_STUDENT_ID"), bnd.getString("PARAM_BATCH_CODE"));
                break;
            case "API_STUDENT_ACTIVE_INACTIVE":
                updateStudentStatus(bnd.getInt("PARAM_STUDENT_ID"), bnd.getString("PARAM_BATCH_CODE"), bnd.getInt("PARAM_IS_ACTIVE"));
                break;
        }
    }

    /**
     * True only when the given owner id equals the current tutor id held by the DataManager; for
     * example, owner 12 with tutor 12 gives true.
     */
    @Override
    public boolean isBatchOwner(int ownerId) {
        return ownerId == getDataManager().getCurrentTutorId();
    }

    @Override
    public void loadStudentDetails(int studentId, String batchCode) {
        // Loading is shown before subscribing, and both callbacks hide it only if the view is
        // still attached when the result arrives.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().getStudentBatchDetails(getDataManager().getAccessToken(), studentId, batchCode)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            // Results that arrive after the view detaches are dropped without
                            // touching the view.
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showStudentDetails(response.getStudentDetails());
                            }
                        }, error -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // The arguments are saved under the keys retryRequest reads, so a
                                // retry repeats this exact lookup.
                                Bundle bnd = new Bundle();
                                bnd.putInt("PARAM_STUDENT_ID", studentId);
                                bnd.putString("PARAM_BATCH_CODE", batchCode);
                                handleApiError((RetrofitException) error, bnd, "API_STUDENT_DETAILS");
                            }
                        })
        );
    }

    @Override
    public void deleteStudent(int studentId, String batchCode) {
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().removeStudentFromBatch(getDataManager().getAccessToken(), studentId, batchCode)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            // hideLoading runs first, then the deleted callback, then logScreenEvent.
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().onStudentDeleted();
                                getMvpView().logScreenEvent();
                            }
                        }, error -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                Bundle bnd = new Bundle();
                                bnd.putInt("PARAM_STUDENT_ID", studentId);
                                bnd.putString("PARAM_BATCH_CODE", batchCode);
                                handleApiError((RetrofitException) error, bnd, "API_DELETE_STUDENT");
                            }
                        })
        );
    }

    @Override
    public void updateStudentStatus(int studentId, String batchCode, int activate) {
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().updateStudentBatchStatus(getDataManager().getAccessToken(), createStatusRequest(studentId, batchCode, activate))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // Unlike deleteStudent, a successful status change does not log a
                                // screen event.
                                getMvpView().onStatusUpdated();
                            }
                        }, error -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                Bundle bnd = new Bundle();
                                bnd.putInt("PARAM_STUDENT_ID", studentId);
                                bnd.putString("PARAM_BATCH_CODE", batchCode);
                                // The status flag is saved as well, since retryRequest passes
                                // PARAM_IS_ACTIVE back as the third argument.
                                bnd.putInt("PARAM_IS_ACTIVE", activate);
                                handleApiError((RetrofitException) error, bnd, "API_STUDENT_ACTIVE_INACTIVE");
                            }
                        })
        );
    }

    /**
     * Builds the JSON body for the status update with the keys batchCode, studentId and isActive.
     * For student 7, batch B1 and activate 1, it yields batchCode B1, studentId 7 and isActive 1.
     */
    private JsonObject createStatusRequest(int studentId, String batchCode, int activate) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("batchCode", batchCode);
        jsonObject.addProperty("studentId", studentId);
        jsonObject.addProperty("isActive", activate);
        return jsonObject;
    }
}
