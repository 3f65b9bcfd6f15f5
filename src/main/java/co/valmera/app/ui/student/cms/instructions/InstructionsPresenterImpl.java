package co.valmera.app.ui.student.cms.instructions;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class InstructionsPresenterImpl<V extends InstructionsView> extends BasePresenter<V> implements InstructionsPresenter<V> {

    @Inject
    public InstructionsPresenterImpl(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadTestInstructions(String token, String testId) {
        // Shown before the request; both outcomes hide it, but only while a view is attached.
        getMvpView().showLoading();
        // Added to the composite so clearing it cancels the request. The fetch runs on io and
        // callbacks run on ui.
        getCompositeDisposable().add(getDataManager().getTestInstructions(token, testId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(resp -> {
                    // The view may detach before the response arrives, and then it is left
                    // untouched.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showTestInstructions(resp.getTestInstructionsData().getTestInstructions());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_TEST_ID", testId);
                        // Errors here must be RetrofitException. The test id travels in the bundle
                        // with the call tag.
                        handleApiError((RetrofitException) throwable, bundle, "API_TEST_INSTRUCTIONS");
                    }
                }));
    }
}
