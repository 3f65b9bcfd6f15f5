package co.valmera.app.ui.tutor.feemanagement.settings;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Answers account and identity checks from values held by DataManager, without making network
 * calls.
 */
public class PaymentSettingsPresenterImpl<V extends MvpView> extends BasePresenter<V> implements PaymentSettingsPresenter<V> {

    @Inject
    public PaymentSettingsPresenterImpl(DataManager dataManager,
                                        SchedulerProvider schedulerProvider,
                                        CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isAccountVerified() {
        // Any stored value other than the YES constant counts as unverified.
        return getDataManager().getIsAccountVerified() == AppConstants.YesNo.YES.getValue();
    }

    /** Returns the logged-in user's tutor id, or -1 if the user is not a tutor. */
    @Override
    public int getLoggedInTutorId() {
        return getDataManager().getUserType() == AppConstants.UserType.TUTOR.getValue() ? getDataManager().getTutorId() : -1;
    }
}
