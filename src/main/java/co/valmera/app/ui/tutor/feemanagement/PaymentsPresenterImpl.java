package co.valmera.app.ui.tutor.feemanagement;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaymentsPresenterImpl<V extends PaymentsView> extends BasePresenter<V> implements PaymentsPresenter<V> {
    @Inject
    public PaymentsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isAccountVerified() {
        // Only a premium status of exactly 1 counts as verified.
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public void fetchTutors() {
        // Loading is hidden on both outcomes, but only if the view is still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getFeeCaretakerTutors(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // Results arriving after the view detached are dropped.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showTutors(model);
                    }
                }, e -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The error must be a RetrofitException or the cast throws. The tag must
                        // match the case in retryRequest so that a retry reissues this call.
                        handleApiError((RetrofitException) e, null, "API_GET_CARETAKER_TUTORS");
                    }
                }));
    }

    @Override
    public void setCaretakerTutorId(int tutorId) {
        getDataManager().setCaretakerTutorId(tutorId);
    }

    @Override
    public int getSelectedTutorId() {
        // Non-tutor user types always get -1.
        return getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue() ? getDataManager().getCurrentTutorId() : -1;
    }

    @Override
    public void retryRequest(Bundle bundle, String transactionId) {
        // Unknown transaction ids are ignored.
        switch (transactionId) {
            case "API_GET_CARETAKER_TUTORS":
                fetchTutors();
                break;
        }
    }

    @Override
    public void setViewingTutorId(int tutorId) {
        getDataManager().setCaretakerTutorId(tutorId);
        getMvpView().rebuildViewPager();
    }
}
