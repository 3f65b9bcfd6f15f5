package co.valmera.app.ui.tutor.testdetails.testupdate;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class UpdateTestPresenterImpl<V extends UpdateTestView> extends BasePresenter<V> implements UpdateTestPresenter<V> {

    @Inject
    public UpdateTestPresenterImpl(DataManager dataManager,
                               SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updateTestTime(int testId, String batchCode, String testTime, String startTestTime) {
        // Loading is hidden on both success and error, but only while a view is attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .updateBatchTest(getDataManager().getAccessToken(), testId,
                        buildRequestBody(batchCode, testTime, startTestTime))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The view may detach while the request runs. Results that arrive after that
                    // are dropped.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // onTimeUpdated finishes the activity. logScreenEvent still runs afterwards on
                        // the same instance.
                        getMvpView().onTimeUpdated(testTime);
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        Bundle bundle = new Bundle();
                        // These keys and the tag must match retryRequest exactly, or a retry gets
                        // zero or null values or is ignored.
                        bundle.putInt("PARAM_BATCH_TEST_ID", testId);
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putString("param_test_time", testTime);
                        bundle.putString("PARAM_START_TEST_TIME", startTestTime);
                        handleApiError((RetrofitException) throwable, bundle, "Update_Timings_Test_API");
                        getMvpView().hideLoading();
                    }
                }));
    }

    private JsonObject buildRequestBody(String batchCode, String testTime, String startTestTime) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("batchCode", batchCode);
        jsonObject.addProperty("testTime", testTime);
        // Only CMS online tests pass a start time. A null value omits the field rather than
        // sending JSON null.
        if (startTestTime != null) {
            jsonObject.addProperty("startTestTime", startTestTime);
        }
        return jsonObject;
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Requests with any other tag are not retried here.
        if (tag.equals("Update_Timings_Test_API")) {
            updateTestTime(bundle.getInt("PARAM_BATCH_TEST_ID"),
                    bundle.getString("param_batch_code"),
                    bundle.getString("param_test_time"),
                    bundle.getString("PARAM_START_TEST_TIME"));
        }
    }
}
