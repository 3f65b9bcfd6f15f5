/*
 * Presents the batch overview screen. Each network call shows loading, runs on the io scheduler,
 * delivers results on the ui scheduler and is added to the composite disposable. Its callbacks
 * touch the view only while it is attached. Each failure passes a tag and a Bundle of arguments to
 * handleApiError, and retryRequest maps that tag back to the same call with the same arguments.
 * Save and delete share one updateTags endpoint and patch the cached BatchDetails in place. The
 * formatting helpers turn model data into the strings the screen shows.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.notices.history.NoticeHistory;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class OverviewPresenter<V extends OverviewMvpView> extends BasePresenter<V> implements OverviewMvpPresenter<V> {


    /**
     * Only setBatchDetails assigns this, yet the save and delete success callbacks write into it,
     * so it must be set before either of those requests completes.
     */
    private BatchDetailsModel.BatchDetails batchDetails;

    @Inject
    public OverviewPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getBatchDetails(String batchCode) {
        // showLoading is called without an attach check, so this method expects a view to be
        // attached when it is called.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getBatchDetails(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchDetails -> {
                    // A result that arrives after the view is detached is dropped, and the loading
                    // indicator is left to the view's own teardown.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showBatchDetails(batchDetails.getBatchDetails());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        // The key equals the tag, so retryRequest can read the batch code back
                        // under the same string.
                        Bundle bundle = new Bundle();
                        bundle.putString("Get_Batch_Details_API", batchCode);
                        super.handleApiError((RetrofitException) throwable, bundle, "Get_Batch_Details_API");
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void onFetchBatchDetailsForStudent(String batchCode) {
        getMvpView().showLoading();
        // a stored student id of -1 is sent as null
        getCompositeDisposable().add(getDataManager()
                .getBatchDetailsForStudent(getDataManager().getAccessToken(), batchCode, getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchDetails -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showStudentBatchDetails(batchDetails.getBatchDetails());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Get_Student_Batch_Details_API", batchCode);
                        super.handleApiError((RetrofitException) throwable, bundle, "Get_Student_Batch_Details_API");
                        getMvpView().hideLoading();
                    }
                }));
    }


    @Override
    public void saveStudyMaterialLink(String batchCode, String link) {
        getMvpView().showLoading();
        // Sends the link as a JSON body with a single batchStudyMaterialUrl property; a null or
        // empty link is sent as an empty string.
        getCompositeDisposable().add(getDataManager()
                .updateTags(getDataManager().getAccessToken(), batchCode, createUrlBody(link))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Patches the cached model instead of refetching, so the view redraws from
                        // local state with the new link.
                        batchDetails.setBatchStudyMaterialUrl(link);
                        getMvpView().updateStudyMaterialView();
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        // Both the code and the link are kept so a retry can resend the identical
                        // request.
                        bundle.putString("PARAM_STUDY_MATERIAL_URL", link);
                        super.handleApiError((RetrofitException) throwable, bundle, "Post_Study_Material_API");
                        getMvpView().hideLoading();
                    }
                }));
    }


    @Override
    public void deleteStudyMaterial(String batchCode) {
        getMvpView().showLoading();
        // Deletion uses the same endpoint as saving and simply sends an empty URL.
        getCompositeDisposable().add(getDataManager()
                .updateTags(getDataManager().getAccessToken(), batchCode, createEmptyUrlBody())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showMessage("Delete Success");
                        // An empty string is used as the cleared state, matching what was sent to
                        // the server.
                        batchDetails.setBatchStudyMaterialUrl("");
                        getMvpView().updateStudyMaterialView();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        // Here the loading indicator is hidden before the error is handled, the
                        // reverse of the order in the other error paths.
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        super.handleApiError((RetrofitException) throwable, bundle, "DELETE_STUDY_MATERIAL_API");
                    }
                }));
    }

    private JsonObject createEmptyUrlBody() {
        JsonObject body = new JsonObject();
        body.addProperty("batchStudyMaterialUrl", "");
        return body;
    }

    private JsonObject createUrlBody(String url) {
        JsonObject body = new JsonObject();
        // TextUtils.isEmpty is true for both null and "", so either one becomes "", the same body
        // createEmptyUrlBody builds.
        body.addProperty("batchStudyMaterialUrl", TextUtils.isEmpty(url) ? "" : url);
        return body;
    }

    @Override
    public String getFormattedTimings(ArrayList<Timing> timings) {
        String timingText = "";
        for (int i = 0; i < timings.size(); i++) {
            Timing timing = timings.get(i);
            // timing.getDay() is used directly as an index into Day2.values(), so it must lie
            // between zero and the number of constants minus one. The day string must also have at
            // least three characters for substring to work.
            String day = AppConstants.Day2.values()[timing.getDay()].getDayString();
            String sourceFormat = getMvpView().getBaseActivity().getString(R.string.time_format_date_chat);
            String destinationFormat = getMvpView().getBaseActivity().getString(R.string.chat_date_format);
            // Only the last entry skips the newline; the two branches are otherwise identical.
            if (i == timings.size() - 1) {
                timingText += day.substring(0, 3) + ", "
                        + CommonUtils.reformatDate(timing.getStart(), sourceFormat, destinationFormat) + " - "
                        + CommonUtils.reformatDate(timing.getEnd(), sourceFormat, destinationFormat);
            } else {
                timingText += day.substring(0, 3) + ", "
                        + CommonUtils.reformatDate(timing.getStart(), sourceFormat, destinationFormat) + " - "
                        + CommonUtils.reformatDate(timing.getEnd(), sourceFormat, destinationFormat)
                        + "\n";
            }
        }
        return timingText;
    }

    @Override
    public String getFormattedTotalAttendance(int present, int absent) {
        // For example, present 12 and absent 3 give "12 Present, 3 Absent".
        return present
                + " Present, "
                + absent
                + " Absent";
    }

    @Override
    public String getFormattedDate(NoticeHistory history) {
        String _baseText;
        String baseText = "by " + history.getTutorName();
        baseText += " on ";
        String sourceFormat = getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt);
        String destinationFormat = getMvpView().getBaseActivity().getString(R.string.date_format_month_full);
        _baseText = baseText + CommonUtils.reformatDate(history.getTime(), sourceFormat, destinationFormat);
        return _baseText;
    }

    @Override
    public String getFormattedStudentCount(ArrayList<StudentBaseModel> students, int count) {
        String studentText;
        if (count == 1) {
            studentText = students.get(0).getName();
        } else if (count == 2) {
            studentText = students.get(0).getName().trim().split(" ")[0] + " and " + students.get(1).getName().trim().split(" ")[0];
        } else if (count == 3) {
            studentText = students.get(0).getName().trim().split(" ")[0] + ", " + students.get(1).getName().trim().split(" ")[0] + " and " + students.get(2).getName().trim().split(" ")[0];
        } else {
            studentText = students.get(0).getName().trim().split(" ")[0] + ", " + students.get(1).getName().trim().split(" ")[0] + ", " + students.get(2).getName().trim().split(" ")[0] + " and " + (count - 3) + " others";
        }
        return studentText;
    }

    @Override
    public ArrayList<Day> getDayList(ArrayList<Timing> daySchedule) {
        // Starts from the standard day list and marks each day whose number matches a timing as
        // selected, with that timing's start and end. Days with no timing keep their defaults.
        // When two timings share a day, the later one overwrites the earlier times.
        ArrayList<Day> list = Day.getDaysList(false);
        for (Timing timing : daySchedule) {
            for (Day day : list) {
                if (timing.getDay() == day.getDayNumber()) {
                    day.setDayStartTime(timing.getStart());
                    day.setDayEndTime(timing.getEnd());
                    day.setSelected(true);
                }
            }
        }
        return list;
    }

    @Override
    public boolean isBatchOwner(int id) {
        // Ownership is decided by comparing the given id with the tutor id held by the data
        // manager.
        return id == getDataManager().getCurrentTutorId();
    }

    @Override
    public BatchDetailsModel.BatchDetails getBatchDetails() {
        return batchDetails;
    }

    @Override
    public void setBatchDetails(BatchDetailsModel.BatchDetails batchDetails) {
        this.batchDetails = batchDetails;
    }

    // re-runs the request identified by the tag that was passed to handleApiError
    @Override
    public void retryRequest(Bundle extras, String tag) {
        // Each case reads the same keys its request stored before calling handleApiError. An
        // unknown tag does nothing, and a null tag makes the string switch throw a
        // NullPointerException.
        switch (tag) {
            case "Post_Study_Material_API":
                saveStudyMaterialLink(extras.getString("param_batch_code"), extras.getString("PARAM_STUDY_MATERIAL_URL"));
                break;
            case "DELETE_STUDY_MATERIAL_API":
                deleteStudyMaterial(extras.getString("param_batch_code"));
                break;
            case "Get_Student_Batch_Details_API":
                onFetchBatchDetailsForStudent(extras.getString("Get_Student_Batch_Details_API"));
                break;
            case "Get_Batch_Details_API":
                getBatchDetails(extras.getString("Get_Batch_Details_API"));
                break;

        }
    }
}
