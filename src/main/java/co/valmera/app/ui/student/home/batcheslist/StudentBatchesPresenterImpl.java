package co.valmera.app.ui.student.home.batcheslist;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the student's batches and sends batch-code requests. Results are delivered on the UI
 * scheduler only while a view is attached.
 */
public class StudentBatchesPresenterImpl<V extends StudentBatchesView> extends BasePresenter<V> implements StudentBatchesPresenter<V> {

    @Inject
    public StudentBatchesPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadBatches() {
        getMvpView().showLoading();
        // An org id of -1 is sent as null.
        getCompositeDisposable().add(getDataManager()
                .getStudentBatches(getDataManager().getAccessToken(),
                        getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Responses that arrive after detachView are dropped.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showBatches(response.getData());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) throwable, null, "Batch_List_API");
                    }
                }));
    }

    @Override
    public void requestBatchJoin(String batchCode) {
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager()
                        .requestBatchJoin(getDataManager().getAccessToken(),
                                batchCode, getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showMessage(response.getMessage());
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // The batch code goes in the bundle so retryRequest can send it
                                // again.
                                Bundle bundle = new Bundle();
                                bundle.putString("param_batch_code", batchCode);
                                handleApiError((RetrofitException) throwable, bundle, "Batch_Request_API");
                            }
                        }));
    }

    /**
     * Joins the first three letters of each timing's day with ", ". Three timings give the shape
     * "Xxx, Yyy, Zzz", and an empty list gives "". Each getDay() must be a valid Day2 index and
     * each day string must be at least three characters long, or an exception is thrown.
     */
    @Override
    public String formatDays(ArrayList<Timing> attendance) {
        String days = "";
        for (int i = 0; i < attendance.size(); i++) {
            Timing timing = attendance.get(i);
            String day = AppConstants.Day2.values()[timing.getDay()].getDayString();

            if (i != attendance.size() - 1) {
                days += day.substring(0, 3) + ", ";
            } else {
                days += day.substring(0, 3);
            }
        }

        return days;
    }

    @Override
    public void retryRequest(Bundle data, String apiType) {
        // apiType must not be null. Unknown tags do nothing.
        if (apiType.equals("Batch_List_API")) {
            loadBatches();
        } else if (apiType.equals("Batch_Request_API")) {
            requestBatchJoin(data.getString("param_batch_code"));
        }
    }
}
