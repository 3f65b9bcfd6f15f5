/*
 * Fetches a batch's students 20 at a time and sends accept or reject decisions for join requests,
 * reporting back to the attached view. Paging state lives here. The offset moves on by 20 after
 * each full page, and hasMore turns false on a short page. While loading is set, the view's scroll
 * listener does not ask for another page. resetOffset also raises requestGeneration, so a response
 * to a request started before the reset is ignored.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudentsPresenter<V extends StudentsMvpView> extends BasePresenter<V> implements StudentsMvpPresenter<V> {

    private int offset = 0;
    private String searchQuery;
    private boolean hasMore = true;
    private boolean loading = false;
    /**
     * Captured by each loadStudents call; a mismatch when the response arrives means the list was
     * reset in the meantime.
     */
    private int requestGeneration = 0;

    @Inject
    public StudentsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadStudents(String batchCode,final String from) {
        getMvpView().showLoading();
        setLoading(true);
        final int generation = requestGeneration;

        // offset and searchQuery are read when the call is made, so the view sets the query and
        // resets the offset before calling for a new search.
        getCompositeDisposable().add(getDataManager().getBatchStudents(getDataManager().getAccessToken(), batchCode, null, from, 20, offset, searchQuery)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentListRes -> {
                    // Results apply only while a view is attached and no reset has happened since
                    // the request began; a stale response leaves offset, hasMore and the list
                    // untouched. Example: a page at offset 20 is in flight, the user pulls to
                    // refresh, resetOffset raises the generation from 3 to 4, and the late page
                    // carrying 3 is dropped.
                    if (isAttached() && generation == requestGeneration) {
                        getMvpView().hideLoading();
                        // A page shorter than 20 ends paging, and a full page moves the offset on.
                        // With 45 students the offsets are 0, 20 and 40, and the third page of 5
                        // sets hasMore to false. With exactly 40 students, an empty third page is
                        // needed to stop.
                        if (studentListRes.getStudentsList().getStudents().size() < 20) {
                            setHasMore(false);
                        } else {
                            setHasMore(true);
                            offset += 20;
                        }
                        setLoading(false);
                        getMvpView().showStudents(studentListRes.getStudentsList());
                    }
                }, throwable -> {
                    if (isAttached() && generation == requestGeneration) {
                        getMvpView().hideLoading();
                        setLoading(false);
                        // The batch code and list type are saved for retryRequest. The offset and
                        // search query are not, so a retry uses their values at the time of the
                        // retry.
                        Bundle params = new Bundle();
                        params.putString("param_batch_code", batchCode);
                        params.putString("PARAM_STUDENTS_TYPE", from);
                        handleApiError((RetrofitException) throwable,params,"Student_List_API");
                    }
                }));
    }

    @Override
    public void updateStudentRequest(String batchCode, int studentId, boolean accept) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().updateBatchRequests(getDataManager().getAccessToken(), batchCode, buildStatusRequest(studentId,accept))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // A change reloads the whole list through the view before the result is
                        // logged.
                        getMvpView().onStudentsChanged();
                        getMvpView().showRequestResult(accept);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        // The request details go into the error params, under their own tag.
                        Bundle params = new Bundle();
                        params.putString("param_batch_code", batchCode);
                        params.putInt("param_student_id", studentId);
                        params.putBoolean("param_is_accepted", accept);
                        handleApiError((RetrofitException) throwable, params, "Student_Request_API");
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Request body holding the student id and either the ACCEPT_TUTOR or the REJECT_TUTOR type
     * value.
     */
    private JsonObject buildStatusRequest(int studentId, boolean accept) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentId", studentId);
        jsonObject.addProperty("type", accept ?  AppConstants.StudentRequestType.ACCEPT_TUTOR.getValue() : AppConstants.StudentRequestType.REJECT_TUTOR.getValue());
        return jsonObject;
    }

    @Override
    public boolean hasMore() {
        return this.hasMore;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public String getSearchQuery() {
        return this.searchQuery;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public void resetOffset() {
        offset = 0;
        // Raising the generation here invalidates responses to any request already in flight.
        requestGeneration++;
    }

    @Override
    public boolean isBatchOwner(int ownerId) {
        // Compares the given id with the current tutor id held by the data manager.
        return ownerId == getDataManager().getCurrentTutorId();
    }

    @Override
    public void retryRequest(Bundle params, String logType) {
        // Replays a failed call from its tag and saved params. The tags and keys must match those
        // written in loadStudents and updateStudentRequest, and an unknown tag does nothing.
        if(logType.equals("Student_List_API")) {
            loadStudents(params.getString("param_batch_code"),params.getString("PARAM_STUDENTS_TYPE"));
        } else if (logType.equals("Student_Request_API")) {
            updateStudentRequest(params.getString("param_batch_code"),params.getInt("param_student_id"),params.getBoolean("param_is_accepted"));
        }
    }
}
