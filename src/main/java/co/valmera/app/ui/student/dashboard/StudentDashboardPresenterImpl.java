package co.valmera.app.ui.student.dashboard;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudentDashboardPresenterImpl<V extends StudentDashboardView> extends BasePresenter<V>
        implements StudentDashboardPresenter<V> {

    @Inject
    public StudentDashboardPresenterImpl(DataManager dataManager,
                                     SchedulerProvider schedulerProvider,
                                     CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadDashboard() {
        // Loading is shown before the request, and hidden only if the view is still attached when
        // the result arrives.
        getMvpView().showLoading();
        // an id of -1 is sent as null
        getCompositeDisposable().add(getDataManager().getStudentDashboard(getDataManager().getAccessToken(), getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentDashboardModels -> {
                    // Results arrive on the UI scheduler; a detached view is left untouched.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showDashboard(studentDashboardModels.getStudentDashboard());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Errors are cast to RetrofitException, so any other throwable fails here.
                        // The tag must match the one checked in retryRequest.
                        handleApiError((RetrofitException) throwable, null, "API_DASHBOARD_DETAILS");
                    }
                }));
    }

    @Override
    public void loadBatchTests(String batchCode) {
        getMvpView().showLoading();
        // The disposable joins the shared composite so it can be disposed together with the
        // others.
        getCompositeDisposable().add(getDataManager().getStudentBatchTestDetails(getDataManager().getAccessToken(), batchCode, getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchTestsModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showBatchTests(batchTestsModel.getTestsList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The batch code travels in the bundle so retryRequest can repeat the same
                        // call.
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        handleApiError((RetrofitException) throwable, bundle, "API_BATCH_TESTS");
                    }
                }));
    }

    @Override
    public String formatTime(final String date) {
        // Needs an attached view for the format resource. Output looks like "Mar 05, 02:30 PM".
        return CommonUtils.convertToIst(date, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd, hh:mm aa");
    }

    @Override
    public String formatDateTime(String date) {
        return CommonUtils.reformatDate(date, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd, hh:mm aa");
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // The dashboard retry ignores the bundle. Unknown tags do nothing, and a null tag throws.
        if (tag.equals("API_DASHBOARD_DETAILS")) {
            loadDashboard();
        }
        else if (tag.equals("API_BATCH_TESTS")) {
            loadBatchTests(bundle.getString("PARAM_BATCH_CODE"));
        }
    }
}
