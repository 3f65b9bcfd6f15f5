/*
 * Sends a batch's edited info or timings to the server and reports back to the attached
 * UpdateBatchView. Each update shows loading, builds a JSON body, runs the DataManager call on the
 * io scheduler and delivers on the ui scheduler. It then hides loading and calls the view's
 * success method. On failure it packs its arguments in a Bundle under a tag that retryRequest
 * turns back into the same call. Every subscription goes into the shared CompositeDisposable.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Sends the batch's new info or timings, in the same fields a new batch is created with.
 */
public class UpdateBatchPresenterImpl<V extends UpdateBatchView> extends BasePresenter<V> implements UpdateBatchPresenter<V> {

    @Inject
    public UpdateBatchPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updateBatchInfo(String batchCode, BatchBaseModel batch) {
        getMvpView().showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("batchName", batch.getName());
        body.addProperty("batchCode", batch.getBatchCode());
        body.addProperty("subjectId", batch.getSubjectId());
        // Re-formats the created date from the app's date_format_Z_gmt pattern to a year-month-day
        // string. The pattern is read through the view's Context, so the view must be attached
        // when this runs.
        body.addProperty("batchStartTS", CommonUtils.reformatDate(batch.getCreatedDate(),
                getMvpView().getContext().getString(R.string.date_format_Z_gmt), "yyyy-MM-dd"));
        // batchCode, the code before the edit, is passed as its own argument, while the body
        // carries the code that may be new.
        getCompositeDisposable().add(getDataManager().updateBatchInfo(getDataManager().getAccessToken(), batchCode, body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // If the view detached while the request ran, the result is dropped and
                    // nothing is shown.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The view gets the model it sent, not anything parsed from the response.
                        getMvpView().onBatchInfoUpdated(batch);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        // The keys and the tag here must match the ones read in retryRequest.
                        bundle.putParcelable("param_batch", batch);
                        handleApiError((RetrofitException) throwable, bundle, "Update_Batch_Info_API");
                    }
                }));
    }

    /**
     * Only the selected days are sent, as {day, start, end}.
     */
    @Override
    public void updateBatchTimings(String batchCode, ArrayList<Day> days) {
        getMvpView().showLoading();
        JsonArray timings = new JsonArray();
        // Example: seven days with two selected give a timings array of two objects. With none
        // selected the array is empty and is still sent.
        for (Day day : days) {
            if (day.isSelected()) {
                JsonObject timing = new JsonObject();
                timing.addProperty("day", day.getDayNumber());
                timing.addProperty("start", day.getDayStartTime());
                timing.addProperty("end", day.getDayEndTime());
                timings.add(timing);
            }
        }
        JsonObject body = new JsonObject();
        body.add("timings", timings);
        getCompositeDisposable().add(getDataManager().updateBatchTimings(getDataManager().getAccessToken(), batchCode, body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The view gets the full list, selected or not.
                        getMvpView().onBatchTimingsUpdated(days);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putParcelableArrayList("param_days", days);
                        handleApiError((RetrofitException) throwable, bundle, "Update_Batch_Timings_API");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Tags not matched here are ignored.
        if (tag.equals("Update_Batch_Info_API")) {
            updateBatchInfo(bundle.getString("param_batch_code"), bundle.getParcelable("param_batch"));
        } else if (tag.equals("Update_Batch_Timings_API")) {
            updateBatchTimings(bundle.getString("param_batch_code"), bundle.getParcelableArrayList("param_days"));
        }
    }
}
