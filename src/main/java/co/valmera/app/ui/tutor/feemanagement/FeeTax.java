package co.valmera.app.ui.tutor.feemanagement;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

/**
 * The tax percent the fee screens add to amounts (getTaxPercent(), -1 while none is stored) comes from
 * the fee settings of the tutor whose fees are shown.
 */
public final class FeeTax {

    private FeeTax() {
    }

    /**
     * Fetches the fee settings, stores their tax percent and then runs onLoaded if the
     * presenter's view is still attached. A failure goes to the presenter's error handling.
     */
    public static void load(BasePresenter<?> presenter, Runnable onLoaded) {
        DataManager dataManager = presenter.getDataManager();
        int tutorId = dataManager.getCaretakerTutorId();
        presenter.getCompositeDisposable().add(dataManager
                .getFeeSettings(dataManager.getAccessToken(), tutorId == -1 ? null : tutorId)
                .subscribeOn(presenter.getSchedulerProvider().io())
                .observeOn(presenter.getSchedulerProvider().ui())
                .subscribe(model -> {
                    dataManager.setTutorTaxAmount(model.getFeeSettings().getTax());
                    if (presenter.isAttached()) {
                        onLoaded.run();
                    }
                }, throwable -> {
                    if (presenter.isAttached()) {
                        presenter.handleApiError((RetrofitException) throwable, null, "API_FEE_SETTINGS");
                    }
                }));
    }
}
