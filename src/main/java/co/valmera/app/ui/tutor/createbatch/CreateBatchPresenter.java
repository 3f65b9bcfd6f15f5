/*
 * Saves a new batch. saveBatch shows loading, converts the model, days and students into a JSON
 * body, and sends it with the stored access token on the io scheduler. The outcome is handled on
 * the ui scheduler. On success the view is told the batch was created and logs the event. On
 * failure the inputs are packed into a Bundle under a tag, so retryRequest can call saveBatch
 * again with the same data. Both outcomes act only while a view is attached.
 */
package co.valmera.app.ui.tutor.createbatch;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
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

public class CreateBatchPresenter<V extends CreateBatchMvpView> extends BasePresenter<V> implements CreateBatchMvpPresenter<V> {

    @Inject
    public CreateBatchPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    @Override
    public void saveBatch(BatchBaseModel batchModel, ArrayList<Day> days, ArrayList<StudentBaseModel> students) {
        // Every attached outcome path hides this loading indicator again.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().createBatch(getDataManager().getAccessToken(), buildBatchRequest(batchModel,days, students))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(addBatchResponse -> {
                            if (isAttached()){
                                getMvpView().hideLoading();
                                getMvpView().onBatchCreated();
                                // This runs after onBatchCreated has already finished the
                                // activity, within the same callback.
                                getMvpView().logScreenEvent();
                            }
                        }, throwable -> {
                            if (isAttached()){
                                // keep the request data so the call can be retried
                                Bundle bundle = new Bundle();
                                // These keys must match the ones retryRequest reads back.
                                bundle.putParcelableArrayList("PARAM_TIMINGS", days);
                                bundle.putParcelable("PARAM_BATCH", batchModel);
                                bundle.putParcelableArrayList("PARAM_STUDENTS", students);
                                // The tag identifies this request when retryRequest is later
                                // called.
                                handleApiError((RetrofitException) throwable, bundle, "Add_Batch_API");
                                getMvpView().hideLoading();
                            }
                        })
        );
    }

    private JsonObject buildBatchRequest(BatchBaseModel batchModel, ArrayList<Day> days, ArrayList<StudentBaseModel> students) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("batchName",batchModel.getName());
        jsonObject.addProperty("batchCode",batchModel.getBatchCode());
        jsonObject.addProperty("subjectId",batchModel.getSubjectId());
        // The created date is reparsed from the pattern in the date_format_Z_gmt resource, read
        // through the view's Context, and written as yyyy-MM-dd.
        jsonObject.addProperty("batchStartTS", CommonUtils.reformatDate(batchModel.getCreatedDate(), getMvpView().getContext().getString(R.string.date_format_Z_gmt),"yyyy-MM-dd"));

        JsonArray timings = new JsonArray();

        // Only selected days are sent. For example, with Monday and Thursday selected out of seven
        // days, timings holds two objects, each with a day number, start and end.
        for (Day day : days){
            if (day.isSelected()){
                JsonObject timing = new JsonObject();
                timing.addProperty("day",day.getDayNumber());
                timing.addProperty("start",day.getDayStartTime());
                timing.addProperty("end",day.getDayEndTime());
                timings.add(timing);
            }
        }
        jsonObject.add("timings",timings);

        // Null or empty students leave the key out entirely rather than sending an empty array.
        if (students != null && students.size()>0){
            JsonArray studentsArray = new JsonArray();

            for (StudentBaseModel student : students){
                studentsArray.add(student.getStudentId());
            }

            jsonObject.add("students",studentsArray);
        }

        return jsonObject;
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Other tags are ignored. A retry rebuilds the request from the bundled inputs and shows
        // loading again.
        if (tag.equals("Add_Batch_API")){
            saveBatch(bundle.getParcelable("PARAM_BATCH"), bundle.getParcelableArrayList("PARAM_TIMINGS"),bundle.getParcelableArrayList("PARAM_STUDENTS"));
        }
    }
}
