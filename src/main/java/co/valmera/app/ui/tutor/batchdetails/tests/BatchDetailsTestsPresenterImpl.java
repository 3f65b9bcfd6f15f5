package co.valmera.app.ui.tutor.batchdetails.tests;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.BatchTestModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Loads a batch's tests and test links, formats their dates for the adapter, and replays a failed
 * request from the tag passed to handleApiError.
 */
public class BatchDetailsTestsPresenterImpl<V extends BatchDetailsTestsView> extends BasePresenter<V> implements BatchDetailsTestsPresenter<V> {

    @Inject
    public BatchDetailsTestsPresenterImpl(DataManager dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadBatchTests(String batchCode) {
        // hideLoading later runs only if the view is still attached, so a view that detaches keeps
        // its loading state.
        getMvpView().showLoading();

        // -1 means no id is set, so null is sent instead
        Observable<BatchTestModel> call = isTutor() ?
                getDataManager().getBatchTests(getDataManager().getAccessToken(), batchCode) :
                getDataManager().getBatchTestDetails(getDataManager().getAccessToken(), batchCode,
                        (getDataManager().getViewingStudentId() == -1) ? null : getDataManager().getViewingStudentId());

        // The request runs on the io scheduler and the result comes back on the ui scheduler,
        // where the view may be touched.
        getCompositeDisposable().add(call
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        // Loading up the tests
                        getMvpView().showBatchTests(response.getBatchTests().getOngoingTests(),
                                response.getBatchTests().getPastTests());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        // The batch code is stored under the key that retryRequest reads back for
                        // the Batch_Tests_API tag.
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        // The error is cast to RetrofitException, so failures must arrive as that
                        // type.
                        handleApiError((RetrofitException) throwable, bundle, "Batch_Tests_API");
                    }
                }));
    }

    @Override
    public void openTestLink(TestBaseModel model) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getTestAppearLink(getDataManager().getAccessToken(),
                model.getBatchTestId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showTestLink(response.getTestLink(), model);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        Bundle bundle = new Bundle();
                        // The model travels as a Parcelable so that a retry can call openTestLink
                        // with it again.
                        bundle.putParcelable("PARAM_BATCH_TEST", model);
                        handleApiError((RetrofitException) throwable, bundle, "TEST_LINK_API");
                    }
                }));
    }

    @Override
    public String formatDate(String date) {
        // This needs an attached view to read the input pattern. The output has a month
        // abbreviation, a two-digit day and a four-digit year, with no time.
        return CommonUtils.convertToIst(date,
                getMvpView().getActivity4().getString(R.string.date_format_Z_gmt),
                "MMM dd, yyyy");
    }

    @Override
    public String formatDateTime(String dateTime) {
        // The input pattern is the same, and the output adds a 12-hour time with an AM/PM marker.
        return CommonUtils.convertToIst(dateTime,
                getMvpView().getActivity4().getString(R.string.date_format_Z_gmt),
                "MMM dd, hh:mm aa");
    }

    @Override
    public String formatTimeLabel(String time) {
        // This uses the same patterns as formatDateTime but goes through reformatDate instead of
        // convertToIst.
        return CommonUtils.reformatDate(time,
                getMvpView().getActivity4().getString(R.string.date_format_Z_gmt),
                "MMM dd, hh:mm aa");
    }

    @Override
    public boolean isBatchOwner(int tutorId) {
        // Returns true only when the given id (a batch's owner) is the signed-in tutor's id.
        return tutorId == getDataManager().getCurrentTutorId();
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Tags must match those given to handleApiError above, and any other tag is ignored.
        if(tag.equals("Batch_Tests_API")) {
            // Getting the batch code
            String batchCode = bundle.getString("param_batch_code");
            loadBatchTests(batchCode);
        } else if (tag.equals("TEST_LINK_API")) {
            // Getting the corresponding test
            TestBaseModel testItem = bundle.getParcelable("PARAM_BATCH_TEST");
            openTestLink(testItem);
        }
    }
}
