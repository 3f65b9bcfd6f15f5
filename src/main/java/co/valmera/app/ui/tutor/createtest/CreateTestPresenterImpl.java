package co.valmera.app.ui.tutor.createtest;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Presenter that sends a test assignment and gives the view a copy of the model carrying the batch
 * test id returned by the server.
 */
public class CreateTestPresenterImpl<V extends CreateTestView> extends BasePresenter<V> implements CreateTestPresenter<V> {

    @Inject
    public CreateTestPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void saveTest(TestBaseModel testModel) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().createTest(getDataManager().getAccessToken(), buildRequestParams(testModel))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchesResponse -> {
                    // Responses that arrive after the view has detached are dropped, so no view
                    // method runs on a detached view.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The view gets a clone with the new batch test id. testModel itself is
                        // left as it was, so a retry sends the same request again.
                        TestBaseModel testModel1 = (TestBaseModel) testModel.clone();
                        testModel1.setBatchTestId(batchesResponse.getCreateTest().getBatchTestId());
                        getMvpView().showAssignedTest(testModel1);
                        getMvpView().showUpdatedTest(testModel1);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        Bundle bundle = new Bundle();
                        // The model is stored under "param_test" so that retryRequest can pass it
                        // straight back to saveTest.
                        bundle.putParcelable("param_test", testModel);
                        handleApiError((RetrofitException) throwable, bundle, "Assign_Test_API");
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Any test type other than Online is sent as "offline". Online tests send testId and use the
     * end time as testTime. Offline tests send testName and use the start time. startTestTime is
     * added only for online CLP_CMS tests.
     */
    private JsonObject buildRequestParams(TestBaseModel testModel) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("testType", testModel.getTestType() == AppConstants.TestType.Online.getValue() ? AppConstants.TestType.Online.toString()
                .toLowerCase() : AppConstants.TestType.Offline.toString().toLowerCase());
        if (testModel.getTestType() == AppConstants.TestType.Online.getValue()) {
            jsonObject.addProperty("testId", testModel.getBatchTestId());
        }
        jsonObject.addProperty("batchCode", testModel.getBatchCode());
        if (testModel.getTestType() == AppConstants.TestType.Offline.getValue()) {
            jsonObject.addProperty("testName", testModel.getTestName());
        } else {
            if (testModel.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
                jsonObject.addProperty("startTestTime", testModel.getStartTime());
            }
        }
        jsonObject.addProperty("testTime", testModel.getTestType() == AppConstants.TestType.Online.getValue() ? testModel.getEndTime() : testModel.getStartTime());
        // The boolean is sent as a number: true becomes 1 and false becomes 0.
        jsonObject.addProperty("sendSMS", testModel.getSendSMS() ? 1 : 0);
        return jsonObject;
    }

    @Override
    public String getUserName() {
        return getDataManager().getCurrentUserName();
    }

    @Override
    public int getUserId() {
        return getDataManager().getCurrentUserId();
    }

    @Override
    public void retryRequest(Bundle bundle, String apiName) {
        // Only "Assign_Test_API" is repeated. Any other name is ignored.
        if (apiName.equals("Assign_Test_API")) {
            saveTest(bundle.getParcelable("param_test"));
        }
    }
}
